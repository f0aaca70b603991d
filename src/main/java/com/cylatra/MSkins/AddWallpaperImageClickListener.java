/*
 * Toggles the add-wallpaper image slot. With no bitmap chosen, a tap opens a system chooser for
 * any image type. With one chosen, the tap clears it and restores the plus-icon placeholder with
 * its padding, margins, height and crop scaling.
 */
package com.cylatra.MSkins;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

class AddWallpaperImageClickListener implements View.OnClickListener {

    final AddWallpaperFragment fragment;

    AddWallpaperImageClickListener(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.bitmap == null) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The picked image comes back to the fragment under request code 1.
            fragment.startActivityForResult(Intent.createChooser(intent, fragment.getString(R.string.choose_image)), 1);
        } else {
            // Clearing the bitmap makes the next tap open the chooser again.
            fragment.bitmap = null;
            IconicsDrawable icon = new IconicsDrawable(fragment.context, FontAwesome.Icon.faw_plus_square_o);
            icon.color(ContextCompat.getColor(fragment.context, R.color.addImageTint));
            fragment.imageView.setIcon(icon);
            fragment.imageView.setPadding(ViewUtils.dpToPx(fragment.context, 20), ViewUtils.dpToPx(fragment.context, 20),
                    ViewUtils.dpToPx(fragment.context, 20), ViewUtils.dpToPx(fragment.context, 20));
            // The cast requires the image view's parent to hand out margin-capable layout params,
            // or it throws ClassCastException; the values below put back the placeholder's size.
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) fragment.imageView.getLayoutParams();
            p.bottomMargin = p.topMargin = ViewUtils.dpToPx(fragment.context, 30);
            p.leftMargin = p.rightMargin = ViewUtils.dpToPx(fragment.context, 30);
            p.height = ViewUtils.dpToPx(fragment.context, 100);
            fragment.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
