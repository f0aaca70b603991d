/*
 * Reloads the privacy policy when the user swipes to refresh; PrivacyWebViewClient clears the
 * spinner once the page loads.
 */
package com.cylatra.MSkins;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PrivacyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PrivacyActivity activity;

    PrivacyRefreshListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadPolicy();
    }
}
