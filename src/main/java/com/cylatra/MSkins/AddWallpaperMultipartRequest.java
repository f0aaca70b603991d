/*
 * Builds the multipart upload for a new wallpaper from the fragment's current state. Headers come
 * from the session's authorization map, the file part is the chosen bitmap encoded as JPEG, and
 * the text fields carry the name, the editor's HTML and one category id. Values are read from the
 * fragment when these methods are called, not when the request object is constructed.
 */
package com.cylatra.MSkins;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.cylatra.helpers.MultipartRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

class AddWallpaperMultipartRequest extends MultipartRequest {

    final AddWallpaperFragment fragment;

    AddWallpaperMultipartRequest(AddWallpaperFragment fragment, int method, String url,
                                 Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return SessionManager.authorization(fragment.context);
    }

    @Override
    protected Map<String, DataPart> getDataParts() {

        // The selected bitmap is uploaded as a JPEG
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality; the bitmap must be set when this runs.
        fragment.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] data = stream.toByteArray();

        Map<String, DataPart> params = new HashMap<>();
        params.put("image", new DataPart("image.jpg", data, "image/jpg"));

        return params;
    }

    @Override
    protected Map<String, String> getParams() {

        // Id 0 is sent when no valid category is selected, e.g. position -1 (no selection) or a
        // position at or past the end of the stored category list.
        int category = 0;

        if (fragment.categorySpinner.getSelectedItemPosition() >= 0
                && fragment.categories.size() > fragment.categorySpinner.getSelectedItemPosition())
            category = fragment.categories.get(fragment.categorySpinner.getSelectedItemPosition()).id;
        Map<String, String> params = new HashMap<>();
        params.put("name", fragment.nameField.getText().toString());
        params.put("text", fragment.editor.getHtml());
        // Only one category id is sent, under the array-style key, as its decimal text, e.g. 7
        // becomes "7".
        params.put("category[]", "" + category);
        return params;
    }
}
