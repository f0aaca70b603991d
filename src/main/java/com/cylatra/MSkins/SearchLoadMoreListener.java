/*
 * Appends a further page of search results: the refresh spinner stops, the new wallpapers are
 * added to the existing adapter, and the list is given that adapter again; an empty page only
 * stops the spinner.
 */
package com.cylatra.MSkins;

import android.util.Log;

import java.util.List;

class SearchLoadMoreListener implements Wallpaper.onMultipleDownloadedListener {

    final SearchFragment fragment;

    SearchLoadMoreListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<Wallpaper> downloaded, boolean loading) {
        Log.e("DOWNLOAD", "loadMore: " + downloaded.size());
        fragment.refreshLayout.setRefreshing(false);
        ((SkinsAdapter) (fragment.adapter)).addWallpapers(downloaded);
        // Passing false keeps the existing item views instead of removing and recycling them.
        fragment.recyclerView.swapAdapter(fragment.adapter, false);
    }

    @Override
    public void onEmpty() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
