package com.cylatra.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.android.vending.billing.IabBroadcastReceiver;
import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.cylatra.MSkins.R;

/**
 * Holds the in-app billing helper of one activity: sets it up, looks up whether the premium item
 * is owned (kept in the default SharedPreferences for isPremium) and starts its purchase.
 * The public key and the premium item id are string resources; the last constructor argument is
 * the developer payload handed to the purchase flow.
 */
public class InAppBillingManager {

    static final String PREF_PREMIUM = "pref_premium";
    static final int PURCHASE_REQUEST_CODE = 10001;

    public interface RefreshListener {
        void onRefresh(boolean hasProVersion, Inventory inventory);
    }

    // assigned and registered by the activity that wants purchase updates
    public IabBroadcastReceiver broadcastReceiver;
    IabHelper iabHelper;
    boolean setupComplete = false;

    final Activity activity;
    final RefreshListener refreshListener;
    final IabHelper.OnIabPurchaseFinishedListener purchaseListener;
    final IabHelper.OnConsumeFinishedListener consumeListener;
    final String payload;
    final String premiumSku;

    public InAppBillingManager(Activity activity, RefreshListener refreshListener,
                               IabHelper.OnIabPurchaseFinishedListener purchaseListener,
                               IabHelper.OnConsumeFinishedListener consumeListener,
                               String payload) {
        this.activity = activity;
        this.refreshListener = refreshListener;
        this.purchaseListener = purchaseListener;
        this.consumeListener = consumeListener;
        this.payload = payload;
        this.premiumSku = activity.getString(R.string.billing_premium_sku);

        iabHelper = new IabHelper(activity, activity.getString(R.string.billing_public_key));
        iabHelper.startSetup(new BillingSetupListener(this));
    }

    /** Whether the last inventory query found the premium item. */
    public static boolean isPremium(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_PREMIUM, false);
    }

    void onSetupComplete() {
        refreshPurchases();
    }

    /** Queries the inventory, stores the premium flag and hands both to the RefreshListener. */
    public void refreshPurchases() {
        if (iabHelper == null || !setupComplete)
            return;
        iabHelper.queryInventoryAsync(new InventoryListener());
    }

    public void startPurchase() {
        if (iabHelper == null || !setupComplete)
            return;
        iabHelper.launchPurchaseFlow(activity, premiumSku, PURCHASE_REQUEST_CODE,
                purchaseListener, payload);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (iabHelper == null)
            return;
        iabHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /** Back in the foreground: a purchase may have been made meanwhile. */
    public void resume() {
        refreshPurchases();
    }

    public void dispose() {
        if (iabHelper != null) {
            iabHelper.dispose();
            iabHelper = null;
        }
    }

    public void release() {
        dispose();
    }

    private class InventoryListener implements IabHelper.QueryInventoryFinishedListener {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Have we been disposed of in the meantime? If so, quit.
            if (iabHelper == null)
                return;
            if (!result.isSuccess()) {
                System.out.println("Failed to query inventory: " + result);
                return;
            }
            boolean hasProVersion = inventory.hasPurchase(premiumSku);
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putBoolean(PREF_PREMIUM, hasProVersion).apply();
            refreshListener.onRefresh(hasProVersion, inventory);
        }
    }
}
