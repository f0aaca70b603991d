/*
 * Stops the web screen's swipe-to-refresh spinner each time its web view finishes loading a page.
 */
package com.cylatra.MSkins;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.refreshLayout.setRefreshing(false);
    }
}
