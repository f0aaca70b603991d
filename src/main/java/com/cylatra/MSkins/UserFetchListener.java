package com.cylatra.MSkins;

import com.android.volley.Response;
import com.cylatra.helpers.LoadingDialog;

/**
 * Caches the user's JSON (UserFetchErrorListener falls back to it) and hands it to parseUser.
 */
final class UserFetchListener implements Response.Listener<String> {

    final LoadingDialog userFetcher;
    final String email;
    final SessionManager.onUserListener listener;

    UserFetchListener(LoadingDialog userFetcher, String email, SessionManager.onUserListener listener) {
        this.userFetcher = userFetcher;
        this.email = email;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        userFetcher.saveUser(email, response);
        SessionManager.parseUser(response, listener);
    }
}
