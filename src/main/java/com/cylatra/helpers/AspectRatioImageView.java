package com.cylatra.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {
    boolean boxed = false;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // When boxed, the height equals the measured width, giving a square; otherwise it is the
        // drawable's intrinsic height, whatever the width, and 0 while there is no drawable.
        int height = boxed?width:getDrawable() == null?0:getDrawable().getIntrinsicHeight();
        setMeasuredDimension(width, height);
    }

    /**
     * Takes effect on the next measure pass; no relayout is requested here.
     */
    public void setBox(boolean boxed){
        this.boxed = boxed;
    }
}
