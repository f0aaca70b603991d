/*
 * Undo button of the add-skin description: steps the fragment's rich-text editor back through its
 * own edit history.
 */
package com.cylatra.MSkins;

import android.view.View;

class AddWallpaperUndoClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperUndoClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.undo();
    }
}
