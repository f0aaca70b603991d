/*
 * Each response builds a new CommentsAdapter, stores it in fragment.adapter and sets it on the
 * recycler view, so a reload replaces the old list rather than adding to it.
 */
package com.cylatra.MSkins;

import com.android.volley.Response;

import org.json.JSONArray;

/**
 * Lists the loaded comments in the fragment's recycler view.
 */
class CommentsLoadListener implements Response.Listener<JSONArray> {
    final ProfileFragment fragment;

    CommentsLoadListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray comments) {
        fragment.adapter = new CommentsAdapter(comments);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
