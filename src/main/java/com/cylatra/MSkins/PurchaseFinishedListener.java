/*
 * In-app billing purchase-finished callback tied to a PremiumActivity. It keeps the host
 * reference, and neither argument changes any state.
 */
package com.cylatra.MSkins;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

	/**
	 * Held for the callback's lifetime but not read by it.
	 */
	final PremiumActivity host;
	
	PurchaseFinishedListener (PremiumActivity host) {
		this.host = host;
	}
	
	/** Purchase finished: the result is not handled here. */
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
    }

}
