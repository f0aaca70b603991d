/*
 * In-app billing consume-finished callback tied to a PremiumActivity. It takes no action when a
 * consume completes.
 */
package com.cylatra.MSkins;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {

	final PremiumActivity host;
	
	ConsumeFinishedListener (PremiumActivity host) {
		this.host = host;
	}
	
	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
	}

}
