/*
 * Volley error callback that reacts to each failed request by handing the stored activity to
 * ViewUtils.showError; the VolleyError's details are not used.
 */
package com.cylatra.MSkins;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VolleyErrorListener implements Response.ErrorListener {
    final androidx.fragment.app.FragmentActivity activity;

    VolleyErrorListener(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ViewUtils.showError(activity);
    }
}
