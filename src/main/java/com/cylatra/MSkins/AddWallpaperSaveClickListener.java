package com.cylatra.MSkins;

import android.view.View;

class AddWallpaperSaveClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperSaveClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.undo();
    }
}
