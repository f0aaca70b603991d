/*
 * Hosts the FAQ screen. onCreate sets up the views and the toolbar and starts the first fetch. It
 * then hands the refresh gesture, the close button and page loading to the Info* listeners. The
 * lifecycle overrides pass pause, resume and destroy on to the WebView.
 */
package com.cylatra.MSkins;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Shows the FAQ text (api/faq, fetched through RemoteConfig) in a WebView. Swipe to refresh
 * fetches it again; the web view client ends the refresh spinner.
 */
public class InfoActivity extends AppCompatActivity {
    WebView webView;
    SwipeRefreshLayout refreshLayout;
    Context context;

    public void refresh() {
        // Each call queues a new request. A failed one is only logged by RemoteConfig, and
        // InfoFaqListener is not called.
        RemoteConfig.fetch(context, AppConfig.serverUrl + "api/faq", new InfoFaqListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        context = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        webView = findViewById(R.id.web_view);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new InfoCloseClickListener(this));

        // The first fetch starts before the refresh listener and web view client are set on the
        // next lines; refresh itself does not turn the spinner on.
        refresh();
        refreshLayout.setOnRefreshListener(new InfoRefreshListener(this));
        webView.setWebViewClient(new InfoWebViewClient(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
