/*
 * Receives the outcome of an in-app purchase started from the main screen and prints the result to
 * standard output.
 */
package com.cylatra.MSkins;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class MainPurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {

    final MainActivity activity;

    MainPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {
        // The result object is printed as it stands; no other state changes here.
        System.out.println("Purchase successful "+result);

    }
}
