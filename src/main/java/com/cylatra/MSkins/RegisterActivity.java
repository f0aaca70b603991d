/*
 * Builds the registration screen. It shows the logo and passes the name, email and password fields
 * to a RegisterClickListener on the submit button. It also labels the terms checkbox with a
 * sentence in which the terms-of-use and privacy-policy titles carry their own spans. The span
 * positions come from integer resources rather than from searching the text, so they depend on how
 * the register_statement string is laid out.
 */
package com.cylatra.MSkins;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RegisterActivity extends AppCompatActivity {
    FragmentActivity activity;
    FragmentActivity context;

    CheckBox termsCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);


        ImageView logoImage = findViewById(R.id.logo);
        activity = this;
        context = this;
        //load the logo
        RequestCreator logoRequest =
                Picasso.with(this).load(R.drawable.branding);
        // fit() scales the logo to the image view's size, so Picasso waits until the view has been
        // measured before loading.
        logoRequest.fit();
        logoRequest.into(logoImage);
        logoImage.setVisibility(View.VISIBLE);
        //request only portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        EditText nameField = findViewById(R.id.name_field);
        EditText emailField = findViewById(R.id.email_field);
        EditText passwordField = findViewById(R.id.password_field);

        termsCheckBox = findViewById(R.id.checkBoxTerms);
        Button submitButton = findViewById(R.id.register_button);

        //show the text of terms
        //create a clickable text view.

        TermsOfUseSpan termsSpanner = new TermsOfUseSpan(this);
        PrivacyPolicySpan policySpanner = new PrivacyPolicySpan(this);

        // The privacy span starts at statement_offset plus the terms title length plus and_offset.
        // For example, with an offset of 10, a 12-character terms title and an and_offset of 5,
        // the terms span covers 10 to 22 and the privacy span starts at 27.
        String termsOfUse = getString(R.string.terms_of_use);
        String privacyPolicy = getString(R.string.privacy_policy);
        //create string builder by links
        String registerStatement = getString(R.string.register_statement, termsOfUse, privacyPolicy);
        SpannableStringBuilder checkboxString = new SpannableStringBuilder(registerStatement);

        // statement_offset is the character index where the terms title begins in the formatted
        // sentence; if the string resource changes, this offset must change with it, or the spans
        // cover the wrong text.
        int statement_offset = getResources().getInteger(R.integer.statement_offset);

        //get spans of terms of use
        checkboxString.setSpan(termsSpanner, statement_offset,
                statement_offset + termsOfUse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //get span of privacy policy
        checkboxString.setSpan(policySpanner,
                statement_offset + termsOfUse.length() +
                        getResources().getInteger(R.integer.and_offset),
                statement_offset + termsOfUse.length() +
                        getResources().getInteger(R.integer.and_offset) +
                        privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //set the span text to the check box as its text
        TextView checkBoxLabel = findViewById(R.id.checkboxLabel);
        // The label receives the spannable built above, so both spans travel with the text.
        checkBoxLabel.setText(checkboxString);
        //make the span clickable
        checkBoxLabel.setMovementMethod(LinkMovementMethod.getInstance());
        //if submit button click,
        submitButton.setOnClickListener(new RegisterClickListener(this, emailField, passwordField, nameField));

    }
}
