/*
 * Shows a loaded user's name as the search screen's title.
 */
package com.cylatra.MSkins;

class SearchUserListener implements SessionManager.onUserListener {

    final SearchFragment fragment;

    SearchUserListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserLoaded(SessionManager user) {
        fragment.setTitleText(user.name);
    }
}
