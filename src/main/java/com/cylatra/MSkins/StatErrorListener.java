package com.cylatra.MSkins;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A stat that could not be sent is only logged.
 */
final class StatErrorListener implements Response.ErrorListener {

    StatErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
