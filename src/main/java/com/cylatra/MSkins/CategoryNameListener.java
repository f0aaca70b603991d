package com.cylatra.MSkins;

import java.util.List;

/**
 * Finds the category with the given id among the downloaded ones and hands its name on. Nothing
 * is reported when no category has that id or the download fails.
 */
final class CategoryNameListener implements Category.onCategoriesDownloadedListener {

    final int id;
    final Category.onNameFoundListener listener;

    CategoryNameListener(int id, Category.onNameFoundListener listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public void onCategoriesDownloaded(List<Category> result) {
        for (Category category : result) {
            if (category.id == this.id) {
                this.listener.onNameFound(category.name);
                break;
            }
        }
    }

    @Override
    public void onError() {
        // no name to show
    }
}
