/*
 * After a successful splash login, opens the main screen as the root of a new task.
 */
package com.cylatra.MSkins;

import android.content.Intent;

class SplashLoginListener implements SessionManager.onLoginListener {

    final SplashLoginClickListener parent;

    SplashLoginListener(SplashLoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onLogin(String email, int id) {
        Intent intent = new Intent(parent.activity.context, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the splash screen and any other activities in
        // the task, so Back does not return to the login form.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        parent.activity.startActivity(intent);
    }
}
