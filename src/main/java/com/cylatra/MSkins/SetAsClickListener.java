/*
 * Forwards a tap on its view to the profile fragment's prepareSetAs, which does the actual work.
 */
package com.cylatra.MSkins;

import android.view.View;

class SetAsClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    SetAsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.prepareSetAs();
    }
}
