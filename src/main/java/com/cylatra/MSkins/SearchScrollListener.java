/*
 * Loads more search results as the list nears its end, with the nearness threshold handled by
 * EndlessScrollListener.
 */
package com.cylatra.MSkins;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatra.helpers.EndlessScrollListener;

class SearchScrollListener extends EndlessScrollListener {

    final SearchFragment fragment;

    SearchScrollListener(SearchFragment fragment, RecyclerView.LayoutManager llm, int threshold) {
        super(llm, threshold);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // The current item count is passed on, e.g. 40 when 40 results are shown; the page number
        // from the base class is not used.
        fragment.loadMore(fragment.items.size());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

}
