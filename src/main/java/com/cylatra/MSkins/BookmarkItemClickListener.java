package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BookmarkItemClickListener implements AdapterView.OnItemClickListener {

    final BookmarkFragment fragment;

    BookmarkItemClickListener(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent detailsIntent = new Intent(this.fragment.context, SingleWallpaperActivity.class);
        detailsIntent.putExtra(SingleWallpaperActivity.EXTRA_IDS, this.fragment.getWallpaperList());
        // the adapter position counts the rate and ad rows too, so it is turned into the list index
        detailsIntent.putExtra(SingleWallpaperActivity.EXTRA_POSITION, SkinsAdapter.wallpaperIndex(position, this.fragment.context));
        // open the clicked wallpaper
        this.fragment.startActivity(detailsIntent);
    }

}
