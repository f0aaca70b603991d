/*
 * Shows a looked-up category name as the search screen's title.
 */
package com.cylatra.MSkins;

class SearchNameListener implements Category.onNameFoundListener {

    final SearchFragment fragment;

    SearchNameListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNameFound(String name) {
        fragment.setTitleText(name);
    }
}
