/*
 * Swipe-to-refresh handler for CommentsActivity; a pull only reloads the activity's web view and
 * fetches nothing itself.
 */
package com.cylatra.MSkins;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class CommentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommentsActivity activity;

    CommentsRefreshListener(CommentsActivity commentsActivity) {
        activity = commentsActivity;
    }

    @Override
    public void onRefresh() {
        activity.webView.reload();
    }
}
