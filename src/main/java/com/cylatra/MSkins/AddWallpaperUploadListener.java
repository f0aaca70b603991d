/*
 * Handles a successful wallpaper upload by showing a long success toast and closing the hosting
 * activity.
 */
package com.cylatra.MSkins;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class AddWallpaperUploadListener implements Response.Listener<NetworkResponse> {

    final AddWallpaperFragment fragment;

    AddWallpaperUploadListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        Toast.makeText(fragment.getContext(), fragment.getString(R.string.upload_success), Toast.LENGTH_LONG).show();
        // The fragment may already be detached when the response arrives, so the activity is
        // checked first.
        if (fragment.getActivity() != null)
            fragment.getActivity().finish();
    }
}
