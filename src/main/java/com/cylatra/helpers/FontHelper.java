/*
 * Keeps one Typeface for each asset path in a static map for the life of the process, so later
 * calls share the instance made by the first call.
 */
package com.cylatra.helpers;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the assets folder, each loaded once and then kept.
 */
public class FontHelper {

    private static final Map<String, Typeface> cache = new HashMap<>();

    public static Typeface get(Context context, String asset) {
        // The lock makes sure that two threads asking for the same asset at once create it only
        // once.
        synchronized (cache) {
            Typeface typeface = cache.get(asset);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), asset);
                cache.put(asset, typeface);
            }
            return typeface;
        }
    }
}
