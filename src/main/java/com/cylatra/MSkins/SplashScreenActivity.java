/*
 * Builds the start screen by giving each of its buttons its own click listener and a touch
 * listener, then registers the Facebook login callback. Each listener receives this activity and
 * does its work there. The Facebook result comes back to this activity as an activity result,
 * which onActivityResult passes on to the callback manager.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;

/**
 * The launcher: log in by e-mail and password or by Facebook, open the registration, or skip to
 * the main screen without an account.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate, so it is null before then.
     */
    FragmentActivity context;

    /**
     * Created in onCreate, so it exists before onActivityResult needs it when the Facebook login
     * returns.
     */
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        context = this;

        //request only portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        EditText emailField = findViewById(R.id.email_field);
        EditText passwordField = findViewById(R.id.password_field);

        Button loginButton = findViewById(R.id.login_button);
        // The listener gets the two fields rather than their text, so it can read whatever the
        // user has typed by the time of the tap.
        loginButton.setOnClickListener(new SplashLoginClickListener(this, emailField, passwordField));
        loginButton.setOnTouchListener(new SplashTouchListener(this));

        TextView registerButton = findViewById(R.id.register_button);
        registerButton.setOnClickListener(new SplashRegisterClickListener(this));
        registerButton.setOnTouchListener(new SplashTextColorTouchListener(this));

        TextView skipButton = findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new SplashMainClickListener(this));
        skipButton.setOnTouchListener(new SplashTextColorTouchListener(this));

        //the Facebook SDK delivers its log-in result through the callback manager
        callbackManager = CallbackManager.Factory.create();
        LoginButton facebookButton = findViewById(R.id.facebook_login_button);
        facebookButton.registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Facebook SDK, which matches it to the login button's request and
        // reports it to FacebookLoginCallback; without this call the login never reports back.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
