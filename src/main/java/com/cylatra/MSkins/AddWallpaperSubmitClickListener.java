/*
 * A tap calls the fragment's submit(); the tapped view is not used.
 */
package com.cylatra.MSkins;

import android.view.View;

class AddWallpaperSubmitClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperSubmitClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        this.fragment.submit();

    }
}
