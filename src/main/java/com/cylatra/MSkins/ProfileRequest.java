/*
 * Builds the profile-update request. The parent gets POST, the URL and the authorization headers.
 * This class supplies the form body from its three fields as UTF-8 bytes.
 */
package com.cylatra.MSkins;

import com.android.volley.Response;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the new e-mail, password and name as a form, with the current log-in in the headers, and
 * reads the JSON answer.
 */
final class ProfileRequest extends AuthorizedJsonRequest {
    final String email;
    final String password;
    final String name;

    ProfileRequest(String url, Map<String, String> headers, String email, String password, String name,
                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, headers, listener, errorListener);
        this.email = email;
        this.password = password;
        this.name = name;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public byte[] getBody() {
        //Post parameters
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("name", name);
        try {
            // The keys are email, password and name. A HashMap keeps no order, so the field order
            // in the body may vary.
            return ViewUtils.buildQuery(params).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this return is not reached in practice.
            return null;
        }
    }
}
