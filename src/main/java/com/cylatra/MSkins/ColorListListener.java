/*
 * Passes the colours SkinColor.fetchColors delivers, whether fresh or from cache, straight to
 * CategoryFragment.showColors.
 */
package com.cylatra.MSkins;

import java.util.List;

class ColorListListener implements SkinColor.onMultipleDownloadedListener {

    final CategoryFragment fragment;

    ColorListListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorsLoaded(List<SkinColor> colors) {
        fragment.showColors(colors);
    }
}
