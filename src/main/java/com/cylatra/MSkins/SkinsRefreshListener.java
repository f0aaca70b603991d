/*
 * A swipe-down on the refresh layout makes the wallpaper fragment load its latest skins again.
 */
package com.cylatra.MSkins;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SkinsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WallpaperFragment fragment;

    SkinsRefreshListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadLatestSkins();
    }
}
