/*
 * Reacts to bottom-sheet state changes on a ProfileFragment by animating its floating toggle
 * button: slideUpAnim when the sheet fully expands and slideDownAnim when it collapses. All other
 * states, including dragging and settling, start no animation, and onSlide ignores the offset, so
 * the button moves only at those two end states.
 */
package com.cylatra.MSkins;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    final ProfileFragment sheet;

    BottomSheetStateListener(ProfileFragment skinSheet) {
        sheet = skinSheet;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {

        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                //Collapsed
                sheet.fabToggle.startAnimation(sheet.slideDownAnim);
                break;
            case BottomSheetBehavior.STATE_DRAGGING:
                //Dragging

                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                //Expanded
                //shift the action button up
                sheet.fabToggle.startAnimation(sheet.slideUpAnim);
                break;
            case BottomSheetBehavior.STATE_SETTLING:
                //Settling
                break;
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
