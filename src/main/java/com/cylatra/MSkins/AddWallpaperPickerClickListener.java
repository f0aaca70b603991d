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
        dialog.configureWithTwoInputs(fragment.a(2131624082),
                fragment.a(2131624081),
                fragment.a(2131624083), fragment.a(2131624084),
                fragment.a(2131623936),
                fragment.a(2131623937),
                fragment.d());
        dialog.setPositiveDoubleListener(new DialogInputListener(this));
        dialog.a(fragment.d().g(), fragment.a(2131624082));
    }
}
