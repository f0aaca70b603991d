/*
 * Finishes CategoryActivity when the view it is attached to is clicked.
 */
package com.cylatra.MSkins;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {
    final CategoryActivity activity;

    CategoryBackClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ends only this activity, so the screen beneath it shows again.
        activity.finish();
    }
}
