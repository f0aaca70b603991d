package com.cylatra.MSkins;

import java.util.List;

class BookmarkListListener implements Wallpaper.onMultipleDownloadedListener {

    final BookmarkFragment fragment;

    BookmarkListListener(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Gets the list of wallpapers back, stops the refresh indicator and shows the list.
     */
    @Override
    public void onLoaded(List<Wallpaper> list, boolean fromCache) {
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        this.fragment.showWallpapers(list);
    }

    @Override
    public void onEmpty() {
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }
	
}
