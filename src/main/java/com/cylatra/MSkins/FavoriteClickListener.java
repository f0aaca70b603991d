/*
 * Hands each tap on its view to the given ProfileFragment's toggleFavorite; the listener itself
 * keeps no state.
 */
package com.cylatra.MSkins;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    FavoriteClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleFavorite();
    }
}
