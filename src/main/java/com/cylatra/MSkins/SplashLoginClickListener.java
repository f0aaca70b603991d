/*
 * Starts a login from the splash screen with the text in the email and password fields; on success
 * SplashLoginListener takes over.
 */
package com.cylatra.MSkins;

import android.view.View;
import android.widget.EditText;

class SplashLoginClickListener implements View.OnClickListener {

    final SplashScreenActivity activity;
    final EditText emailField;
    final EditText passwordField;

    SplashLoginClickListener(SplashScreenActivity activity, EditText emailField, EditText passwordField) {
        this.activity = activity;
        this.emailField = emailField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View v) {
        // The fields are read at click time, not when the listener is built.
        SessionManager.login(activity.context, emailField.getText().toString(), passwordField.getText().toString(),
                new SplashLoginListener(this));
    }
}
