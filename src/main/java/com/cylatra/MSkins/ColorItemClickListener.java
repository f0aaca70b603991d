/*
 * Bound to one colour row by CategoryFragment.showColors.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;

/**
 * Opens SearchActivity with the skins of one colour; SearchActivity tints its bars with it.
 */
class ColorItemClickListener implements View.OnClickListener {

    final CategoryFragment fragment;
    final SkinColor color;

    ColorItemClickListener(CategoryFragment fragment, SkinColor color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, SearchActivity.class);
        // The id, the resolved colour int and the display name travel as three separate extras,
        // under keys that SearchActivity must read by these exact names.
        intent.putExtra("color_id", color.id);
        intent.putExtra("color_color", color.toColor());
        intent.putExtra("color_name", color.colorName);
        fragment.startActivity(intent);
    }
}
