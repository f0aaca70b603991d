/*
 * Gives a TextView on the splash screen press feedback. Its text turns white on ACTION_DOWN and
 * returns to colorGrey on ACTION_UP or ACTION_CANCEL; other actions such as a move leave the color
 * unchanged. The view must be a TextView or the cast throws. Returning false lets the event go on
 * to the view's click handling.
 */
package com.cylatra.MSkins;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class SplashTextColorTouchListener implements View.OnTouchListener {

    final SplashScreenActivity activity;

    SplashTextColorTouchListener(SplashScreenActivity a) {
        this.activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // textView is declared in this case, and all cases of a switch share one scope, so
                // the later cases assign it rather than declare it again.
                TextView textView =  (TextView) v;

                textView.setTextColor(Color.WHITE);

                break;

            case MotionEvent.ACTION_UP:

                textView =  (TextView) v;

                textView.setTextColor(ContextCompat.getColor(this.activity.context, R.color.colorGrey));

                break;

            case MotionEvent.ACTION_CANCEL:

                textView =  (TextView) v;

                textView.setTextColor(ContextCompat.getColor(this.activity.context, R.color.colorGrey));

                break;

        }

        // false leaves the touch unconsumed, so click listeners still fire.
        return false;
    }

}
