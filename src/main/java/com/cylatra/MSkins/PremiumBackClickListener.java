/*
 * Finishes PremiumActivity when the view it is attached to is clicked, returning to the previous
 * screen.
 */
package com.cylatra.MSkins;

import android.view.View;

class PremiumBackClickListener implements View.OnClickListener {
    final PremiumActivity activity;

    PremiumBackClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
