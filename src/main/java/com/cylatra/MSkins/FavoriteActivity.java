/*
 * Sets up the toolbar with an up arrow wired to FavoriteBackClickListener, and places the
 * favourites fragment on first creation only.
 */
package com.cylatra.MSkins;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Hosts BookmarkFragment (the favourites, drawer item "Collection"); the toolbar's back arrow
 * closes it.
 */
public class FavoriteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new FavoriteBackClickListener(this));

        // Skipped on recreation because the fragment manager restores the fragment itself. Using
        // replace rather than add also clears anything already in fragment_holder.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_holder, new BookmarkFragment()).commit();
        }
    }
}
