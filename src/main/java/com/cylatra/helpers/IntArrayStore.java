package com.cylatra.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A list of ints per key, kept in SharedPreferences as a JSON array. get never returns null; a key
 * with nothing stored gives an empty array.
 */
public class IntArrayStore {

    private static final String PREFS = "int_arrays";

    public static int[] get(String key, Context context) {
        String stored = prefs(context).getString(key, null);
        if (stored == null) {
            return new int[0];
        }
        try {
            JSONArray array = new JSONArray(stored);
            int[] result = new int[array.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = array.getInt(i);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return new int[0];
        }
    }

    public static void add(int value, String key, Context context) {
        int[] old = get(key, context);
        JSONArray array = new JSONArray();
        for (int item : old) {
            array.put(item);
        }
        array.put(value);
        save(array, key, context);
    }

    /** Removes the item at this index (not the item with this value). */
    public static void removeAt(int index, String key, Context context) {
        int[] old = get(key, context);
        JSONArray array = new JSONArray();
        for (int i = 0; i < old.length; i++) {
            if (i != index) {
                array.put(old[i]);
            }
        }
        save(array, key, context);
    }

    private static void save(JSONArray array, String key, Context context) {
        prefs(context).edit().putString(key, array.toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
