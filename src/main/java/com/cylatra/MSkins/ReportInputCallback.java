package com.cylatra.MSkins;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Sends the text typed in the report dialog; an empty field is left to ReportDialogCallback.
 */
class ReportInputCallback implements MaterialDialog.InputCallback {
    final ProfileFragment fragment;

    ReportInputCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        if (!input.toString().trim().isEmpty()) {
            fragment.sendReport(input.toString());
        }
    }
}
