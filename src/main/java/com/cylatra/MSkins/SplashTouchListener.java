/*
 * Gives splash text buttons a pressed look: the text takes the pressed colour on touch down and
 * returns to white on release or cancel.
 */
package com.cylatra.MSkins;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class SplashTouchListener implements View.OnTouchListener {

    final SplashScreenActivity activity;

    SplashTouchListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touched view must be a TextView, or the casts below throw ClassCastException.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((TextView) v).setTextColor(ContextCompat.getColor(activity.context, R.color.splashButtonPressed));
                break;
            case MotionEvent.ACTION_UP:
                ((TextView) v).setTextColor(Color.WHITE);
                break;
            // Cancel is treated like release so the colour resets when the gesture is taken away,
            // e.g. by a scrolling parent.
            case MotionEvent.ACTION_CANCEL:
                ((TextView) v).setTextColor(Color.WHITE);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
