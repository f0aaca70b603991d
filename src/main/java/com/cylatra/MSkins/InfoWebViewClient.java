/*
 * Stops the info screen's refresh spinner each time the web view finishes loading a page, so the
 * spinner spans the whole load.
 */
package com.cylatra.MSkins;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class InfoWebViewClient extends WebViewClient {

    final InfoActivity activity;

    InfoWebViewClient(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.refreshLayout.setRefreshing(false);
    }
}
