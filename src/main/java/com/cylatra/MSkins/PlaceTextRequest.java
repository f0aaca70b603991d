/*
 * A Volley string request, sent through AuthorizedStringRequest with the given headers, that
 * carries a text and a place id as form parameters.
 */
package com.cylatra.MSkins;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PlaceTextRequest extends AuthorizedStringRequest {

    final String text;
    final int placeId;

    PlaceTextRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                     String text, int placeId, Map<String, String> headers) {

        super(method, url, headers, listener, errorListener);

        this.text = text;
        this.placeId = placeId;

    }

    /**
     * Builds a fresh map on each call. The int id becomes its decimal string, so placeId 42 is
     * sent as "42".
     */
    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("text", this.text);
        params.put("placeid", "" + this.placeId);

        return params;

    }

}
