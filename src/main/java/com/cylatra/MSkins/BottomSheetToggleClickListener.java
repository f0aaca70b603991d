package com.cylatra.MSkins;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetToggleClickListener implements View.OnClickListener {
    final SkinFragmentBase sheet;

    BottomSheetToggleClickListener(SkinFragmentBase skinSheet) {
        sheet = skinSheet;
    }

    @Override
    public void onClick(View view) {
        if (sheet.bottomSheetBehavior.b() == BottomSheetBehavior.STATE_COLLAPSED)
            sheet.bottomSheetBehavior.c(BottomSheetBehavior.STATE_EXPANDED);
        else
            sheet.bottomSheetBehavior.c(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
