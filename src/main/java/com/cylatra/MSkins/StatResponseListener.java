package com.cylatra.MSkins;

import com.android.volley.Response;

/**
 * A stat is only counted on the server; its answer is not used.
 */
final class StatResponseListener implements Response.Listener<String> {

    StatResponseListener() {
    }

    @Override
    public void onResponse(String responseString) {
        // the response is not used
    }
}
