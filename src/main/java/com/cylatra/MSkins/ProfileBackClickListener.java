package com.cylatra.MSkins;

import android.view.View;

/**
 * Closes only this activity, returning to the main screen that opened it.
 */
class ProfileBackClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileBackClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
