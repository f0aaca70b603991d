/*
 * Opens the tapped search result in the single-wallpaper viewer, passing all result ids and the
 * tapped index, unless navigation is turned off on the fragment.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchFragment fragment;

    SearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.isNavigationEnabled()) {
            Intent i = new Intent(fragment.context, SingleWallpaperActivity.class);
            i.putExtra(SingleWallpaperActivity.EXTRA_IDS, fragment.getItemIds());
            // The adapter position is converted by SkinsAdapter.wallpaperIndex before it is used
            // as an index into the id array.
            i.putExtra(SingleWallpaperActivity.EXTRA_POSITION, SkinsAdapter.wallpaperIndex(position, fragment.context));
            fragment.startActivity(i);
        }
    }
}
