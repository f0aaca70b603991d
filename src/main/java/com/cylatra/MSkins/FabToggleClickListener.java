package com.cylatra.MSkins;

import android.view.View;

/**
 * Spreads the preview, download and share buttons out or gathers them back, then plays the
 * matching animation on the toggle button.
 */
class FabToggleClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    FabToggleClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.sheetExpanded) {
            fragment.collapseFabs();
        } else {
            fragment.expandFabs();
        }
        fragment.animateFabToggle();
    }
}
