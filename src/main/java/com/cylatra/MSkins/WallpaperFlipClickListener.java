/*
 * Flip button handler for AddWallpaperFragment; each click calls imageEditor.flip, so the fragment
 * must have its editor set before clicks arrive.
 */
package com.cylatra.MSkins;

import android.view.View;

class WallpaperFlipClickListener implements View.OnClickListener {
    final AddWallpaperFragment fragment;

    WallpaperFlipClickListener(AddWallpaperFragment addWallpaperFragment) {
        fragment = addWallpaperFragment;
    }

    @Override
    public void onClick(View view) {
        //Request cropper widget flipping the image
        fragment.imageEditor.flip();
    }
}
