package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylatra.helpers.LoadingDialog;

final class UserFetchErrorListener implements Response.ErrorListener {

    final LoadingDialog userFetcher;
    final String email;
    final SessionManager.onUserListener listener;
    final FragmentActivity activity;

    UserFetchErrorListener(LoadingDialog userFetcher, String email,
                           SessionManager.onUserListener listener, FragmentActivity activity) {
        this.userFetcher = userFetcher;
        this.email = email;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String username = userFetcher.getCachedUser(email);
        if (username != null) {
            SessionManager.parseUser(username, listener);
        } else
            ViewUtils.showError(activity);
    }
}
