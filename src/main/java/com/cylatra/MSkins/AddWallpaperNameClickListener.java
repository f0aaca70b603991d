/*
 * A tap opens an InputDialogFragment that asks for a new wallpaper's name, with a title, an
 * explanation, a name hint and OK and Cancel buttons. The entered text goes to
 * AddWallpaperNameInputListener, which reaches the editor through this listener's fragment field.
 * The dialog is shown under a tag equal to its own title string.
 */
package com.cylatra.MSkins;

import android.view.View;

import com.cylatra.helpers.InputDialogFragment;

class AddWallpaperNameClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperNameClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        InputDialogFragment dialogFragment = new InputDialogFragment();

        dialogFragment.configureWithInput(this.fragment.getString(R.string.action_enter_new_wallpaper),
                this.fragment.getString(R.string.action_explain_enter_name),
                this.fragment.getString(R.string.name),
                this.fragment.getString(R.string.ok_button),
                this.fragment.getString(R.string.cancel_button),
                this.fragment.getActivity()
        );

        dialogFragment.setPositiveListener(new AddWallpaperNameInputListener(this));

        dialogFragment.show(this.fragment.getActivity().getSupportFragmentManager(), this.fragment
                .getString(R.string.action_enter_new_wallpaper));

    }

}
