/*
 * Reset button handler for AddWallpaperFragment that passes the click on to its imageEditor's
 * reset call.
 */
package com.cylatra.MSkins;

import android.view.View;

class WallpaperResetClickListener implements View.OnClickListener {
    final AddWallpaperFragment fragment;

    WallpaperResetClickListener(AddWallpaperFragment addWallpaperFragment) {
        fragment = addWallpaperFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.imageEditor.reset();
    }
}
