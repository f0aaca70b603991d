/*
 * When clicked, posts the fragment's comment text and rating as a review, but only if a user is
 * logged in. The button is disabled and faded first, and a ButtonResetListener built on this
 * object is handed to the poster.
 */
package com.cylatra.MSkins;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class ReviewSubmitClickListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final TextView submitButton;

    ReviewSubmitClickListener(ProfileFragment fragment, TextView submitButton) {
        this.fragment = fragment;
        this.submitButton = submitButton;
    }

    /**
     * When no user is logged in, the click does nothing and the button stays enabled.
     */
    @Override
    public void onClick(View v) {
        //when submit button clicked, post review to server
        if (SessionManager.isLoggedIn(fragment.getActivity())) {
            //disable button
            submitButton.setEnabled(false);
            //change the colour to a faded color
            submitButton.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.cardA));

            ReviewPoster.postReview(fragment.getActivity(),
                    fragment.commentInput.getText().toString(),
                    fragment.ratingInput.rating,
                    new ButtonResetListener(this));
        }
    }
}
