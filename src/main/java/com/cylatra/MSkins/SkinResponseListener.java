package com.cylatra.MSkins;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.cylatra.helpers.ResponseCache;

/**
 * Saves the skin the server sent under its url, then parses it for the host's single listener.
 */
final class SkinResponseListener implements Response.Listener<String> {

    final Wallpaper host;
    final ResponseCache cache;
    final String url;
    final FragmentActivity activity;

    SkinResponseListener(Wallpaper host, ResponseCache cache, String url, FragmentActivity activity) {
        this.host = host;
        this.cache = cache;
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onResponse(String stringResponse) {
        this.cache.saveResponse(this.url, stringResponse);

        this.host.parseSkin(this.activity, stringResponse, this.host.singleListener);
    }
}
