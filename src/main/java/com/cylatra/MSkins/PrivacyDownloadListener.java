/*
 * Called only when the policy request succeeds; a failure is logged by RemoteConfig and leaves the
 * web view as it was.
 */
package com.cylatra.MSkins;

/**
 * Puts the downloaded policy text into PrivacyActivity's web view.
 */
class PrivacyDownloadListener implements RemoteConfig.onPreferenceDownloadedListener {

    final PrivacyActivity activity;

    PrivacyDownloadListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreferenceDownloaded(String text) {
        activity.webView.loadDataWithBaseURL(null, ViewUtils.wrapHtml(text), "text/html; charset=utf-8", "utf-8", null);
    }
}
