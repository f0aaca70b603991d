/*
 * Volley success callback paired with Wallpaper.fetchDetails. It holds the host Wallpaper and
 * changes nothing on it.
 */
package com.cylatra.MSkins;

import com.android.volley.Response;

class WallpaperResponseListener implements Response.Listener<String> {

	final Wallpaper host;
	
	WallpaperResponseListener(Wallpaper host) {
		this.host = host;
	}
	
	@Override
	public void onResponse(String responseString) {
		// the response is not used
	}

}
