package com.cylatra.MSkins;

import com.android.volley.Response;
import com.cylatra.helpers.ResponseCache;

/**
 * Saves the colours the server sent under their url, then parses them for the callback.
 */
final class ColorsResponseListener implements Response.Listener<String> {

    final ResponseCache cache;
    final String url;
    final SkinColor.onMultipleDownloadedListener callback;

    ColorsResponseListener(ResponseCache cache, String url, SkinColor.onMultipleDownloadedListener callback) {
        this.cache = cache;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(String stringResponse) {
        this.cache.saveResponse(this.url, stringResponse);

        SkinColor.parseColors(stringResponse, this.callback);
    }
}
