package com.cylatra.MSkins;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class SearchActivity extends AppCompatActivity {
    Toolbar toolbar;
    //category id
    int categoryId;

    //id and color of category
    int colorId;
    int colorValue;
    String colorName;

    //user id
    int userId;

    /**
     * Puts the fragment into fragment_holder and invalidates the options menu so it is rebuilt for
     * that fragment.
     */
    public void showFragment(Fragment fragment) {
        //load the fragment into the layout
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_holder, fragment);
        fragmentTransaction.commit();
        //also invalidate the options in the tool bar.
        invalidateOptionsMenu();
    }

    /**
     * Switches the toolbar's context to the light overlay so its text turns dark. It is called
     * before setSupportActionBar.
     */
    public void applyTheme() {

        toolbar.getContext().setTheme(R.style.ThemeOverlay_AppCompat_Light);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browser);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //get the category id from the intent
        categoryId = getIntent().getIntExtra("Category_id", 0);

        //get color theme as part of the intent
        //if the color values are not set, then no color theme is set
        colorId = getIntent().getIntExtra("color_id", 0);
        // A missing color_id reads as 0, which everywhere below means no color theme.
        colorValue = getIntent().getIntExtra("color_color", 0);
        colorName = getIntent().getStringExtra("color_name");

        //get user ID (owner) from intent
        userId = getIntent().getIntExtra("user_id", 0);

        //create a bundle and add the category id
        Bundle bundle = new Bundle();
        // Only the color id and name reach the fragment. colorValue is used here for the bars and
        // the toolbar.
        bundle.putInt("Category_id", categoryId);
        //add color details to bundle
        bundle.putInt("color_id", colorId);
        bundle.putString("color_name", colorName);
        bundle.putInt("user_id", userId);

        //instantiate the fragment using the bundle
        Fragment fragment = new com.cylatra.MSkins.SearchFragment();
        fragment.setArguments(bundle);
        showFragment(fragment);

        //apply the color to navigation bar and status bar if necessary
        if (colorId != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window bar colors need Lollipop or later. Both bars get a darkened shade of the
            // category color.
            getWindow().setNavigationBarColor(SkinColor.darken(colorValue));
            getWindow().setStatusBarColor(SkinColor.darken(colorValue));
        }

        toolbar = findViewById(R.id.toolbar);
        // Light category colors get the light overlay so the toolbar text stays readable.
        if (colorId != 0 && !SkinColor.isDark(colorValue)) {
            //change toolbar text to dark
            applyTheme();
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //set toolbar listener
        //if the back button is clicked, navigate to the previous activity
        toolbar.setNavigationOnClickListener(new SearchCloseClickListener(this));

        if (colorId != 0) {
            toolbar.setBackgroundColor(colorValue);
        }

    }
}
