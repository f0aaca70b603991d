/*
 * Opens the main screen from the splash screen as the root of a fresh task.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;

class SplashMainClickListener implements View.OnClickListener {

    final SplashScreenActivity activity;

    SplashMainClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MainActivity.class);
        // The flag pair clears the task first, so the splash screen is not left behind for Back to
        // return to.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
