/*
 * Bridges the link dialog's confirm button to the editor, reaching the fragment through the picker
 * listener that created it.
 */
package com.cylatra.MSkins;

import com.cylatra.helpers.InputDialogFragment;

class DialogInputListener implements InputDialogFragment.PositiveDoubleButtonListener {

    final AddWallpaperPickerClickListener picker;

    DialogInputListener(AddWallpaperPickerClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onPositiveDoubleInput(String text, String url) {
        // The URL is passed first and the displayed text second.
        picker.fragment.editor.insertLink(url, text);
    }
}
