/*
 * Click handler that starts the premium purchase flow through the host PremiumActivity's billing
 * helper.
 */
package com.cylatra.MSkins;

import android.view.View;

class PremiumClickListener implements View.OnClickListener {

	final PremiumActivity host;
	
	PremiumClickListener(PremiumActivity host) {
		this.host = host;
	}
	
    @Override
    public void onClick(View view) {
		this.host.billing.startPurchase();
    }

}
