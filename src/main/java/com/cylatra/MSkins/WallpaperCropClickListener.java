/*
 * Crop button handler for AddWallpaperFragment that passes the click on to its imageEditor's crop
 * call.
 */
package com.cylatra.MSkins;

import android.view.View;

class WallpaperCropClickListener implements View.OnClickListener {
    final AddWallpaperFragment fragment;

    WallpaperCropClickListener(AddWallpaperFragment addWallpaperFragment) {
        fragment = addWallpaperFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.imageEditor.crop();
    }
}
