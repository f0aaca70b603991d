package com.cylatra.MSkins;

import android.view.View;

class SkinPreviewClickListener implements View.OnClickListener {
    final SkinFragmentBase sheet;

    SkinPreviewClickListener(SkinFragmentBase skinSheet) {
        sheet = skinSheet;
    }

    @Override
    public void onClick(View view) {
        // Skin preview / full wallpaper image
        sheet.showPreview();
    }
}
