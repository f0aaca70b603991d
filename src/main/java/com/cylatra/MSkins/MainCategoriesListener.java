/*
 * Hands downloaded categories to the main activity; download errors are ignored, leaving the
 * activity's categories unchanged.
 */
package com.cylatra.MSkins;

import java.util.List;

class MainCategoriesListener implements Category.onCategoriesDownloadedListener {

    final MainActivity activity;

    MainCategoriesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoriesDownloaded(List<Category> categories) {
        activity.setCategories(categories);
    }

    @Override
    public void onError() {
    }
}
