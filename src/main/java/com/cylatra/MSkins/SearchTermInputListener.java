package com.cylatra.MSkins;

import com.cylatra.helpers.InputDialogFragment;

/**
 * The term typed in the dialog filters "My skins" by name.
 */
class SearchTermInputListener implements InputDialogFragment.PositiveButtonListener {

    final SearchClickListener host;

    SearchTermInputListener(SearchClickListener host) {
        this.host = host;
    }

    @Override
    public void onPositiveInput(String term) {
        this.host.fragment.searchParams.put("search", term);
        this.host.fragment.searchField.setText(term);
        this.host.fragment.loadLatestSkins();
    }
}
