/*
 * Turns a JSON reply with a boolean "success" field into done callbacks: true calls onSuccess,
 * while false shows the server's "error" text in a dialog and then calls onFailure.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class DoneJsonListener implements Response.Listener<JSONObject> {

    final SessionManager.onDoneListener listener;
    final FragmentActivity activity;

    DoneJsonListener(SessionManager.onDoneListener listener, FragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            if (success)
                listener.onSuccess();
            else {
                String error = response.getString("error");
                ViewUtils.showErrorDialog(activity, error);
                listener.onFailure();
            }
        } catch (JSONException e) {
            listener.onFailure();
        }
    }
}
