package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

/**
 * Keeps the password of a log-in the server accepted, for the calls that send it later.
 */
final class LoginPasswordListener implements SessionManager.onLoginListener {

    final FragmentActivity activity;
    final String password;
    final SessionManager.onLoginListener listener;

    LoginPasswordListener(FragmentActivity activity, String password, SessionManager.onLoginListener listener) {
        this.activity = activity;
        this.password = password;
        this.listener = listener;
    }

    @Override
    public void onLogin(String username, int id) {
        SessionManager.savePassword(activity, password);
        listener.onLogin(username, id);
    }
}
