/*
 * Answers the page's requests for a new window by building a fresh WebView, storing it as the
 * activity's popupView and handing it back through the transport message.
 */
package com.cylatra.MSkins;

import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Opens a window the comments page asks for as a popup WebView laid over the page.
 */
class CommentsChromeClient extends WebChromeClient {
    final CommentsActivity activity;

    CommentsChromeClient(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The popup gets the same UriWebViewClient as the page, and that client removes the popup
        // once it reaches the page's host.
        activity.popupView = new WebView(activity);
        activity.popupView.getSettings().setJavaScriptEnabled(true);
        activity.popupView.setWebViewClient(new CommentsActivity.UriWebViewClient(activity));
        activity.popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added last to the container, so it is drawn over the page at full size.
        activity.container.addView(activity.popupView);

        // The new view has to be set on the transport and the message sent, or the page's window
        // request gets no WebView. Returning true reports that a window was created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(activity.popupView);
        resultMsg.sendToTarget();
        return true;
    }
}
