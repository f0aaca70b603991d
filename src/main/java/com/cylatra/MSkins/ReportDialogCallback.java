package com.cylatra.MSkins;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The report dialog's button. With the text field left empty it reports the reason on the
 * button; typed text is sent by ReportInputCallback instead.
 */
class ReportDialogCallback implements MaterialDialog.SingleButtonCallback {
    final ProfileFragment fragment;

    ReportDialogCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (dialog.getInputEditText().getText().toString().trim().isEmpty()) {
            fragment.sendReport(fragment.getString(R.string.complaint_reason_inappropriate));
        }
    }
}
