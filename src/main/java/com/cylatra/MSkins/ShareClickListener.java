/*
 * Forwards a tap on its view to the profile fragment's prepareShareFile, which does the actual
 * work.
 */
package com.cylatra.MSkins;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    ShareClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.prepareShareFile();
    }
}
