/*
 * Stand-in for Google Play's in-app billing result (com.android.vending.billing.IabResult of the
 * Play Billing v3 sample code; not served by any registry): a response code and a message.
 */
package com.android.vending.billing;

public class IabResult {
    final int response;
    final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}
