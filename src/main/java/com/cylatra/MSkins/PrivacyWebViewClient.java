/*
 * Stops the privacy screen's swipe-to-refresh spinner each time the web view finishes loading a
 * page.
 */
package com.cylatra.MSkins;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivacyWebViewClient extends WebViewClient {
    final PrivacyActivity activity;

    PrivacyWebViewClient(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.refreshLayout.setRefreshing(false);
    }
}
