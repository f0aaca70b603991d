/*
 * Each tap calls downloadSkin with the mode string "save"; the listener changes neither the
 * fragment nor saveButton itself.
 */
package com.cylatra.MSkins;

import android.view.View;
import android.widget.TextView;

/**
 * Saves the skin file to the MSkins folder.
 */
class SaveClickListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final TextView saveButton;

    SaveClickListener(ProfileFragment fragment, TextView saveButton) {
        this.fragment = fragment;
        this.saveButton = saveButton;
    }

    @Override
    public void onClick(View view) {
        fragment.downloadSkin("save");
    }
}
