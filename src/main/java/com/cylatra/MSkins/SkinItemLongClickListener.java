package com.cylatra.MSkins;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long tap on one of the user's skins has no action of its own; returning false leaves it
 * unconsumed.
 */
class SkinItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final WallpaperFragment fragment;

    SkinItemLongClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
