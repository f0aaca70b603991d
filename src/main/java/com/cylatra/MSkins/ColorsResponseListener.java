package com.cylatra.MSkins;

import com.android.volley.Response;
import com.cylatra.helpers.LoadingDialog;

/**
 * Saves the colours the server sent under their url, then parses them for the callback.
 */
final class ColorsResponseListener implements Response.Listener<String> {

    final LoadingDialog helper;
    final String url;
    final SkinColor.onMultipleDownloadedListener callback;

    ColorsResponseListener(LoadingDialog helper, String url, SkinColor.onMultipleDownloadedListener callback) {
        this.helper = helper;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(String stringResponse) {
        this.helper.saveResponse(this.url, stringResponse);

        SkinColor.parseColors(stringResponse, this.callback);
    }
}
