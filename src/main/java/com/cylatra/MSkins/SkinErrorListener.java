package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylatra.helpers.ResponseCache;

/**
 * When the skin request fails, answers from the cached response for the same url; with nothing
 * cached, the error toast (the single listener has no error callback).
 */
final class SkinErrorListener implements Response.ErrorListener {

    final Wallpaper host;
    final ResponseCache cache;
    final String url;
    final FragmentActivity activity;

    SkinErrorListener(Wallpaper host, ResponseCache cache, String url, FragmentActivity activity) {
        this.host = host;
        this.cache = cache;
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        String responseString = this.cache.getSavedResponse(this.url);
        if (responseString != null) {
            this.host.parseSkin(this.activity, responseString, this.host.singleListener);
        } else {
            ViewUtils.showError(this.activity);
        }
    }
}
