/*
 * Negative-button handler for the one-field InputDialogFragment: on click it passes the field's
 * current text to the fragment's negativeListener, looked up at click time, and does nothing while
 * that listener is null.
 */
package com.cylatra.helpers;

import android.widget.EditText;

class NegativeInputClickListener implements
        android.content.DialogInterface.OnClickListener {
    final InputDialogFragment dialog;
    final EditText input;

    NegativeInputClickListener(InputDialogFragment dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(
            android.content.DialogInterface dialog, int which) {
        if (this.dialog.negativeListener != null)
            this.dialog.negativeListener.onNegativeInput(input.getText()
                    .toString());
    }
}
