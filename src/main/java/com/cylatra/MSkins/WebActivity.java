/*
 * onCreate reads the extras, creates the views, toolbar and listeners, and then loads the page.
 * loadPage is public so the refresh listener can load the same url again. The web view's pause,
 * resume and destroy follow the activity's own.
 */
package com.cylatra.MSkins;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Shows the page of the "url" extra under the "title" extra. Swipe to refresh reloads it, and
 * WebPageClient ends the refresh spinner.
 */
public class WebActivity extends AppCompatActivity {
    WebView webView;
    SwipeRefreshLayout refreshLayout;
    String url;

    /**
     * Loads the url from the intent, not the page the view shows now, so a refresh goes back to
     * the start page after links were followed.
     */
    public void loadPage() {
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        url = getIntent().getStringExtra("url");

        webView = findViewById(R.id.web_view);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);

        //set the toolbar as the actionbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getIntent().getStringExtra("title"));

        toolbar.setNavigationOnClickListener(new WebBackClickListener(this));

        refreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        webView.setWebViewClient(new WebPageClient(this));
        // Set before loadPage, so scripts already run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);

        loadPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the web view's resources once the activity is gone.
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the web view pause what it can, such as animations, while the activity is in the
        // background; onResume undoes this.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
