/*
 * Save button handler for AddWallpaperFragment; each click asks its imageEditor to save, so the
 * editor must be set before clicks arrive.
 */
package com.cylatra.MSkins;

import android.view.View;

class WallpaperSaveClickListener implements View.OnClickListener {
    final AddWallpaperFragment fragment;

    WallpaperSaveClickListener(AddWallpaperFragment addWallpaperFragment) {
        fragment = addWallpaperFragment;
    }

    @Override
    public void onClick(View view) {
        //Request cropper widget save the cropped image
        fragment.imageEditor.save();
    }
}
