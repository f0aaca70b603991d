/*
 * Positive-button handler for buttons-only InputDialogFragment: calls the fragment's
 * positiveListener, if set, with an empty string, as that mode has no field.
 */
package com.cylatra.helpers;

class PositiveClickListener implements android.content.DialogInterface.OnClickListener {
    final InputDialogFragment dialog;

    PositiveClickListener(InputDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(
            android.content.DialogInterface dialog, int which) {
        if (this.dialog.positiveListener != null)
            this.dialog.positiveListener.onPositiveInput("");
    }
}
