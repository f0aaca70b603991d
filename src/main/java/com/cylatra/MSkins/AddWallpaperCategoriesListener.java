/*
 * Fills the add-wallpaper form's category spinner once categories arrive: the list is stored on
 * the fragment, each category's name becomes the spinner entry at the same index, and the spinner
 * gets a fresh adapter.
 */
package com.cylatra.MSkins;

import android.widget.ArrayAdapter;

import java.util.List;

class AddWallpaperCategoriesListener implements Category.onCategoriesDownloadedListener {

    final AddWallpaperFragment fragment;

    AddWallpaperCategoriesListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategoriesDownloaded(List<Category> categories) {
        // The fragment may be detached by the time the download finishes, and without an activity
        // no adapter can be built, so the result is dropped.
        if (fragment.getActivity() == null)
            return;
        // Kept so the upload request can map the selected spinner position back to a category id.
        fragment.categories = categories;
        String[] names = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++)
            names[i] = categories.get(i).name;
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(fragment.getActivity(),
                        android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.categorySpinner.setAdapter(adapter);
    }

    @Override
    public void onError() {
    }
}
