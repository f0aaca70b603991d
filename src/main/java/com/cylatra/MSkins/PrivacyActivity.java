/*
 * Shows the privacy policy in a web view with swipe-to-refresh. loadPolicy builds the policy
 * address from the server url and a string resource, and hands it to RemoteConfig.fetch with a
 * PrivacyDownloadListener. The refresh listener calls loadPolicy again, and the web view client
 * clears the spinner when a page finishes loading. The web view's pause, resume and destroy follow
 * the activity's lifecycle.
 */
package com.cylatra.MSkins;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PrivacyActivity extends AppCompatActivity {
    WebView webView;
    SwipeRefreshLayout refreshLayout;
    Context context;

    public void loadPolicy() {
        final String url = AppConfig.serverUrl + getResources().getString(R.string.policy_url);
        //fetch the policy page
        RemoteConfig.fetch(context, url, new PrivacyDownloadListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // context must be set before loadPolicy runs below, because loadPolicy passes it to
        // RemoteConfig.fetch.
        context = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        webView = findViewById(R.id.web_view);

        //the layout contains swipe to refresh
        refreshLayout = findViewById(R.id.swipe_refresh_layout);

        //set the toolbar as the actionbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new PrivacyBackClickListener(this));
        //fetch privacy policy
        loadPolicy();
        //set swipe refresh to retrieve content
        refreshLayout.setOnRefreshListener(new PrivacyRefreshListener(this));

        webView.setWebViewClient(new PrivacyWebViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the web view with the activity stops its work while the screen is not in the
        // foreground.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
