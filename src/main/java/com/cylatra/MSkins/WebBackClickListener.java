/*
 * Closes the web page screen when the toolbar's navigation button is tapped, returning to the
 * previous activity.
 */
package com.cylatra.MSkins;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
