/*
 * POST request for item reports that sends the message and item id as form parameters, with the
 * given headers passed to AuthorizedStringRequest.
 */
package com.cylatra.MSkins;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class ReportRequest extends AuthorizedStringRequest {
    final String message;
    final int itemId;

    ReportRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String message, int itemId, Map<String, String> headers) {
        super(method, url, headers, listener, errorListener);
        this.message = message;
        this.itemId = itemId;
    }

    @Override
    protected Map<String, String> getParams() {
        //Post parameters
        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null message into the text "null" instead of putting a
        // null value in the map.
        params.put("message", message + "");
        params.put("itemid", itemId + "");
        return params;
    }
}
