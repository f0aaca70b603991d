/*
 * Highlights the pressed field's text and turns it back to black on release or cancel, never
 * consuming the event.
 */
package com.cylatra.MSkins;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Highlights the search field of the "My skins" tab while it is pressed; the click itself goes to
 * SearchClickListener.
 */
class SearchTouchListener implements View.OnTouchListener {

    final WallpaperFragment fragment;

    SearchTouchListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((TextView) v).setTextColor(ContextCompat.getColor(fragment.context, R.color.abc_search_url_text_holo));
                break;
            case MotionEvent.ACTION_UP:
                ((TextView) v).setTextColor(Color.BLACK);
                break;
            // Cancel also restores black, so an interrupted press does not leave the highlight on.
            case MotionEvent.ACTION_CANCEL:
                ((TextView) v).setTextColor(Color.BLACK);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own handling, including its
        // click, still runs.
        return false;
    }
}
