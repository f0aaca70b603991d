/*
 * Handles a further-page skins load for WallpaperFragment: the spinner stops, and a non-empty page
 * is appended to the adapter already shown.
 */
package com.cylatra.MSkins;

import java.util.List;

/**
 * Appends a further page of the user's skins.
 */
class PagedSkinsCallback implements Wallpaper.onMultipleDownloadedListener {

    final WallpaperFragment fragment;

    PagedSkinsCallback(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<Wallpaper> list, boolean fromCache) {
        fragment.refreshLayout.setRefreshing(false);
        ((SkinsAdapter) (fragment.adapter)).addWallpapers(list);
        // Sets the same adapter again so the grid picks up the appended items.
        fragment.skinList.swapAdapter(fragment.adapter, false);
    }

    @Override
    public void onEmpty() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
