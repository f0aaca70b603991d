/*
 * Skin color model plus helpers. fetchColors queues a Volley GET to api/colors with query params
 * and a ResponseCache, and the color listeners receive the reply; parseColors turns a JSON array
 * into SkinColor objects for the callback. isDark and darken work on packed ARGB ints.
 */
package com.cylatra.MSkins;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.cylatra.helpers.RequestManager;
import com.cylatra.helpers.ResponseCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkinColor {
    public int id;
    public String colorName;
    public String colorCode;

    public static boolean isDark(int color) {
        // Darkness is one minus weighted luminance; pure red gives 1 - 0.299 = 0.701, dark, while
        // white gives 0, light, and exactly 0.5 counts as dark.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5)
            return false;
        else
            return true;
    }

    public int toColor() {
        // colorCode holds hex digits without "#"; a malformed code makes parseColor throw
        // IllegalArgumentException.
        return Color.parseColor("#" + colorCode);
    }

    interface onMultipleDownloadedListener {
        void onColorsLoaded(List<SkinColor> colorList);
    }

    public static void fetchColors(FragmentActivity activity, onMultipleDownloadedListener callback) {
        // Same request with an empty parameter map, so the query after "?" is built from no
        // params.
        fetchColors(activity, new HashMap<String, String>(), callback);
    }

    public SkinColor() {
        colorName = "White";
        colorCode = "ffffff";
    }

    public SkinColor(JSONObject json) {
        // If a key is missing or mistyped, fields read before the failure keep their values and
        // the rest stay at defaults, id 0 and names null.
        try {
            id = json.getInt("id");
            colorName = json.getString("colorname");
            colorCode = json.getString("code");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void fetchColors(final FragmentActivity activity, Map<String, String> params, final onMultipleDownloadedListener callback) {
        //Volley rquest Queue
        RequestQueue queue = RequestManager.getInstance(activity).getRequestQueue();

        //Request URL
        String url = AppConfig.serverUrl + "api/colors/?" + ViewUtils.buildQuery(params);

        //Response cache
        final ResponseCache cache = new ResponseCache(activity);

        //Volley Request
        StringRequest stringRequest = new StringRequest(url, new ColorsResponseListener(cache, url, callback),
                new ColorsErrorListener(cache, url, callback, activity));

        //Make Request
        queue.add(stringRequest);
    }

    /**
     * A JSONException anywhere stops the loop, so the callback is never called; entries with bad
     * fields still enter the list.
     */
    public static void parseColors(String response, onMultipleDownloadedListener callback) {
        try {
            System.out.println(response);
            JSONArray resArray = new JSONArray(response);

            System.out.println(resArray.toString(2));

            List<SkinColor> colorList = new ArrayList<>();
            for (int i = 0; i < resArray.length(); i++) {
                JSONObject json = resArray.getJSONObject(i);
                SkinColor color = new SkinColor(json);
                colorList.add(color);
            }
            callback.onColorsLoaded(colorList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Darkens the red, green and blue channels; alpha is kept as it is
    public static int darken(int color) {
        // Each channel is scaled by 0.8 and truncated: 0xFF808080 gives 128 * 0.8 = 102.4, so 102,
        // returning 0xFF666666.
        float factor = 0.8f;
        int a = (color >> 24) & 0xff;
        int r = (int) (((color >> 16) & 0xff) * factor);
        int g = (int) (((color >> 8) & 0xff) * factor);
        int b = (int) ((color & 0xff) * factor);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
