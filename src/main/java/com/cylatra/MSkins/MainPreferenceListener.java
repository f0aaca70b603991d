/*
 * Receives downloaded remote preference text for the main activity; the callback does nothing with
 * it.
 */
package com.cylatra.MSkins;

class MainPreferenceListener implements RemoteConfig.onPreferenceDownloadedListener {

    final MainActivity activity;

    MainPreferenceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreferenceDownloaded(String text) {
    }
}
