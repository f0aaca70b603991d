/*
 * Interstitial ad callbacks tied to a MainActivity; both callbacks are empty, so an unavailable or
 * closed ad triggers nothing here.
 */
package com.cylatra.MSkins;

import com.cylatra.helpers.InterstitialAdManager;

class MainInterstitialListener implements InterstitialAdManager.InterstitialListener {
    final MainActivity activity;

    MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdClosed() {
    }
}
