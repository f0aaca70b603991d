package com.cylatra.MSkins;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * Shows the given images one at a time, full screen. A swipe left or up moves to the next, right
 * to the previous; a slideshow moves on by itself every delaySeconds, counted from the last change.
 */
public class FullScreenImage extends AppCompatActivity {

    /** String[]: the URLs of the images to show, starting with the first. */
    public static final String EXTRA_IMAGES = "images";

    Context context;

    ImageView imageView;

    String[] imageUrls;

    int currentIndex = 0;

    final Handler handler = new Handler();

    double delaySeconds = 3;

    SlideshowRunnable slideshow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        context = this;

        imageUrls = getIntent().getStringArrayExtra(EXTRA_IMAGES);

        imageView = findViewById(R.id.full_screen_image);
        imageView.setOnTouchListener(new FullScreenSwipeListener(this, this));

        Picasso.with(context).load(imageUrls[currentIndex]).fit().placeholder(R.drawable.placeholder).into(imageView);

        slideshow = new SlideshowRunnable(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(slideshow, (long) (delaySeconds * 1000));
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(slideshow);
    }

    /**
     * After a swipe the slideshow waits a full delay again before moving on.
     */
    void onImageChanged() {
        handler.removeCallbacks(slideshow);
        handler.postDelayed(slideshow, (long) (delaySeconds * 1000));
    }
}
