/*
 * Handles a first-page skins load for WallpaperFragment: in either outcome the pull-to-refresh
 * spinner stops and the shown list is replaced.
 */
package com.cylatra.MSkins;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the first page of the user's skins.
 */
class LatestSkinsCallback implements Wallpaper.onMultipleDownloadedListener {

    final WallpaperFragment fragment;

    LatestSkinsCallback(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<Wallpaper> list, boolean fromCache) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.showSkins(list);
    }

    @Override
    public void onEmpty() {
        fragment.refreshLayout.setRefreshing(false);
        // An empty result still replaces the list, so any skins shown before are cleared.
        fragment.showSkins(new ArrayList<Wallpaper>());
    }
}
