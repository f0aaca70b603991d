package com.cylatra.MSkins;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.helpers.EndlessScrollListener;

class SkinsPagingListener extends EndlessScrollListener {

    final WallpaperFragment fragment;

    SkinsPagingListener(WallpaperFragment fragment, RecyclerView.LayoutManager llm, int threshold) {
        super(llm, threshold);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // loadSkinsPage hands its argument to Wallpaper.loadList as the offset, so the next page
        // starts after the skins already shown (as SearchScrollListener does).
        fragment.loadSkinsPage(fragment.skins.size());
    }
}
