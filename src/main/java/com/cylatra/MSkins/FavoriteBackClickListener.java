/*
 * Back-button click handler that ends the FavoriteActivity passed in by calling its finish method.
 */
package com.cylatra.MSkins;

import android.view.View;

class FavoriteBackClickListener implements View.OnClickListener {
    final FavoriteActivity activity;

    FavoriteBackClickListener(FavoriteActivity favoriteActivity) {
        activity = favoriteActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
