/*
 * Each run advances the activity's slideshow to the next image, wrapping at the end, loads it into
 * imageView with Picasso and schedules itself again on the activity's handler. It therefore keeps
 * repeating until it is removed from that handler.
 */
package com.cylatra.MSkins;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class SlideshowRunnable implements Runnable {

    final FullScreenImage activity;

    SlideshowRunnable(FullScreenImage activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // With three URLs and currentIndex 2, the index becomes 3 and is wrapped to 0.
        this.activity.currentIndex++;

        // Wraps past the last image back to the first. imageUrls must not be empty.
        if (this.activity.currentIndex >= this.activity.imageUrls.length) {

            this.activity.currentIndex = 0;

        }

        RequestCreator creator = Picasso.with(this.activity.context).load(this.activity.imageUrls[this.activity.currentIndex]);
        // fit() makes Picasso wait until the ImageView has a size, then scales the image to it.
        creator.fit();
        creator.placeholder(R.drawable.alphabet_a);
        creator.into(this.activity.imageView);
        // Seconds converted to milliseconds, so a delay of 3 reschedules after 3000 ms.
        this.activity.handler.postDelayed(this, (long) (this.activity.delaySeconds * 1000));

    }
}
