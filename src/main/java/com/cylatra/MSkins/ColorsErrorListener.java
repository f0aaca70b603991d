package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylatra.helpers.ResponseCache;

/**
 * When the colours request fails, answers from the cached response for the same url; with nothing
 * cached, the error toast (the callback has no error method).
 */
final class ColorsErrorListener implements Response.ErrorListener {

    final ResponseCache cache;
    final String url;
    final SkinColor.onMultipleDownloadedListener callback;
    final FragmentActivity activity;

    ColorsErrorListener(ResponseCache cache, String url, SkinColor.onMultipleDownloadedListener callback,
                        FragmentActivity activity) {
        this.cache = cache;
        this.url = url;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        String responseString = this.cache.getSavedResponse(this.url);
        if (responseString != null) {
            SkinColor.parseColors(responseString, this.callback);
        } else {
            ViewUtils.showError(this.activity);
        }
    }
}
