/*
 * Loads and shows one interstitial ad for an activity. loadInterstitial must run before show,
 * because ShowInterstitialTask uses the interstitialAd and adRequest it creates. An empty ad unit
 * id turns both calls into no-ops. show marks showPending and posts a task to the UI thread, and
 * InterstitialAdListener reloads the ad after each close.
 */
package com.cylatra.helpers;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {

    InterstitialAd interstitialAd;
    Activity activity;
    AdRequest adRequest;
    String adUnitId;
    String testDeviceId;
    private AdView adView;
    public InterstitialListener listener;
    /**
     * True from show until the ad closes or proves unavailable; it is public, so outside code can
     * read it.
     */
    public boolean showPending = false;

    public InterstitialAdManager(Activity activity, String interstitialId, String testDeviceId) {
        this.activity = activity;
        adUnitId = interstitialId;
        this.testDeviceId = testDeviceId;
    }

    public void pause() {
        if (adView != null)
            adView.pause();
    }

    public void resume() {
        if (adView != null)
            adView.resume();
    }

    public void loadInterstitial(String[] testDevices) {
        // adUnitId must be non-null; when it is empty, nothing loads and interstitialAd stays
        // null.
        if (adUnitId.length() > 0) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(adUnitId);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // This fixed id is passed to addTestDevice on every request, before the caller's testDevices.
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            // testDevices must be non-null; an empty array adds only the fixed id above.
            for (int i = 0; i < testDevices.length; i++)
                adRequestBuilder.addTestDevice(testDevices[i]);
            adRequest = adRequestBuilder.build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new com.cylatra.helpers.InterstitialAdListener(this));
        }
    }


    public void show(InterstitialListener listener) {
        if (adUnitId.length() > 0) {
            showPending = true;
            // runOnUiThread runs the task at once when already on the UI thread, and posts it
            // otherwise.
            activity.runOnUiThread(new ShowInterstitialTask(this, listener));
        }
    }

    public void destroy() {
        if (adView != null)
            adView.destroy();
    }

    /**
     * onAdUnavailable fires when show finds no loaded ad; onAdClosed fires when a shown ad is
     * dismissed.
     */
    public interface InterstitialListener {
        public void onAdUnavailable();

        public void onAdClosed();
    }

}
