/*
 * Glide target that writes the loaded bitmap to filePath and then opens a system chooser for it: a
 * share (ACTION_SEND) chooser when share is true, otherwise a set-as (ACTION_ATTACH_DATA) chooser.
 * The file is passed as a FileProvider content URI under the "com.cylatra.MSkins.provider"
 * authority, with a read grant, so the receiving app can open it. Both launch methods label the
 * data image/jpeg, whatever format was used.
 */
package com.cylatra.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaveTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    int quality;
    String filePath;
    Bitmap.CompressFormat format;
    Context ctx;
    Boolean share;

    public ImageSaveTarget(String filePath, Context ctx, boolean share) {
        // JPEG at quality 100, the top of Bitmap.compress's 0 to 100 range.
        this(filePath, Bitmap.CompressFormat.JPEG, 100, ctx, share);
    }

    /**
     * getUriForFile throws IllegalArgumentException when filePath is not under a path the provider
     * is configured to serve.
     */
    public void launchSetAs() {
        System.out.println("onFileSaved");
        Uri photoURI = androidx.core.content.FileProvider.getUriForFile(ctx, "com.cylatra.MSkins.provider",
                new File(this.filePath));
        // ACTION_ATTACH_DATA asks for apps that can use the image, for example as a wallpaper or
        // contact photo.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(photoURI, "image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("mimeType", "image/jpeg");
        ctx.startActivity(Intent.createChooser(intent, "Set as:"));
    }

    public void launchShare() {
        //A call-back for when the file is ready to share.
        System.out.println("onFileSaved");
        Uri photoURI = androidx.core.content.FileProvider.getUriForFile(ctx, "com.cylatra.MSkins.provider",
                new File(this.filePath));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // EXTRA_STREAM carries the content URI; the read-permission flag above lets the chosen app
        // open it.
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        ctx.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    public ImageSaveTarget(String filePath, Bitmap.CompressFormat format,
                           int quality, Context ctx, boolean share) {
        this.filePath = filePath;
        this.format = format;
        this.quality = quality;
        this.ctx = ctx;
        this.share = share;
    }

    public void reportError(Exception e) {
        System.out.println("Error:" + e);
    }

    @Override
    public void onResourceReady(Bitmap bitmap,
                  com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
        FileOutputStream out;
        try {
            // Creates the file or truncates an existing one; a missing directory throws
            // FileNotFoundException, which the IOException catch handles.
            out = new FileOutputStream(this.filePath);
            // If compress or flush throws, no chooser opens; the error is only logged.
            try {
                bitmap.compress(format, quality, out);
                out.flush();
            } finally {
                // Closing in finally releases the file handle even when compress or flush fails.
                out.close();
            }

            // share is boxed, but it is only ever set from a primitive boolean, so unboxing here
            // does not meet null.
            if(share){
                launchShare();
            }else{
                launchSetAs();
            }

        } catch (IOException e) {
            e.printStackTrace();
            this.reportError(e);
        }
    }
}
