package com.cylatra.MSkins;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A web comments page (the "url" extra) in a WebView. A window the page opens (a log-in, say)
 * shows as a popup WebView over it; once the popup is back on the page's own host it is removed
 * and the page reloads.
 */
public class CommentsActivity extends AppCompatActivity {

    /** String: the address of the comments page. */
    public static final String EXTRA_URL = "url";

    String pageUrl;

    WebView webView;

    WebView popupView;

    FrameLayout container;

    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_comments);
        toolbar.setNavigationOnClickListener(new CommentsBackClickListener(this));

        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new CommentsRefreshListener(this));

        container = findViewById(R.id.comments_container);
        webView = findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);

        webView.setWebViewClient(new UriWebViewClient(this));
        webView.setWebChromeClient(new CommentsChromeClient(this));

        pageUrl = getIntent().getStringExtra(EXTRA_URL);
        webView.loadUrl(pageUrl);
    }

    /**
     * Called once the popup view is removed: forget it and reload the page.
     */
    void onPopupClosed() {
        popupView = null;
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    /**
     * Client of the page and of its popup. Every finished load stops the refresh spinner; the popup
     * is removed once it has come back to the page's own host.
     */
    static class UriWebViewClient extends WebViewClient {
        final CommentsActivity activity;

        UriWebViewClient(CommentsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            activity.refreshLayout.setRefreshing(false);

            if (view == activity.popupView
                    && String.valueOf(Uri.parse(url).getHost()).equals(Uri.parse(activity.pageUrl).getHost())) {
                new Handler().post(new WebViewRemoveRunnable(this));
            }
        }
    }
}
