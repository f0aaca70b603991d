/*
 * Stand-in for RateBolt's rate view (com.neurondigital.ratebolt.RateView; not served by any
 * registry): a plain LinearLayout. The app only inflates it and finds it by id.
 */
package com.neurondigital.ratebolt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RateView extends LinearLayout {

    public RateView(Context context) {
        super(context);
    }

    public RateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
