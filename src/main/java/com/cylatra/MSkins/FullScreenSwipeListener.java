package com.cylatra.MSkins;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.cylatra.helpers.OnSwipeTouchListener;

class FullScreenSwipeListener extends OnSwipeTouchListener {
    final FullScreenImage activity;

    FullScreenSwipeListener(FullScreenImage fullScreenImage, Context context) {
        super(context);
        activity = fullScreenImage;
    }

    @Override
    public void onSwipeLeft() {
        // Go to next
        activity.currentIndex++;

        //Check if we are at the end of the items list
        if (activity.currentIndex >= activity.imageUrls.length)
            activity.currentIndex = 0;


        //Load new image
        RequestCreator requestCreator = Picasso.with(activity.context).load(activity.imageUrls[activity.currentIndex]);
        requestCreator.fit();
        requestCreator.placeholder(R.drawable.placeholder);
        requestCreator.into(activity.imageView);

        activity.onImageChanged();
    }

    @Override
    public void onSwipeRight() {
        // Go to previous
        activity.currentIndex--;

        //Check if we are at the beginning of the items list
        if (activity.currentIndex < 0)
            activity.currentIndex = activity.imageUrls.length - 1;

        //Load new image
        RequestCreator requestCreator = Picasso.with(activity.context).load(activity.imageUrls[activity.currentIndex]);
        requestCreator.fit();
        requestCreator.placeholder(R.drawable.placeholder);
        requestCreator.into(activity.imageView);

        activity.onImageChanged();
    }

    @Override
    public void onSwipeTop() {
        // Go to next
        activity.currentIndex++;

        //Check if we are at the end of the items list
        if (activity.currentIndex >= activity.imageUrls.length)
            activity.currentIndex = 0;

        //Load new image
        RequestCreator requestCreator = Picasso.with(activity.context).load(activity.imageUrls[activity.currentIndex]);
        requestCreator.fit();
        requestCreator.placeholder(R.drawable.placeholder);
        requestCreator.into(activity.imageView);

        activity.onImageChanged();
    }
}
