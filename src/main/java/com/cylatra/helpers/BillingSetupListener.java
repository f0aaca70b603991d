package com.cylatra.helpers;

import com.android.vending.billing.IabResult;

class BillingSetupListener implements
        com.android.vending.billing.IabHelper.OnIabSetupFinishedListener {
    final InAppBillingManager owner;

    BillingSetupListener(InAppBillingManager owner) {
        this.owner = owner;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        // A failed setup only logs; setupComplete stays unchanged and onSetupComplete is never
        // called.
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            System.out.println("Problem setting up In-app Billing: " + result);
            return;
        }
        // Have we been disposed of in the meantime? If so, quit.
        if (owner.iabHelper == null)
            return;

        // IAB is fully set up.
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            System.out.println("Problem setting up In-app Billing: " + result);
        } else {
            // The flag is set before the callback so that onSetupComplete already sees setup as
            // done.
            owner.setupComplete = true;
            owner.onSetupComplete();
        }
    }
}
