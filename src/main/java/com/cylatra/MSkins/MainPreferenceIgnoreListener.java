/*
 * Receives a downloaded remote preference for the main activity and discards it without any
 * effect.
 */
package com.cylatra.MSkins;

class MainPreferenceIgnoreListener implements RemoteConfig.onPreferenceDownloadedListener {

    final MainActivity activity;

    MainPreferenceIgnoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreferenceDownloaded(String text) {
    }
}
