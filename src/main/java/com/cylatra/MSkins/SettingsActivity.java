/*
 * Sets up the toolbar with an up arrow that closes the screen, then puts the settings fragment
 * into its holder.
 */
package com.cylatra.MSkins;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Hosts SettingsFragment (drawer item "Help & feedback"); the toolbar's back arrow closes it.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new SettingsCloseClickListener(this));

        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only when there is no saved state.
        if (savedInstanceState == null) {
            // The framework fragment manager is needed because PreferenceFragment is an
            // android.app fragment, not an androidx one.
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_holder, new SettingsFragment()).commit();
        }
    }
}
