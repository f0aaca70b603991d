/*
 * Forwards every click on its view to the held fragment's editor by calling insertTodo, without
 * inspecting the clicked view.
 */
package com.cylatra.MSkins;

import android.view.View;

class AddWallpaperTodoClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperTodoClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editor.insertTodo();
    }
}
