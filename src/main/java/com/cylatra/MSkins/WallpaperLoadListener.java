package com.cylatra.MSkins;

import android.content.Context;
import android.net.Uri;

import java.text.DateFormat;
import java.text.ParseException;

/**
 * Takes the loaded skin into the fragment, fills the info texts, shows the preview picture in
 * the zoomable image and sets the stars to the average rating.
 */
class WallpaperLoadListener implements Wallpaper.onDownloadedListener {
    final ProfileFragment fragment;

    WallpaperLoadListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSkinLoaded(Wallpaper details) {
        fragment.wallpaper = details;
        // the views' context, which stays valid when the page was already swiped away
        Context context = fragment.title.getContext();

        fragment.title.setText(details.skinName);
        fragment.nameView.setText(details.skinName);
        String date;
        try {
            date = DateFormat.getDateInstance().format(ProfileFragment.DATE_FORMAT.parse(details.lastUpdate));
        } catch (ParseException e) {
            date = details.lastUpdate;
        }
        fragment.dateView.setText(context.getString(R.string.info_date_format, date));
        fragment.sizeView.setText(context.getString(R.string.info_size_format, details.width, details.height));
        fragment.ratingView.setText(context.getString(R.string.info_rating_format, details.avgRating, details.totalRatings));
        fragment.downloadsView.setText(context.getString(R.string.info_downloads_format, details.downloadCount));
        fragment.viewsView.setText(context.getString(R.string.info_views_format, details.viewCount));
        fragment.favoritesView.setText(context.getString(R.string.info_favorites_format, details.favoriteCount));
        fragment.categoryView.setText(context.getString(R.string.info_category_format, details.model));

        fragment.bigImage.showImage(Uri.parse(details.previewUrl));

        fragment.setRating((int) Math.round(details.avgRating));
    }
}
