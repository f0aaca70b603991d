package com.cylatra.MSkins;

import android.content.Intent;

/**
 * After login, MainActivity opens in a fresh task with the old one cleared, so Back won't return
 * to the splash screen.
 */
class LoginSuccessListener implements SessionManager.onLoginListener {

    final FacebookLoginCallback host;

    LoginSuccessListener(FacebookLoginCallback host) {
        this.host = host;
    }

    @Override
    public void onLogin(String auth_token, int id) {

        Intent toMain = new Intent(this.host.activity.context, MainActivity.class);
        toMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        host.activity.startActivity(toMain);

    }

}
