/*
 * Negative-button handler for buttons-only InputDialogFragment: calls the fragment's
 * negativeListener, if set, with an empty string, as that mode has no field.
 */
package com.cylatra.helpers;

class NegativeClickListener implements android.content.DialogInterface.OnClickListener {
    final InputDialogFragment dialog;

    NegativeClickListener(InputDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(
            android.content.DialogInterface dialog, int which) {
        if (this.dialog.negativeListener != null)
            this.dialog.negativeListener.onNegativeInput("");
    }
}
