package com.cylatra.MSkins;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class ProfileActivity extends AppCompatActivity {
    FragmentActivity activity;

    EditText emailField;
    Button saveButton;


    /**
     * Relies on activity being set, so it must run after onCreate has assigned it.
     */
    public void checkSession() {
        //load the profile of the signed in user
        SessionManager.fetchProfile(activity, new ProfileSessionListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);
        activity = this;

        //request only portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //set the toolbar as the actionbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //when back, return to main screen
        toolbar.setNavigationOnClickListener(new ProfileBackClickListener(this));

        emailField = findViewById(R.id.email_field);
        // Password and name stay local and go only to the save listener, while emailField is kept
        // as a field.
        EditText passwordField = findViewById(R.id.password_field);
        EditText nameField = findViewById(R.id.name_field);
        saveButton = findViewById(R.id.save_button);

        //when submit is clicked, send the fields to the listener
        saveButton.setOnClickListener(new ProfileSaveClickListener(this, passwordField, nameField));

        // Runs last, after every field and the save listener are in place.
        checkSession();
    }
}
