package com.cylatra.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last text the server gave for each URL, and the last user record fetched for each e-mail,
 * kept in SharedPreferences so they outlive the process.
 */
public class ResponseCache {

    private static final String RESPONSES = "cached_responses";
    private static final String USERS = "cached_users";

    private final Context context;

    public ResponseCache(Context context) {
        this.context = context;
    }

    public void saveResponse(String url, String body) {
        store(RESPONSES).edit().putString(url, body).apply();
    }

    /** The saved response for this url, or null when there is none. */
    public String getSavedResponse(String url) {
        return store(RESPONSES).getString(url, null);
    }

    public void saveUser(String email, String json) {
        store(USERS).edit().putString(email, json).apply();
    }

    /** The saved user record for this e-mail, or null when there is none. */
    public String getCachedUser(String email) {
        return store(USERS).getString(email, null);
    }

    private SharedPreferences store(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
