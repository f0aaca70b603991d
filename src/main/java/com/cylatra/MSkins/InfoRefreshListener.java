/*
 * Forwards a pull-to-refresh gesture on the info screen to the activity's refresh;
 * InfoWebViewClient stops the spinner.
 */
package com.cylatra.MSkins;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class InfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final InfoActivity activity;

    InfoRefreshListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
}
