/*
 * Handles the result of a Facebook login. On success it takes the SDK's current access token and
 * passes it, with the splash activity's context, to SessionManager.facebookLogin. A
 * LoginSuccessListener that holds this callback handles the outcome. Errors and cancellation do
 * nothing here.
 */
package com.cylatra.MSkins;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final SplashScreenActivity activity;

    FacebookLoginCallback(SplashScreenActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {

        // The token is read from the SDK's current access token, not from loginResult.
        String auth_token = com.facebook.AccessToken.getCurrentAccessToken().getToken();

        LoginSuccessListener listener = new LoginSuccessListener(this);

        SessionManager.facebookLogin(this.activity.context, auth_token, listener);

    }

    @Override
    public void onError(FacebookException exception) {}

    @Override
    public void onCancel() {}

}
