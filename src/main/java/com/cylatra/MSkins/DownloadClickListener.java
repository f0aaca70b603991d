/*
 * Download button of the profile screen: passes the tap to ProfileFragment.saveImage, which does
 * the saving.
 */
package com.cylatra.MSkins;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    DownloadClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.saveImage();
    }
}
