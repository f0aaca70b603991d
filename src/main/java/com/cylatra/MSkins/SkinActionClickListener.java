package com.cylatra.MSkins;

import android.view.View;

class SkinActionClickListener implements View.OnClickListener {
    final SkinFragmentBase sheet;

    SkinActionClickListener(SkinFragmentBase skinSheet) {
        sheet = skinSheet;
    }

    @Override
    public void onClick(View view) {
        sheet.prepareAction();

        if (sheet.downloadMode == false) {
            //Apply the skin to in-game
            sheet.applySkin();
        } else {
            //Download the item
            sheet.downloadSkin();
        }
    }
}
