/*
 * Runnable that InterstitialAdManager.show posts to the UI thread. It records the caller's
 * listener on the manager, then shows the ad if one is loaded. Otherwise it reports
 * onAdUnavailable, clears showPending and starts loading another ad with the stored request.
 */
package com.cylatra.helpers;

class ShowInterstitialTask implements Runnable {
    final com.cylatra.helpers.InterstitialAdManager manager;
    final InterstitialAdManager.InterstitialListener listener;

    ShowInterstitialTask(InterstitialAdManager manager, InterstitialAdManager.InterstitialListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Stored on the manager so InterstitialAdListener.onAdClosed reaches the same listener
        // later.
        manager.listener = listener;
        // interstitialAd is set only by loadInterstitial, so that must have run first.
        if (manager.interstitialAd.isLoaded()) {
            manager.interstitialAd.show();
        } else {
            if (manager.listener != null)
                manager.listener.onAdUnavailable();
            manager.showPending = false;
            manager.interstitialAd.loadAd(manager.adRequest);
        }
    }
}
