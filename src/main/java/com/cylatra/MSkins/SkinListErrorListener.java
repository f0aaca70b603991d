package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * When the list request fails, answers from the cached response for the same url; with nothing
 * cached, the error toast and onEmpty.
 */
final class SkinListErrorListener implements Response.ErrorListener {

    final Wallpaper host;
    final FragmentActivity activity;
    final String url;

    SkinListErrorListener(Wallpaper host, FragmentActivity activity, String url) {
        this.host = host;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.host.loadFromCache(this.activity, this.url, this.host.multiListener);
    }
}
