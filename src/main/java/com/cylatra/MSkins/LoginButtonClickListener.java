/*
 * Starts SplashScreenActivity from the fragment on each tap; nothing finishes the current screen,
 * so it stays on the back stack.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;

/**
 * Opens the log-in screen from the "My skins" tab.
 */
class LoginButtonClickListener implements View.OnClickListener {

    final WallpaperFragment fragment;

    LoginButtonClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, SplashScreenActivity.class);
        fragment.startActivity(intent);
    }
}
