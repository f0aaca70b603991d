package com.cylatra.MSkins;

/**
 * The stored log-in is still valid. LoginChainListener has already saved the session again, so
 * the tab has nothing to add.
 */
class LoginCheckCallback implements SessionManager.onLoginListener {

    final WallpaperFragment fragment;

    LoginCheckCallback(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin(String username, int id) {
    }
}
