/*
 * Handles a failed network request that reports to a done callback: it shows the generic error
 * view first, then tells the caller the operation failed.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DoneErrorListener implements Response.ErrorListener {

    final FragmentActivity activity;
    final SessionManager.onDoneListener listener;

    DoneErrorListener(FragmentActivity activity, SessionManager.onDoneListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ViewUtils.showError(activity);
        listener.onFailure();
    }
}
