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
        dialog.configureWithTwoInputs(fragment.getString(2131624082),
                fragment.getString(2131624081),
                fragment.getString(2131624083), fragment.getString(2131624084),
                fragment.getString(2131623936),
                fragment.getString(2131623937),
                fragment.getActivity());
        dialog.setPositiveDoubleListener(new DialogInputListener(this));
        dialog.show(fragment.getActivity().getSupportFragmentManager(), fragment.getString(2131624082));
    }
}
