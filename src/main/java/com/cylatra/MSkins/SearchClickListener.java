/*
 * Builds and shows a new input dialog on every tap, with labels from the fragment's strings. The
 * entered term goes to SearchTermInputListener, which reaches the fragment through this listener.
 */
package com.cylatra.MSkins;

import android.view.View;

import com.cylatra.helpers.InputDialogFragment;

/**
 * Asks for a search term; SearchTermInputListener reloads "My skins" with it.
 */
class SearchClickListener implements View.OnClickListener {

    final WallpaperFragment fragment;

    SearchClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputDialogFragment dialogFragment = new InputDialogFragment();

        dialogFragment.configureWithInput(this.fragment.getString(R.string.hint_search),
                null,
                this.fragment.getString(R.string.name),
                this.fragment.getString(R.string.ok_button),
                this.fragment.getString(R.string.cancel_button),
                this.fragment.getActivity()
        );

        dialogFragment.setPositiveListener(new SearchTermInputListener(this));

        // The dialog uses the hosting activity's fragment manager, so getActivity() must not be
        // null when the tap arrives.
        dialogFragment.show(this.fragment.getActivity().getSupportFragmentManager(), this.fragment
                .getString(R.string.hint_search));
    }
}
