/*
 * Loads downloaded FAQ text into the info screen's web view, wrapped as a full HTML page, and also
 * writes it to the log.
 */
package com.cylatra.MSkins;

import android.util.Log;

class InfoFaqListener implements RemoteConfig.onPreferenceDownloadedListener {

    final InfoActivity activity;

    InfoFaqListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreferenceDownloaded(String text) {
        // Giving UTF-8 in both the MIME type and the encoding keeps non-ASCII FAQ text intact.
        activity.webView.loadDataWithBaseURL(null, ViewUtils.wrapHtml(text), "text/html; charset=utf-8", "utf-8", null);
        Log.e("FAQ", text);
    }
}
