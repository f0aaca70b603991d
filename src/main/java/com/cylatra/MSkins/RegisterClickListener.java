/*
 * Handles the register button: it checks the terms box, then passes the email, password and name
 * fields to SessionManager.register. The field text is read at click time, not when the listener
 * is built, and a LoginSuccessListener made from this listener moves to MainActivity once
 * registration succeeds.
 */
package com.cylatra.MSkins;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    final EditText emailField;
    final EditText passwordField;
    final EditText nameField;

    RegisterClickListener(RegisterActivity registerActivity, EditText emailInput, EditText passwordInput, EditText nameInput) {
        activity = registerActivity;
        emailField = emailInput;
        passwordField = passwordInput;
        nameField = nameInput;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent until the terms box is checked; the user only gets a long toast.
        if (!activity.termsCheckBox.isChecked()) {
            //Accept privacy policy
            Toast.makeText(activity.context, R.string.privacy_policy_not_accepted, Toast.LENGTH_LONG).show();

        } else
            SessionManager.register(activity.context,
                    emailField.getText().toString(),
                    passwordField.getText().toString(),
                    nameField.getText().toString(),
                    new LoginSuccessListener(this));
    }
}
