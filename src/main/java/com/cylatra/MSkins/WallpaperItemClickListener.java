/*
 * Opens the pager at the tapped skin, handing it the fragment's skin ids and the tapped item's
 * index among them.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class WallpaperItemClickListener implements AdapterView.OnItemClickListener {

    final WallpaperFragment fragment;

    WallpaperItemClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(fragment.context, SingleWallpaperActivity.class);
        i.putExtra(SingleWallpaperActivity.EXTRA_IDS, fragment.getSkinIds());
        // The list position is turned into an index into the id array by
        // SkinsAdapter.wallpaperIndex, and SingleWallpaperActivity shows that index first.
        i.putExtra(SingleWallpaperActivity.EXTRA_POSITION, SkinsAdapter.wallpaperIndex(position, fragment.context));
        fragment.startActivity(i);
    }
}
