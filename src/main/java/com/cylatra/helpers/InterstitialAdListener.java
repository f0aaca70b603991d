/*
 * Ad events for the interstitial held by an InterstitialAdManager. Load failures are logged with a
 * message for each of four known AdRequest error codes. A close reloads the ad with the manager's
 * stored request, clears showPending and passes the close on to the manager's current listener.
 */
package com.cylatra.helpers;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener extends AdListener {
    final com.cylatra.helpers.InterstitialAdManager manager;

    InterstitialAdListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Codes outside these four cases are not logged.
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                Log.e("ADMOB AD FAILED", "Error CODE:" + errorCode + ". Something happened internally; for instance, " +
                        "an invalid response was received from the ad server.");
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                Log.e("ADMOB AD FAILED", "Error CODE:" + errorCode + ". The ad request was invalid; for instance, " +
                        "the ad unit ID was incorrect.");
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                Log.e("ADMOB AD FAILED", "Error CODE:" + errorCode + ". The ad request was unsuccessful due to network " +
                        "connectivity.");
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                Log.e("ADMOB AD FAILED", "Error CODE:" + errorCode + ". The ad request was successful, but no ad was " +
                        "returned due to lack of ad inventory.");
                break;
        }

    }

    @Override
    public void onAdClosed() {
        // Reloading at close readies the next show; adRequest was built in loadInterstitial, which
        // also installed this listener.
        manager.interstitialAd.loadAd(manager.adRequest);
        manager.showPending = false;
        // listener is the one ShowInterstitialTask stored from the last show call, and it may be
        // null.
        if(manager.listener!=null)
            manager.listener.onAdClosed();

    }
}
