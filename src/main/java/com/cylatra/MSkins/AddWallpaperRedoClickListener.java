/*
 * Redo button of the add-skin description: re-applies the last change undone in the fragment's
 * rich-text editor.
 */
package com.cylatra.MSkins;

import android.view.View;

class AddWallpaperRedoClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperRedoClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.redo();
    }
}
