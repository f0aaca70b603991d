/*
 * Wraps a login callback so the session is saved first: on login it stores the username and id for
 * the activity, then passes both unchanged to the wrapped listener.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

final class LoginChainListener implements SessionManager.onLoginListener {

    final FragmentActivity activity;
    final SessionManager.onLoginListener listener;

    LoginChainListener(FragmentActivity activity, SessionManager.onLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onLogin(String username, int id) {
        SessionManager.saveSession(activity, username, id);
        listener.onLogin(username, id);
    }
}
