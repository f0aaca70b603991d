/*
 * Parses a login reply: when "success" is true, the "email" and "id" fields go to the login
 * callback; otherwise the server's "error" text is shown in a dialog.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginJsonListener implements Response.Listener<JSONObject> {

    final SessionManager.onLoginListener listener;
    final FragmentActivity activity;

    LoginJsonListener(SessionManager.onLoginListener listener, FragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            if (success) {
                String username = response.getString("email");
                int id = response.getInt("id");
                listener.onLogin(username, id);
            } else {
                String error = response.getString("error");
                ViewUtils.showErrorDialog(activity, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
