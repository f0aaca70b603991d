/*
 * Bound to one category row by CategoryFragment.showCategories; a tap builds the SearchActivity
 * intent from the fragment's context.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;

/**
 * Opens SearchActivity with the skins of one category.
 */
class CategoryItemClickListener implements View.OnClickListener {

    final CategoryFragment fragment;
    final Category category;

    CategoryItemClickListener(CategoryFragment fragment, Category category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, SearchActivity.class);
        // The key is spelled "Category_id" with a capital C, and SearchActivity has to read it
        // under exactly that spelling.
        intent.putExtra("Category_id", category.id);
        fragment.startActivity(intent);
    }
}
