package com.cylatra.MSkins;

import android.view.View;

/**
 * Closes the add screen, returning to whatever screen opened it.
 */
class AddWallpaperBackClickListener implements View.OnClickListener {
    final AddWallpaperActivity activity;

    AddWallpaperBackClickListener(AddWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
