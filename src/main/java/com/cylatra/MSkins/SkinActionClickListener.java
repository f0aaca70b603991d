/*
 * Handles the skin action button: after prepareAction, it calls downloadSkin with "apply" when
 * downloadMode is false and "save" when it is true.
 */
package com.cylatra.MSkins;

import android.view.View;

class SkinActionClickListener implements View.OnClickListener {
    final ProfileFragment sheet;

    SkinActionClickListener(ProfileFragment skinSheet) {
        sheet = skinSheet;
    }

    @Override
    public void onClick(View view) {
        sheet.prepareAction();

        if (sheet.downloadMode == false) {
            //Apply the skin to in-game
            sheet.downloadSkin("apply");
        } else {
            //Download the item
            sheet.downloadSkin("save");
        }
    }
}
