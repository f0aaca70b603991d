/*
 * When the dialog's positive button is pressed, an image is inserted into the fragment's editor
 * with the entered name and an empty second argument.
 */
package com.cylatra.MSkins;

import com.cylatra.helpers.InputDialogFragment;

class AddWallpaperNameInputListener implements InputDialogFragment.PositiveButtonListener {

    final AddWallpaperNameClickListener host;

    AddWallpaperNameInputListener(AddWallpaperNameClickListener host) {
        this.host = host;
    }

    @Override
    public void onPositiveInput(String name) {

        this.host.fragment.editor.insertImage(name, "");

    }

}
