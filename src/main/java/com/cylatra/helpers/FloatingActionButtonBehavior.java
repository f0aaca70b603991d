/*
 * CoordinatorLayout behavior that makes a FloatingActionsMenu follow the vertical translation of a
 * NestedScrollView sibling. layoutDependsOn declares the dependency. On each change of that view,
 * onDependentViewChanged copies its translationY to the menu and logs it with the three heights at
 * verbose level.
 */
package com.cylatra.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<com.getbase.floatingactionbutton.FloatingActionsMenu> {

    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, com.getbase.floatingactionbutton.FloatingActionsMenu child, View dependency) {
        // Only NestedScrollView siblings trigger onDependentViewChanged; changes in other views
        // are ignored.
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, com.getbase.floatingactionbutton.FloatingActionsMenu child,
                    View dependency) {
        float translationY = dependency.getTranslationY();
        child.setTranslationY(translationY);
        Log.v("translationY", "translationY:" + translationY + "  parent.getHeight():" + parent.getHeight() +
                " child.getHeight(): " + child.getHeight() + " dependency.getHeight(): " + dependency.getHeight());
        // Returning true tells the CoordinatorLayout that the child's position changed.
        return true;
    }
}
