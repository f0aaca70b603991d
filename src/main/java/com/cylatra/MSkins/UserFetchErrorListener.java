/*
 * Falls back to the cache when fetching a user fails: a cached reply stored for the email is
 * parsed and delivered to the user listener; with no cache entry, the generic error view is shown.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylatra.helpers.ResponseCache;

final class UserFetchErrorListener implements Response.ErrorListener {

    final ResponseCache cache;
    final String email;
    final SessionManager.onUserListener listener;
    final FragmentActivity activity;

    UserFetchErrorListener(ResponseCache cache, String email,
                           SessionManager.onUserListener listener, FragmentActivity activity) {
        this.cache = cache;
        this.email = email;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String cachedUser = cache.getCachedUser(email);
        // A null entry means nothing was cached for this email, and the listener is then not
        // called at all.
        if (cachedUser != null) {
            SessionManager.parseUser(cachedUser, listener);
        } else
            ViewUtils.showError(activity);
    }
}
