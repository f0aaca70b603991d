/*
 * Receives each text change from the add-wallpaper rich-text editor and ignores it; the upload
 * reads the editor's HTML directly.
 */
package com.cylatra.MSkins;

import jp.wasabeef.richeditor.RichEditor;

class AddWallpaperTextChangeListener implements RichEditor.OnTextChangeListener {

    final AddWallpaperFragment fragment;

    AddWallpaperTextChangeListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChange(String text) {
    }
}
