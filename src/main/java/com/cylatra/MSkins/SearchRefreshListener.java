/*
 * Forwards pull-to-refresh on the search screen to the fragment's refresh; the download listeners
 * stop the spinner.
 */
package com.cylatra.MSkins;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SearchFragment fragment;

    SearchRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
