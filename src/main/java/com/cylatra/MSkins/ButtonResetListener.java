package com.cylatra.MSkins;

import androidx.core.content.ContextCompat;

/**
 * Resets the "add review" button once posting is done.
 */
class ButtonResetListener implements ReviewPoster.onDoneListener {

    final ReviewSubmitClickListener holder;

    ButtonResetListener(ReviewSubmitClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure() {
        // on failure, only re-enable the button
        this.holder.submitButton.setTextColor(ContextCompat.getColor(this.holder.fragment.getActivity(), R.color.abc_search_url_text_holo));
        this.holder.submitButton.setEnabled(true);
    }

    @Override
    public void onSuccess() {
        // on success, also refresh the reviews afterward
        this.holder.submitButton.setTextColor(ContextCompat.getColor(this.holder.fragment.getActivity(), R.color.abc_search_url_text_holo));
        this.holder.submitButton.setEnabled(true);
        this.holder.fragment.openComments();
    }

}
