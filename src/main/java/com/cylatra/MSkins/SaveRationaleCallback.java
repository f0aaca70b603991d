package com.cylatra.MSkins;

import android.Manifest;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * "Proceed" on the rationale shown before saving or downloading: asks for the storage permission.
 */
class SaveRationaleCallback implements MaterialDialog.SingleButtonCallback {
    final ProfileFragment fragment;

    SaveRationaleCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                fragment.storageRequestCode);
    }
}
