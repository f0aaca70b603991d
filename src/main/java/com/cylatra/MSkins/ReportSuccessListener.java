/*
 * Reads the report response, a JSON object with a boolean "success" and, when false, an "error"
 * text, and passes the result to the caller's onDoneListener.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ReportSuccessListener implements Response.Listener<String> {
    final ReportApi.onDoneListener listener;
    final FragmentActivity activity;

    ReportSuccessListener(ReportApi.onDoneListener onDoneListener, FragmentActivity fragmentActivity) {
        listener = onDoneListener;
        activity = fragmentActivity;
    }

    @Override
    public void onResponse(String s) {
        // Use JSON
        try {
            JSONObject jObj = new JSONObject(s);
            // json success tag
            boolean success = jObj.getBoolean("success");
            // True calls onSuccess; false shows the server's error in a dialog, then calls
            // onFailure. A body that is not JSON, or lacks "success" or "error", skips the dialog
            // and only reports failure.
            if (success) {
                listener.onSuccess();
            } else {
                // Error occured
                String errorMsg = jObj.getString("error");
                ViewUtils.showErrorDialog(activity, errorMsg);
                listener.onFailure();
            }
        } catch (JSONException e) {
            //Unknown response format return general error
            listener.onFailure();
        }
    }
}
