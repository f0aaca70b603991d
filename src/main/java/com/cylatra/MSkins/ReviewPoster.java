/*
 * Posts a user review to the server's review endpoint through the shared Volley queue. The URL
 * carries the session's email and user token as encoded query parameters. The request carries the
 * review text, score and authorization headers, and its reply and error are routed to the caller's
 * done listener.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.cylatra.helpers.RequestManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ReviewPoster {
    interface onDoneListener {
        void onSuccess();
        void onFailure();
    }

    public static void postReview(FragmentActivity activity, String text, int score, final onDoneListener listener) {
        RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();
        // Query values are URL-encoded, e.g. an "@" in the email becomes "%40".
        String url = AppConfig.serverUrl + "api/review?email=" + encode(SessionManager.getEmail(activity))
                + "&usertoken=" + encode(SessionManager.getUserToken());
        // Method 1 is Volley's POST.
        PlaceTextRequest rev = new PlaceTextRequest(1, url, new ReviewResponseListener(listener, activity),
                new ReviewErrorListener(activity, listener), text, score, SessionManager.authorization(activity));


        queue.add(rev);
    }

    // Encodes a query parameter value; null is passed through unchanged.
    private static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this fallback to the raw
            // value is not expected to run.
            return value;
        }
    }
}
