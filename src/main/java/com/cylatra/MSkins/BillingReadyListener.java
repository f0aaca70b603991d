package com.cylatra.MSkins;

import com.android.vending.billing.Inventory;
import com.cylatra.helpers.InAppBillingManager;

/**
 * Billing is set up and the inventory read: a user who already owns the premium version has
 * nothing left to buy here, so the screen closes.
 */
class BillingReadyListener implements InAppBillingManager.RefreshListener {

    final PremiumActivity activity;

    BillingReadyListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(boolean hasProVersion, Inventory inventory) {
        if (hasProVersion) {
            activity.finish();
        }
    }
}
