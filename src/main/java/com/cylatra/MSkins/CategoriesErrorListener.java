/*
 * Handles a failed category request by falling back to the response cache. If a response was saved
 * for the same url, it is parsed and delivered as if the download had succeeded; otherwise the
 * listener's onError is called.
 */
package com.cylatra.MSkins;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylatra.helpers.ResponseCache;

final class CategoriesErrorListener implements Response.ErrorListener {

    final ResponseCache cache;
    final Category.onCategoriesDownloadedListener listener;
    final String url;

    CategoriesErrorListener(ResponseCache cache, String url, Category.onCategoriesDownloadedListener listener) {
        this.cache = cache;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //print the reason why
        error.printStackTrace();
        //fall back to the stored response for this url
        String responseString = cache.getSavedResponse(url);
        // A null means nothing was cached for this url.
        if (responseString != null) {
            Category.parse(responseString, listener);
        } else {
            listener.onError();
        }
    }
}
