/*
 * Hands each tap on its view to the given ProfileFragment's openComments; the listener keeps no
 * state.
 */
package com.cylatra.MSkins;

import android.view.View;

class ListButtonClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    ListButtonClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openComments();
    }
}
