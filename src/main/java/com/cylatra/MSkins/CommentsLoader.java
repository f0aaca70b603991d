/*
 * Static one-shot loader: builds the comments url from the item id and queues a JsonArrayRequest
 * on the shared Volley queue.
 */
package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.cylatra.helpers.RequestManager;

import org.json.JSONArray;

/**
 * Fetches a skin's comments, a JSON array of {id, name, text, rating, date}.
 */
public class CommentsLoader {

    public static void load(FragmentActivity activity, int itemId, Response.Listener<JSONArray> listener) {
        RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();

        String url = AppConfig.serverUrl + "api/comments?itemid=" + itemId;

        // The url-only constructor makes a GET request. Errors go to VolleyErrorListener, so the
        // caller's listener only ever receives successful responses.
        JsonArrayRequest request = new JsonArrayRequest(url, listener, new VolleyErrorListener(activity));

        queue.add(request);
    }
}
