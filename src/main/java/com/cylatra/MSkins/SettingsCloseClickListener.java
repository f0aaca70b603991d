/*
 * Closes the settings screen when its close control is tapped, finishing the activity.
 */
package com.cylatra.MSkins;

import android.view.View;

class SettingsCloseClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsCloseClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
