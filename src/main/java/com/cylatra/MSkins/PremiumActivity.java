package com.cylatra.MSkins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cylatra.helpers.InAppBillingManager;

/**
 * Offers the premium purchase. The billing manager is created in onCreate and released in
 * onDestroy.
 */
public class PremiumActivity extends AppCompatActivity {

    //various objects needed by this activity
    InAppBillingManager billing;
    Context context;
    Activity activity;

    /**
     * Results go only to the billing manager; super.onActivityResult is not called here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //pass this activity result to the billing manager.
        billing.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        activity = this;

        //set content view
        setContentView(R.layout.activity_premium);
        //request only portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //set the toolbar as the actionbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //enable the back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //if the back button is clicked, navigate to the previous activity
        toolbar.setNavigationOnClickListener(new PremiumBackClickListener(this));

        //initialize the billing manager with its listeners
        billing = new InAppBillingManager(activity, new BillingReadyListener(this), new PurchaseFinishedListener(this), new ConsumeFinishedListener(this), "");

        //set the font for the text view
        TextView textView = findViewById(R.id.text_view);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");
        textView.setTypeface(typeface);

        //make the purchase button launch the purchase dialog
        Button premiumButton = findViewById(R.id.premium_button);
        premiumButton.setOnClickListener(new PremiumClickListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // billing is null only if onCreate did not get as far as creating it.
        if (billing != null) {
            billing.release();
        }
    }
}
