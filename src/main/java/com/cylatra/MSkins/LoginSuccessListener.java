package com.cylatra.MSkins;

import android.content.Intent;

class LoginSuccessListener implements SessionManager.onLoginListener {
    final RegisterClickListener registerListener;

    LoginSuccessListener(RegisterClickListener registerClickListener) {
        registerListener = registerClickListener;
    }

    @Override
    public void onLogin(String access_token, int userId) {
        Intent myIntent = new Intent(registerListener.activity.context, MainActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        registerListener.activity.startActivity(myIntent);
    }
}
