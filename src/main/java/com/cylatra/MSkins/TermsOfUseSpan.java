/*
 * Clickable text on the registration screen that opens the server's terms page in WebActivity,
 * under the terms-of-use title.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class TermsOfUseSpan extends ClickableSpan {
    final RegisterActivity activity;

    TermsOfUseSpan(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        // Code to start terms of use
        Intent myIntent = new Intent(activity.context, WebActivity.class);
        // WebActivity reads these two extras under the same keys.
        myIntent.putExtra("url", AppConfig.serverUrl + "terms");
        myIntent.putExtra("title", activity.getString(R.string.title_terms_of_use));
        activity.startActivity(myIntent);
    }
}
