/*
 * Closes the privacy screen when the toolbar's navigation button is tapped, returning to the
 * previous activity.
 */
package com.cylatra.MSkins;

import android.view.View;

class PrivacyBackClickListener implements View.OnClickListener {
    final PrivacyActivity activity;

    PrivacyBackClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
