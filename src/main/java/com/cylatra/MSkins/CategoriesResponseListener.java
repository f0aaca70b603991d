/*
 * Volley success callback for a category request: it stores the raw response body in the cache
 * under the request URL, then hands the body to Category.parse with the caller's listener.
 */
package com.cylatra.MSkins;

import com.android.volley.Response;
import com.cylatra.helpers.ResponseCache;

final class CategoriesResponseListener implements Response.Listener<String> {

    final ResponseCache cache;
    final String url;
    final Category.onCategoriesDownloadedListener listener;

    CategoriesResponseListener(ResponseCache cache, String url, Category.onCategoriesDownloadedListener listener) {
        this.cache = cache;
        this.url = url;
        this.listener = listener;
    }

	@Override
	public void onResponse(String stringResponse) {
		// Saving happens before parsing, so the raw body is stored whatever the parse step later
		// does with it.
		this.cache.saveResponse(this.url, stringResponse);

		Category.parse(stringResponse, this.listener);
	}
	
}
