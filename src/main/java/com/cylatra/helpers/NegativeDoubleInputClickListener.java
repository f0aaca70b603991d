/*
 * Negative-button handler for the two-field InputDialogFragment. On click it reads both EditTexts'
 * current text and passes them, first then second, to the fragment's negativeDoubleListener.
 * Nothing happens when that listener is null, and it is looked up at click time, not at
 * construction.
 */
package com.cylatra.helpers;

import android.widget.EditText;

class NegativeDoubleInputClickListener implements
        android.content.DialogInterface.OnClickListener {
    final InputDialogFragment dialog;
    final EditText firstInput;
    final EditText secondInput;

    NegativeDoubleInputClickListener(InputDialogFragment dialog, EditText firstInput, EditText secondInput) {
        this.dialog = dialog;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public void onClick(
            android.content.DialogInterface dialog, int which) {
        if (this.dialog.negativeDoubleListener != null)
            this.dialog.negativeDoubleListener.onNegativeDoubleInput(firstInput.getText()
                    .toString(), secondInput.getText()
                    .toString());
    }
}
