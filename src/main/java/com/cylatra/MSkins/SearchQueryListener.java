/*
 * Runs a new search on each keystroke: every text change stores the query under "search" in the
 * fragment's params and refreshes, while submit adds nothing.
 */
package com.cylatra.MSkins;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final SearchFragment fragment;

    SearchQueryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.params.put("search", newText);
        fragment.refresh();
        // Returning false lets the SearchView apply its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
