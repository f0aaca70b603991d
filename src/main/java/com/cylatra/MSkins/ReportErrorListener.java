/*
 * Volley error handler for report requests: it shows an error through ViewUtils.showError and then
 * tells the caller the report failed.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ReportErrorListener implements Response.ErrorListener {
    final FragmentActivity activity;
    final ReportApi.onDoneListener listener;

    ReportErrorListener(FragmentActivity fragmentActivity, ReportApi.onDoneListener onDoneListener) {
        activity = fragmentActivity;
        listener = onDoneListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ViewUtils.showError(activity);
        listener.onFailure();
    }
}
