package com.cylatra.MSkins;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class ReportRequest extends StringRequest {
    final String message;
    final int itemId;
    final Map<String, String> headers;

    ReportRequest(int i, String s, Response.Listener listener, Response.ErrorListener errorListener, String message, int itemId1, Map<String, String> headers) {
        super(i, s, listener, errorListener);
        this.message = message;
        itemId = itemId1;
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        //Post parameters
        Map<String, String> params = new HashMap<>();
        params.put("message", message + "");
        params.put("itemid", itemId + "");
        return params;
    }
}
