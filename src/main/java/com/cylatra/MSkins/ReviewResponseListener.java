/*
 * Parses the review-post response as JSON. If "success" is true, onSuccess runs. If it is false,
 * the "error" text is shown in a dialog and then onFailure runs. Text that is not JSON, or that
 * lacks the "success" key, leads to onFailure only, with no dialog.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ReviewResponseListener implements Response.Listener<String> {

    final FragmentActivity activity;
    final ReviewPoster.onDoneListener listener;

    ReviewResponseListener(ReviewPoster.onDoneListener listener, FragmentActivity activity){

        this.listener = listener;

        this.activity = activity;

    }


    @Override
    public void onResponse(String response) {

        try {

            // The raw response is written to standard output.
            System.out.println(response);

            JSONObject responseJSON = new JSONObject(response);

            if ( responseJSON.getBoolean("success") ){

                listener.onSuccess();

            } else {

                // If "error" is missing, getString throws before the dialog opens, and the catch
                // block reports the failure.
                ViewUtils.showErrorDialog(activity, responseJSON.getString("error"));

                listener.onFailure();

            }

        } catch (JSONException e) {

            listener.onFailure();

        }

    }



}
