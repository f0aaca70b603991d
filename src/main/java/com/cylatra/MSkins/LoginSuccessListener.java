/*
 * Login callback that sends the user to MainActivity once registration or Facebook login succeeds.
 * Each constructor fills exactly one source field and sets the other to null, and onLogin chooses
 * which activity to start from by checking which field is set.
 */
package com.cylatra.MSkins;

import android.content.Intent;

/**
 * After login, MainActivity opens in a fresh task with the old one cleared, so Back won't return
 * to the splash screen.
 */
class LoginSuccessListener implements SessionManager.onLoginListener {
    final RegisterClickListener registerListener;

    final FacebookLoginCallback host;

    LoginSuccessListener(RegisterClickListener registerClickListener) {
        registerListener = registerClickListener;
        host = null;
    }

    LoginSuccessListener(FacebookLoginCallback host) {
        this.host = host;
        registerListener = null;
    }

    @Override
    public void onLogin(String access_token, int userId) {
        // An instance built from a RegisterClickListener starts from the RegisterActivity;
        // otherwise host must be non-null, and its activity is used.
        if (registerListener != null) {
            Intent myIntent = new Intent(registerListener.activity.context, MainActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            registerListener.activity.startActivity(myIntent);
        } else {

            Intent toMain = new Intent(this.host.activity.context, MainActivity.class);
            toMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            host.activity.startActivity(toMain);

        }
    }
}
