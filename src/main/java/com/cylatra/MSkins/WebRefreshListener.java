/*
 * Calls the web activity's loadPage when the user swipes to refresh; WebPageClient clears the
 * spinner afterwards.
 */
package com.cylatra.MSkins;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WebActivity activity;

    WebRefreshListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadPage();
    }
}
