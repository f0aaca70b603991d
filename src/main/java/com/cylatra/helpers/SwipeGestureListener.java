package com.cylatra.helpers;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A fling longer than SWIPE_THRESHOLD px and faster than SWIPE_VELOCITY_THRESHOLD px/s counts as
 * a swipe, in the direction it moved most.
 */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    final OnSwipeTouchListener listener;

    SwipeGestureListener(OnSwipeTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // the rest of the gesture only arrives when the down event is taken
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float diffX = e2.getX() - e1.getX();
        float diffY = e2.getY() - e1.getY();
        if (Math.abs(diffX) > Math.abs(diffY)) {
            if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) listener.onSwipeRight();
                else listener.onSwipeLeft();
                return true;
            }
        } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
            if (diffY > 0) listener.onSwipeBottom();
            else listener.onSwipeTop();
            return true;
        }
        return false;
    }
}
