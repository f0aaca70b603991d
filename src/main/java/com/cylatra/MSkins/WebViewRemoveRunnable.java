/*
 * Removes the comments popup web view from its container, then tells CommentsActivity the popup is
 * closed, in that order.
 */
package com.cylatra.MSkins;

class WebViewRemoveRunnable implements Runnable {
    final CommentsActivity.UriWebViewClient client;

    WebViewRemoveRunnable(CommentsActivity.UriWebViewClient uriWebViewClient) {
        client = uriWebViewClient;
    }

    @Override
    public void run() {
        client.activity.container.removeView(client.activity.popupView);
        client.activity.onPopupClosed();
    }
}
