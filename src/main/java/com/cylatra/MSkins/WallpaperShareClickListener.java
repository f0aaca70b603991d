/*
 * Share button handler for AddWallpaperFragment; each click asks its imageEditor to share, so the
 * editor must be set before clicks arrive.
 */
package com.cylatra.MSkins;

import android.view.View;

class WallpaperShareClickListener implements View.OnClickListener {
    final AddWallpaperFragment fragment;

    WallpaperShareClickListener(AddWallpaperFragment addWallpaperFragment) {
        fragment = addWallpaperFragment;
    }

    @Override
    public void onClick(View view) {
        //Request cropper widget share the image
        fragment.imageEditor.share();
    }
}
