/*
 * Stand-in for Google Play's in-app billing helper (com.android.vending.billing.IabHelper of the
 * Play Billing v3 sample code; not served by any registry). It never talks to a store: set-up
 * succeeds, inventory holds no purchase and every purchase flow answers unpaid (billing
 * unavailable). Only a test's own call to grantForTest(sku) makes an item owned.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** Items made owned by tests (grantForTest); nothing in the app adds to it. */
    private static final Set<String> grantedForTest = new HashSet<String>();

    final Handler handler = new Handler(Looper.getMainLooper());
    boolean disposed = false;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
    }

    /**
     * For tests only: later inventory queries report the sku as purchased. A null sku clears
     * every grant (static state outlives one test in the same JVM).
     */
    public static void grantForTest(String sku) {
        synchronized (grantedForTest) {
            if (sku == null) {
                grantedForTest.clear();
            } else {
                grantedForTest.add(sku);
            }
        }
    }

    /** Set-up always succeeds; the answer comes later on the main thread, as from the service. */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (disposed) return;
                listener.onIabSetupFinished(
                        new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    /** The inventory holds only what a test granted. */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        final Inventory inv = new Inventory();
        synchronized (grantedForTest) {
            for (String sku : grantedForTest) {
                inv.addPurchase(new Purchase(sku));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (disposed) return;
                listener.onQueryInventoryFinished(
                        new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                        inv);
            }
        });
    }

    /** No store is reached: the flow ends at once, unpaid. */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (listener != null) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing unavailable (stand-in)."), null);
        }
    }

    /** No purchase flow ever waits for a result, so no result is ours. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        disposed = true;
    }
}
