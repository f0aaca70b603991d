/*
 * Volley string request whose headers are exactly the map given at construction, in place of what
 * Request.getHeaders returns by default.
 */
package com.cylatra.MSkins;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * A string request that sends the given headers, such as SessionManager.authorization.
 */
class AuthorizedStringRequest extends StringRequest {
    final Map<String, String> headers;

    AuthorizedStringRequest(int method, String url, Map<String, String> headers,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The stored map itself is returned, so any later change the caller makes to it reaches
        // this request.
        return headers;
    }
}
