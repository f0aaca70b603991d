package com.cylatra.MSkins;

/**
 * Fills the e-mail field with the signed-in user's e-mail from the server.
 */
class ProfileSessionListener implements SessionManager.onUserListener {

    final ProfileActivity activity;

    ProfileSessionListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserLoaded(SessionManager user) {
        activity.emailField.setText(user.email);
    }
}
