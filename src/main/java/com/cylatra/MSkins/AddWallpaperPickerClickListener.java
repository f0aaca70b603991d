/*
 * Opens a two-field dialog asking for link text and a URL; when the user confirms, a
 * DialogInputListener holding this listener inserts the link into the fragment's rich-text editor.
 */
package com.cylatra.MSkins;

import android.view.View;

import com.cylatra.helpers.InputDialogFragment;

class AddWallpaperPickerClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperPickerClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputDialogFragment dialog = new InputDialogFragment();
        dialog.configureWithTwoInputs(fragment.getString(R.string.link_dialog_title),
                fragment.getString(R.string.link_dialog_message),
                fragment.getString(R.string.link_dialog_text_hint), fragment.getString(R.string.link_dialog_url_hint),
                fragment.getString(R.string.link_dialog_ok),
                fragment.getString(R.string.link_dialog_cancel),
                fragment.getActivity());
        dialog.setPositiveDoubleListener(new DialogInputListener(this));
        // The fragment must be attached here, since the dialog is shown through its activity's
        // fragment manager; the title string doubles as the fragment tag.
        dialog.show(fragment.getActivity().getSupportFragmentManager(), fragment.getString(R.string.link_dialog_title));
    }
}
