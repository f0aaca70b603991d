/*
 * Wraps a login callback so the session is saved together with an email captured at construction,
 * then forwards the username and id unchanged.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

final class LoginWithEmailListener implements SessionManager.onLoginListener {

    final FragmentActivity activity;
    final String email;

    final SessionManager.onLoginListener listener;

    LoginWithEmailListener(FragmentActivity activity, String email, SessionManager.onLoginListener listener) {
        this.activity = activity;
        this.email = email;
        this.listener = listener;
    }

    @Override
    public void onLogin(String username, int id) {
        // The stored email comes from the constructor, not from the login reply.
        SessionManager.saveSessionWithEmail(activity, username, email, id);
        listener.onLogin(username, id);
    }
}
