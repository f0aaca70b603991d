package com.cylatra.MSkins;

import androidx.core.content.ContextCompat;

/**
 * Resets the "add review" button once posting is done.
 */
class ButtonResetListener implements ReviewPoster.onDoneListener {

    final ReviewClickListener holder;

    ButtonResetListener(ReviewClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure() {
        // on failure, only re-enable the button
        this.holder.button.setTextColor(ContextCompat.a(this.holder.host.d(), R.color.abc_search_url_text_holo));
        this.holder.button.setEnabled(true);
    }

    @Override
    public void onSuccess() {
        // on success, also refresh the reviews afterward
        this.holder.button.setTextColor(ContextCompat.a(this.holder.host.d(), R.color.abc_search_url_text_holo));
        this.holder.button.setEnabled(true);
        this.holder.host.refreshReviews();
    }

}
