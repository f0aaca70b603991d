/*
 * Positive-button handler for the one-field InputDialogFragment: on click it passes the field's
 * current text to the fragment's positiveListener, looked up at click time, and does nothing while
 * that listener is null.
 */
package com.cylatra.helpers;

import android.widget.EditText;

class PositiveInputClickListener implements
        android.content.DialogInterface.OnClickListener {
    final InputDialogFragment dialog;
    final EditText input;

    PositiveInputClickListener(InputDialogFragment dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(
            android.content.DialogInterface dialog, int which) {
        if (this.dialog.positiveListener != null)
            this.dialog.positiveListener.onPositiveInput(input.getText()
                    .toString());
    }
}
