/*
 * Rotate button handler for AddWallpaperFragment; each click calls imageEditor.rotate once, so the
 * editor must be set first.
 */
package com.cylatra.MSkins;

import android.view.View;

class WallpaperRotateClickListener implements View.OnClickListener {
    final AddWallpaperFragment fragment;

    WallpaperRotateClickListener(AddWallpaperFragment addWallpaperFragment) {
        fragment = addWallpaperFragment;
    }

    @Override
    public void onClick(View view) {
        //Request image rotation
        fragment.imageEditor.rotate();
    }
}
