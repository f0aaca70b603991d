package com.cylatra.MSkins;

import android.util.Log;

import java.util.List;

class SearchLoadMoreListener implements Wallpaper.onMultipleDownloadedListener {

    final SearchFragment fragment;

    SearchLoadMoreListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloaded(List<Wallpaper> downloaded, boolean loading) {
        Log.e("DOWNLOAD", "loadMore: " + downloaded.size());
        fragment.refreshLayout.setRefreshing(false);
        ((SkinsAdapter) (fragment.adapter)).addItems(downloaded);
        fragment.recyclerView.a(fragment.adapter, false);
    }

    @Override
    public void onError() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
