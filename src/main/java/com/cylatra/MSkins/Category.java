package com.cylatra.MSkins;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.cylatra.helpers.RequestManager;
import com.cylatra.helpers.ResponseCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category {
    public int id;
    public int parentId;
    public String name;
    public String description;
    public String icon; //icon name
    public String imageUrl;
    public boolean isCategoryGroup;

    /**
     * Fields are read in order, and any failure stops the rest, leaving them at their defaults of
     * 0, false or null. isCategoryGroup is true only for the value 1.
     */
    public Category(JSONObject jsonObject) {
        try {
            //create the category using the supplied json object
            id = jsonObject.getInt("id");
            parentId = jsonObject.getInt("parent");
            isCategoryGroup = jsonObject.getInt("is_category_group") == 1;
            name = jsonObject.getString("name");
            icon = jsonObject.getString("icon");
            description = jsonObject.getString("description");
            // image may be a plain file name or a JSON array of names. A plain "a.png" gives
            // serverUrl + "uploads/a.png"; the JSONArray parse then throws and is caught with that
            // URL already set. An array with "b.png" first gives uploads/b.png, and an empty array
            // keeps the raw text.
            imageUrl = AppConfig.serverUrl + "uploads/" + jsonObject.getString("image");
            JSONArray imageJson = new JSONArray(jsonObject.getString("image"));
            if (imageJson.length() > 0) {
                imageUrl = AppConfig.serverUrl + "uploads/" + imageJson.getString(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void search(Context context, String term, onCategoriesDownloadedListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("search", term);
        fetch(context, params, listener);
    }

    public static void lookupName(Context context, int id, onNameFoundListener listener) {
        // Searches with an empty term and lets CategoryNameListener match the id.
        search(context, "", new CategoryNameListener(id, listener));
    }

    /**
     * Every call uses the app's one request queue (RequestManager). Both listeners get the
     * same response cache and url, so the error path can read the cached response for that url.
     */
    public static void fetch(Context context, Map<String, String> params, onCategoriesDownloadedListener listener) {
        //the app's request queue, started once from the context.
        RequestQueue queue = RequestManager.getInstance(context).getRequestQueue();
        final String url = AppConfig.serverUrl + "api/categories?" + ViewUtils.buildQuery(params);
        //cache shared by both listeners for this url
        ResponseCache cache = new ResponseCache(context);
        //create the request.
        com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(url,
                new CategoriesResponseListener(cache, url, listener),
                new CategoriesErrorListener(cache, url, listener));

        //queue the request
        queue.add(stringRequest);
    }


    /**
     * The response must be a JSON array, and an empty one delivers an empty list. On a
     * JSONException neither callback runs. A non-object element aborts the whole parse, while a
     * bad field only leaves that category partly filled.
     */
    public static void parse(String response, onCategoriesDownloadedListener listener) {
        try {
            //get the json array from the response
            JSONArray jsonArray = new JSONArray(response);
            //get the list of categories
            List<Category> categories = new ArrayList<>();
            //populate this list using the individual object responses from JSON array
            for (int i = 0; i < jsonArray.length(); i++) {
                //retrieve each JSON object within JSONArray
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                categories.add(new Category(jsonObject));
            }
            listener.onCategoriesDownloaded(categories);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    interface onCategoriesDownloadedListener {
        void onCategoriesDownloaded(List<Category> result);

        void onError();
    }

    interface onNameFoundListener {
        void onNameFound(String name);
    }
}
