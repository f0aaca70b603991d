/*
 * Clickable text span on the register screen that opens WebActivity on the server's privacy policy
 * page.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class PrivacyPolicySpan extends ClickableSpan {
    final RegisterActivity activity;

    PrivacyPolicySpan(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        // Code to start privacy policy
        Intent myIntent = new Intent(activity.context, WebActivity.class);
        // The address is the configured server URL plus "privacypolicy"; the title extra is read
        // from a string resource.
        myIntent.putExtra("url", AppConfig.serverUrl + "privacypolicy");
        myIntent.putExtra("title", activity.getString(R.string.title_privacy_policy));
        activity.startActivity(myIntent);
    }
}
