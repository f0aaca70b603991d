/*
 * Stand-in for Google Play's in-app billing broadcast receiver
 * (com.android.vending.billing.IabBroadcastReceiver of the Play Billing v3 sample code; not served
 * by any registry): passes the action com.android.vending.billing.PURCHASES_UPDATED to its listener.
 */
package com.android.vending.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    private final IabBroadcastListener mListener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null) {
            mListener.receivedBroadcast();
        }
    }
}
