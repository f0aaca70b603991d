package com.cylatra.MSkins;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The profile's save button: sends the e-mail, password and name to the server. On success the
 * session takes the new e-mail and password (the server leaves an empty one unchanged), and the
 * screen closes; errors are shown by DoneJsonListener/DoneErrorListener and the screen stays.
 */
class ProfileSaveClickListener implements View.OnClickListener, SessionManager.onDoneListener {
    final ProfileActivity activity;
    final EditText passwordField;
    final EditText nameField;

    String email;
    String password;

    ProfileSaveClickListener(ProfileActivity activity, EditText passwordField, EditText nameField) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.nameField = nameField;
    }

    @Override
    public void onClick(View v) {
        email = activity.emailField.getText().toString();
        password = passwordField.getText().toString();
        SessionManager.saveProfile(activity.activity, email, password, nameField.getText().toString(), this);
    }

    @Override
    public void onSuccess() {
        if (!email.isEmpty())
            SessionManager.saveSessionWithEmail(activity.activity, email, email, SessionManager.getUserId(activity));
        if (!password.isEmpty())
            SessionManager.savePassword(activity, password);
        Toast.makeText(activity, R.string.actionSaved, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure() {
    }
}
