/*
 * Opens the registration screen on top of the splash screen, which stays in the task, so Back
 * returns to it.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;

class SplashRegisterClickListener implements View.OnClickListener {

    final SplashScreenActivity activity;

    SplashRegisterClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
