package com.cylatra.MSkins;

import android.view.View;

/**
 * A tap turns on bold in the fragment's editor. The view is ignored.
 */
class AddWallpaperActionClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperActionClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        this.fragment.editor.setBold();

    }

}
