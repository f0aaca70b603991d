/*
 * A tap finishes the InfoActivity and closes it; the view is not used.
 */
package com.cylatra.MSkins;

import android.view.View;

class InfoCloseClickListener implements View.OnClickListener {

    final InfoActivity activity;

    InfoCloseClickListener(InfoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        this.activity.finish();

    }

}
