/*
 * Portrait-only host for the add-skin screen. It reuses the activity_browser layout, wires the
 * toolbar's back arrow to AddWallpaperBackClickListener, and adds the fragment on first creation.
 */
package com.cylatra.MSkins;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Hosts AddWallpaperFragment, the screen for adding a skin.
 */
public class AddWallpaperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to provide both the toolbar and fragment_holder ids that are looked up
        // below.
        setContentView(R.layout.activity_browser);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only set once setSupportActionBar has run on the line before, so
        // these calls cannot move above it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new AddWallpaperBackClickListener(this));

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_holder, new AddWallpaperFragment()).commit();
    }
}
