package com.cylatra.MSkins;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts "text" and "placeid" as form fields. The id is sent as a decimal string, so 42 becomes
 * "42".
 */
final class PlaceTextRequest extends com.android.volley.toolbox.StringRequest {

    final String text;
    final int placeId;
    final Map<String, String> headers;

    PlaceTextRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                     String text, int placeId, Map<String, String> headers) {

        super(method, url, listener, errorListener);

        this.text = text;
        this.placeId = placeId;
        this.headers = headers;

    }

    @Override
    public Map<String, String> getHeaders() {

        return this.headers;

    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("text", this.text);
        params.put("placeid", "" + this.placeId);

        return params;

    }

}
