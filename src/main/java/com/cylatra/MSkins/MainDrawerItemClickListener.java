/*
 * Routes taps on the main navigation drawer by item identifier. Most identifiers open a screen
 * with a new intent, one logs out, and one opens the profile only for a logged-in user. Whatever
 * the identifier, the drawer is closed and the click is reported as handled.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

class MainDrawerItemClickListener implements Drawer.OnDrawerItemClickListener {

    final MainActivity activity;

    MainDrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

        Intent intent;
        // The long identifier is cast to int; values with no case below, such as 2, only close the
        // drawer.
        int id = (int) drawerItem.getIdentifier();
        switch (id) {
            case 1:
                intent = new Intent(activity.context, FavoriteActivity.class);
                activity.startActivity(intent);
                break;

            case 3:
                intent = new Intent(activity.context, CategoryActivity.class);
                // Item 3 reuses CategoryActivity with the show_colors flag set to true.
                intent.putExtra("show_colors", true);
                activity.startActivity(intent);
                break;

            case 4:
                intent = new Intent(activity.context, InfoActivity.class);
                activity.startActivity(intent);
                break;

            case 5:
                intent = new Intent(activity.context, PremiumActivity.class);
                activity.startActivity(intent);
                break;

            case 6:
                intent = new Intent(activity.context, SettingsActivity.class);
                activity.startActivity(intent);
                break;

            case 7:
                intent = new Intent(activity.context, BlogActivity.class);
                // Item 7 opens BlogActivity in its blog mode through the EXTRA_TYPE extra.
                intent.putExtra(BlogActivity.EXTRA_TYPE, BlogActivity.TYPE_BLOG);
                activity.startActivity(intent);
                break;

            case 8:
                // When no user is logged in, item 8 does nothing beyond closing the drawer.
                if (SessionManager.isLoggedIn(activity.activity)) {
                    intent = new Intent(activity.context, ProfileActivity.class);
                    activity.startActivity(intent);
                }
                break;

            case 9:
                // Item 9 logs out without leaving the current screen.
                SessionManager.logout(activity.context);
                break;

            case 10:
                intent = new Intent(activity.context, AddWallpaperActivity.class);
                activity.startActivity(intent);
                break;

            case 11:
                intent = new Intent(activity.context, PrivacyActivity.class);
                activity.startActivity(intent);
                break;
        }
        activity.drawer.closeDrawer();
        // Returning true marks the click as consumed; the drawer is closed explicitly just above.
        return true;
    }
}
