package com.cylatra.MSkins;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Changes the text colour while pressed and restores grey when released or cancelled.
 */
class SplashTextColorTouchListener implements View.OnTouchListener {

    final SplashScreenActivity activity;

    SplashTextColorTouchListener(SplashScreenActivity a) {
        this.activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            // Codes 0, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_CANCEL.
            case 0:

                TextView textView =  (TextView) v;

                textView.setTextColor(-1);

                break;

            case 1:

                textView =  (TextView) v;

                textView.setTextColor(ContextCompat.getColor(this.activity.context, R.color.colorGrey));

                break;

            // Cancel also restores grey, or a drag off the view would leave it in the pressed
            // colour.
            case 3:

                textView =  (TextView) v;

                textView.setTextColor(ContextCompat.getColor(this.activity.context, R.color.colorGrey));

                break;

        }

        // Returning false leaves the event unconsumed, so the view's click listener still fires.
        return false;
    }

}
