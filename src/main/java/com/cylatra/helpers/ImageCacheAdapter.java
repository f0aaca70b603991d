/*
 * In-memory bitmap cache for a Volley ImageLoader, keyed by the string Volley passes in. It is
 * backed by a BitmapLruCache built from RequestManager's static appContext.
 */
package com.cylatra.helpers;

import android.graphics.Bitmap;

class ImageCacheAdapter implements com.android.volley.toolbox.ImageLoader.ImageCache {

    final com.cylatra.helpers.RequestManager owner;

    private final androidx.collection.LruCache<String, Bitmap> bitmapCache;

    ImageCacheAdapter(com.cylatra.helpers.RequestManager owner) {
        this.owner = owner;
        // RequestManager.appContext must already be set; RequestManager's constructor assigns it
        // before building this adapter.
        this.bitmapCache = new com.cylatra.helpers.BitmapLruCache(com.cylatra.helpers.RequestManager.appContext);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return bitmapCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        bitmapCache.put(url, bitmap);
    }
}
