package com.cylatra.MSkins;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.widget.Toast;

import com.cylatra.helpers.ImageSaveTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Edits the picture picked in AddWallpaperFragment. Each edit replaces fragment.bitmap and shows
 * the result in the preview; nothing happens while no picture is picked.
 */
class ImageEditor {
    final AddWallpaperFragment fragment;
    // The picture as it was picked, for reset()
    Bitmap original;

    ImageEditor(AddWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    void load(Bitmap picked) {
        original = picked;
        show(picked);
    }

    void show(Bitmap result) {
        fragment.bitmap = result;
        fragment.imageView.setImageBitmap(result);
    }

    // Keeps the largest centred square
    void crop() {
        Bitmap b = fragment.bitmap;
        if (b == null)
            return;
        int size = Math.min(b.getWidth(), b.getHeight());
        show(Bitmap.createBitmap(b, (b.getWidth() - size) / 2, (b.getHeight() - size) / 2, size, size));
    }

    // Mirrors left to right
    void flip() {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        transform(matrix);
    }

    // Turns a quarter clockwise
    void rotate() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        transform(matrix);
    }

    void reset() {
        if (fragment.bitmap != null)
            show(original);
    }

    // Writes the picture to the app's pictures folder
    void save() {
        if (fragment.bitmap == null)
            return;
        File file = new File(fragment.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wallpaper.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            fragment.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            Toast.makeText(fragment.context, R.string.actionSaved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Writes the picture to the cache folder's wallpapers/ and opens the share chooser for it
    void share() {
        if (fragment.bitmap == null)
            return;
        File path = new File(fragment.context.getExternalCacheDir(), "wallpapers");
        if (!path.exists()) path.mkdirs();
        new ImageSaveTarget(new File(path, "wallpaper.jpg").getPath(), fragment.context, true)
                .onResourceReady(fragment.bitmap, null);
    }

    private void transform(Matrix matrix) {
        Bitmap b = fragment.bitmap;
        if (b == null)
            return;
        show(Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true));
    }
}
