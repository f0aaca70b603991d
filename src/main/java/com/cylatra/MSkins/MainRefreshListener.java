/*
 * Applies pro status after billing data is refreshed: for a pro user the ad view is destroyed and
 * removed from its container, the premium drawer item is dropped, and the options menu is rebuilt.
 */
package com.cylatra.MSkins;

import com.android.vending.billing.Inventory;
import com.cylatra.helpers.InAppBillingManager;

class MainRefreshListener implements InAppBillingManager.RefreshListener {

    final MainActivity activity;

    MainRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(boolean hasProVersion, Inventory inventory) {
        if (hasProVersion) {
            if (activity.adView != null)
                activity.adView.destroy();
            if (activity.adContainer != null) {
                activity.adContainer.removeView(activity.adView);
            }
            activity.drawer.removeItem(activity.premiumItemId);
            // Invalidating makes the activity recreate its options menu so it can reflect pro
            // status.
            activity.invalidateOptionsMenu();
        }
    }
}
