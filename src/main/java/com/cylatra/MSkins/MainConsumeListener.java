/*
 * Receives the result of consuming an in-app purchase for the main screen and takes no action on
 * it, whatever the outcome.
 */
package com.cylatra.MSkins;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class MainConsumeListener implements IabHelper.OnConsumeFinishedListener {

    final MainActivity activity;

    MainConsumeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
    }
}
