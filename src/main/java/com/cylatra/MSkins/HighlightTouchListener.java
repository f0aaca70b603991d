/*
 * Touch listener that turns a TextView's text white while it is pressed and restores the theme
 * link colour on release or cancel.
 */
package com.cylatra.MSkins;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

class HighlightTouchListener implements View.OnTouchListener {

	final ProfileFragment host;
	
	HighlightTouchListener(ProfileFragment host) {
		this.host = host;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // The view must be a TextView, or the casts below throw ClassCastException.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((TextView)v).setTextColor(Color.WHITE);
                break;
            case MotionEvent.ACTION_UP:
                ((TextView)v).setTextColor(
					ContextCompat.getColor(this.host.getActivity(), R.color.abc_search_url_text_holo)
				);
                break;
            // Cancel also restores the colour, so a gesture that slides off the view does not
            // leave the text white.
            case MotionEvent.ACTION_CANCEL:
                ((TextView)v).setTextColor(
					ContextCompat.getColor(this.host.getActivity(), R.color.abc_search_url_text_holo)
				);
                break;
        }
		
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

}
