/*
 * Refreshes the profile fragment whenever the view it is attached to is clicked; it keeps no state
 * beyond that fragment.
 */
package com.cylatra.MSkins;

import android.view.View;

class ProfileActionClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    ProfileActionClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //when action is clicked, refresh the fragment
        fragment.refresh();
    }
}
