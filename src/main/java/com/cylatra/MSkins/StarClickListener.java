package com.cylatra.MSkins;

import android.view.View;

/**
 * One per star. A tap fills the stars up to the tapped one and keeps that rating for the review
 * (the star's tag is its index, so the rating is tag + 1).
 */
class StarClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    int rating;

    StarClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        rating = (Integer) view.getTag() + 1;
        fragment.ratingInput = this;
        fragment.setRating(rating);
    }
}
