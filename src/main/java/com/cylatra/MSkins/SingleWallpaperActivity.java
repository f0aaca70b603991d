package com.cylatra.MSkins;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages through the skins whose ids it is given, one ProfileFragment per skin, starting at the
 * given position.
 */
public class SingleWallpaperActivity extends AppCompatActivity {

    /** int[]: the ids of the skins to page through. */
    public static final String EXTRA_IDS = "ids";

    /** int: the index in EXTRA_IDS of the skin shown first. */
    public static final String EXTRA_POSITION = "position";

    /** int: the skin id in a ProfileFragment's arguments. */
    public static final String EXTRA_ID = "id";

    int[] ids;

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_wallpaper);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ids = getIntent().getIntArrayExtra(EXTRA_IDS);

        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new ProfilePagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private class ProfilePagerAdapter extends FragmentStatePagerAdapter {

        ProfilePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return ids.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fr = new ProfileFragment();
            Bundle args = new Bundle();
            args.putInt(EXTRA_ID, ids[position]);
            fr.setArguments(args);
            return fr;
        }
    }
}
