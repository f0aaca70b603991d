/*
 * Sends a report about one item to the server. reportItem builds an authorized POST to api/report
 * with the user's email and token in the query and queues it on the shared Volley queue.
 * ReportSuccessListener and ReportErrorListener then turn the outcome into an onSuccess or
 * onFailure call on the caller's onDoneListener.
 */
package com.cylatra.MSkins;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cylatra.helpers.RequestManager;

public class ReportApi {

    interface onDoneListener {
        void onFailure();

        void onSuccess();
    }

    public static void reportItem(final FragmentActivity activity, final String message, final int itemId, final onDoneListener listener) {
        //Volley request queue
        RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();

        //Request URL
        String url = AppConfig.serverUrl + "api/report?email=" + Uri.encode(SessionManager.getEmail(activity)) +
                "&usertoken=" + SessionManager.getUserToken();

        //Volley Custom Request
        ReportRequest stringRequest = new ReportRequest(Request.Method.POST, url,
                new ReportSuccessListener(listener, activity),
                new ReportErrorListener(activity, listener),
                message,
                itemId,
                SessionManager.authorization(activity)
        );
        //Make request
        queue.add(stringRequest);
    }
}
