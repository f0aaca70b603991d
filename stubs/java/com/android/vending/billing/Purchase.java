/*
 * Stand-in for Google Play's in-app billing purchase (com.android.vending.billing.Purchase of the
 * Play Billing v3 sample code; not served by any registry): one owned item.
 */
package com.android.vending.billing;

public class Purchase {
    final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
