/*
 * Click handler that asks the ProfileFragment to show its skin preview through showPreview.
 */
package com.cylatra.MSkins;

import android.view.View;

class SkinPreviewClickListener implements View.OnClickListener {
    final ProfileFragment sheet;

    SkinPreviewClickListener(ProfileFragment skinSheet) {
        sheet = skinSheet;
    }

    @Override
    public void onClick(View view) {
        // Skin preview / full wallpaper image
        sheet.showPreview();
    }
}
