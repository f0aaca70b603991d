package com.cylatra.MSkins;

import android.view.View;

class AddWallpaperUploadClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperUploadClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.insertTodo();
    }
}
