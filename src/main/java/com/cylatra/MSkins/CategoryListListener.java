/*
 * Hands downloaded categories to CategoryFragment.showCategories; a failed download does nothing,
 * so the list stays as it was.
 */
package com.cylatra.MSkins;

import java.util.List;

class CategoryListListener implements Category.onCategoriesDownloadedListener {

    final CategoryFragment fragment;

    CategoryListListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategoriesDownloaded(List<Category> categories) {
        fragment.showCategories(categories);
    }

    @Override
    public void onError() {
    }
}
