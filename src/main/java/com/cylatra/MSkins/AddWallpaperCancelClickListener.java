package com.cylatra.MSkins;

import android.view.View;

class AddWallpaperCancelClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperCancelClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.redo();
    }
}
