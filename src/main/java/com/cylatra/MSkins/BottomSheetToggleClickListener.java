/*
 * Click handler for the profile sheet's toggle button that flips the sheet between collapsed and
 * expanded.
 */
package com.cylatra.MSkins;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetToggleClickListener implements View.OnClickListener {
    final ProfileFragment sheet;

    BottomSheetToggleClickListener(ProfileFragment skinSheet) {
        sheet = skinSheet;
    }

    @Override
    public void onClick(View view) {
        // Any state other than collapsed, such as dragging, settling or hidden, counts as open and
        // sends the sheet to collapsed.
        if (sheet.sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED)
            sheet.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        else
            sheet.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
