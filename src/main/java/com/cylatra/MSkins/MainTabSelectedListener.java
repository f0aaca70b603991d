/*
 * Keeps the main view pager in step with the tab bar: selecting a tab moves the pager to that
 * tab's position, while unselect and reselect events are ignored.
 */
package com.cylatra.MSkins;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class MainTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

    final MainActivity activity;

    MainTabSelectedListener(MainActivity activity, ViewPager vp) {
        super(vp);
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Without a call to super, this line is the only thing that moves the pager.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }
}
