package com.cylatra.MSkins;

import com.android.volley.Response;
import com.cylatra.helpers.ResponseCache;

/**
 * Caches the user's JSON (UserFetchErrorListener falls back to it) and hands it to parseUser.
 */
final class UserFetchListener implements Response.Listener<String> {

    final ResponseCache cache;
    final String email;
    final SessionManager.onUserListener listener;

    UserFetchListener(ResponseCache cache, String email, SessionManager.onUserListener listener) {
        this.cache = cache;
        this.email = email;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        cache.saveUser(email, response);
        SessionManager.parseUser(response, listener);
    }
}
