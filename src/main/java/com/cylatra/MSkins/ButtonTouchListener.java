/*
 * Gives a touched text view press feedback: its text turns white while the finger is down and goes
 * back to the accent colour when the finger lifts or the gesture is cancelled.
 */
package com.cylatra.MSkins;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class ButtonTouchListener implements View.OnTouchListener {
    final ProfileFragment fragment;

    ButtonTouchListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The view must be a TextView, because each branch casts it; any other view type throws a
        // ClassCastException.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // PRESSED
                ((TextView) view).setTextColor(Color.WHITE);
                break;
            case MotionEvent.ACTION_UP:
                // RELEASED
                ((TextView) view).setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorAccent));
                break;
            // A cancelled gesture gets no ACTION_UP, so the accent colour is restored here as
            // well.
            case MotionEvent.ACTION_CANCEL:
                ((TextView) view).setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorAccent));
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the colour change.
        return (false);
    }
}
