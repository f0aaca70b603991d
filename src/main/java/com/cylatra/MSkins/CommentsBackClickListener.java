/*
 * Back-button click handler that closes the CommentsActivity it was built with by calling finish
 * on it.
 */
package com.cylatra.MSkins;

import android.view.View;

class CommentsBackClickListener implements View.OnClickListener {
    final CommentsActivity activity;

    CommentsBackClickListener(CommentsActivity commentsActivity) {
        activity = commentsActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
