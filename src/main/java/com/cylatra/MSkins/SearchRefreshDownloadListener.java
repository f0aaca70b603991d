/*
 * Replaces the search results after a refresh: the spinner stops, the downloaded list becomes the
 * fragment's items, and the loading flag reported by the download is stored; an empty result
 * clears the list.
 */
package com.cylatra.MSkins;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class SearchRefreshDownloadListener implements Wallpaper.onMultipleDownloadedListener {

    final SearchFragment fragment;

    SearchRefreshDownloadListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<Wallpaper> downloaded, boolean loading) {
        Log.e("DOWNLOAD", "refresh: " + downloaded.size());
        fragment.refreshLayout.setRefreshing(false);
        fragment.setItems(downloaded);
        fragment.loading = loading;
    }

    @Override
    public void onEmpty() {
        fragment.refreshLayout.setRefreshing(false);
        // A new empty list is set so earlier results do not stay on screen; the loading flag is
        // left as it was.
        fragment.setItems(new ArrayList<>());
    }
}
