/*
 * Called when the media scanner finishes with a file; it only logs the scanned path under the
 * ExternalStorage tag.
 */
package com.cylatra.MSkins;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveImageRunnable runnable;

    MediaScanListener(SaveImageRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path);
    }
}
