/*
 * Writes a bitmap as PNG to external storage for ProfileFragment's TargetSkinSave, then asks the
 * media scanner to index the file. The save target's mode picks the destination, and the chosen
 * path is stored back into save.path.
 */
package com.cylatra.MSkins;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

class SaveImageRunnable implements Runnable {
    final ProfileFragment.TargetSkinSave save;
    final Bitmap bitmap;

    SaveImageRunnable(ProfileFragment.TargetSkinSave targetSkinSave, Bitmap bitmapImage) {
        save = targetSkinSave;
        bitmap = bitmapImage;
    }

    @Override
    public void run() {


        // Skins folder on external storage
        File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/MSkins/");
        // Create the folder
        if (!directory.exists()) {
            // mkdir makes only the last folder level; a failure is only logged, and the write
            // below still runs.
            boolean result = directory.mkdir();
            if (!result)
                Log.e("TravellerLog :: ", "Problem creating Image folder");
        }
        // The "save" mode names the file after the skin inside MSkins; any other mode writes
        // custom.png in the game's folder, replacing an existing file there.
        if (save.mode == "save")
            save.path = Environment.getExternalStorageDirectory().getPath() + "/MSkins/" + save.fragment.wallpaper.skinName + ".png";
        else
            save.path = Environment.getExternalStorageDirectory().getPath() + "/games/com.mojang/minecraftpe/custom.png";

        // Target file
        File mypath = new File(save.path);

        try {
            mypath.createNewFile();
            FileOutputStream fos = new FileOutputStream(mypath);

            // The quality value 100 has no effect for PNG, which is lossless.
            try {
                // Use the compress method on the BitMap object to write image to the OutputStream
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This scan runs even if the write threw, because the exception is caught above.
        MediaScannerConnection.scanFile(save.fragment.getActivity(),
                new String[]{mypath.toString()}, null,
                new MediaScanListener(this));

    }
}
