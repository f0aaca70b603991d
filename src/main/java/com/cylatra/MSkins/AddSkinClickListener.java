/*
 * Opens AddWallpaperActivity when the add control on the wallpaper screen is tapped, building the
 * intent from the fragment's stored context.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;

class AddSkinClickListener implements View.OnClickListener {

    final WallpaperFragment fragment;

    AddSkinClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, AddWallpaperActivity.class);
        fragment.startActivity(intent);
    }
}
