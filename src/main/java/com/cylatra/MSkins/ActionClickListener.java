/*
 * Click handler for a ProfileFragment view: each click passes the host's current actionSource
 * value to downloadSkin.
 */
package com.cylatra.MSkins;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final ProfileFragment host;
	
	ActionClickListener(ProfileFragment host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View view) {
		this.host.downloadSkin(this.host.actionSource.getValue());
	}
	
}
