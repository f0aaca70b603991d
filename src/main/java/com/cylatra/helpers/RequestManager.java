package com.cylatra.helpers;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {

    private static RequestManager instance;

    private RequestQueue requestQueue;

    private com.android.volley.toolbox.ImageLoader imageLoader;

    static android.content.Context appContext;

    private RequestManager(android.content.Context context) {
        // Must be set before getRequestQueue and ImageCacheAdapter run, as both read appContext.
        // The application context, so that the first caller's activity is not held for good.
        appContext = context.getApplicationContext();
        requestQueue = getRequestQueue();

        imageLoader = new com.android.volley.toolbox.ImageLoader(requestQueue,
                new ImageCacheAdapter(this));
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The application context keeps the queue from holding on to an activity.
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * Synchronized so that concurrent first calls build one instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }


}
