/*
 * The Volley error callback for posting a review. It shows the connection-problem toast on the
 * activity, then tells the onDoneListener that the post failed.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ReviewErrorListener implements Response.ErrorListener {

    final FragmentActivity activity;

    final ReviewPoster.onDoneListener listener;

    ReviewErrorListener(FragmentActivity a, ReviewPoster.onDoneListener listener) {

        this.activity = a;
        this.listener = listener;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // showError returns early when the activity is null, so the listener below is still told
        // in that case.
        ViewUtils.showError(this.activity);

        this.listener.onFailure();

    }

}
