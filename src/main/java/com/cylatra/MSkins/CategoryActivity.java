/*
 * Portrait-only screen that titles its toolbar with the categories string and closes through
 * CategoryBackClickListener. On first creation it adds a CategoryFragment whose arguments carry
 * show_colors from the launching intent.
 */
package com.cylatra.MSkins;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * Hosts CategoryFragment; the extra show_colors is passed on to it.
 */
public class CategoryActivity extends AppCompatActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // setTitle reaches the toolbar because the toolbar has already been made the support
        // action bar above.
        setTitle(R.string.title_categories);
        toolbar.setNavigationOnClickListener(new CategoryBackClickListener(this));

        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // A missing extra reads as false, so callers that never set show_colors get categories
            // only.
            bundle.putBoolean("show_colors", getIntent().getBooleanExtra("show_colors", false));
            Fragment fragment = new CategoryFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_holder, fragment).commit();
        }
    }
}
