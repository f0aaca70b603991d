/*
 * Volley error callback for the wallpaper details request. It prints the error's stack trace and
 * never touches the host.
 */
package com.cylatra.MSkins;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WallpaperErrorListener implements Response.ErrorListener {

	final Wallpaper host;
	
	WallpaperErrorListener(Wallpaper host) {
		this.host = host;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}

}
