package com.cylatra.MSkins;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * A JSON request (with no body unless a subclass gives one) that sends the given headers, such as SessionManager.authorization.
 */
class AuthorizedJsonRequest extends JsonObjectRequest {
    final Map<String, String> headers;

    AuthorizedJsonRequest(int method, String url, Map<String, String> headers,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
