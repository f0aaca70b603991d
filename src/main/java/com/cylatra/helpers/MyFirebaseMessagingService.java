/*
 * Handles incoming Firebase Cloud Messaging messages: it logs the sender, any data payload and any
 * notification body. A message that carries a notification payload becomes a local notification.
 * That notification opens MainActivity, uses the launcher icon, the default sound and a vibration
 * pattern, and posts on the "news" channel, which is created on Android 8 and later just before
 * posting.
 */
package com.cylatra.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cylatra.MSkins.MainActivity;
import com.cylatra.MSkins.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // An empty data map is not logged.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Data-only messages carry no notification payload.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification());
        }
    }

    private void sendNotification(RemoteMessage.Notification notification) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes this pending intent usable only once.
        // FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The device's default notification sound.
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // From Android 8 on a notification shows only on a channel: "news", created before notify().
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "news");
        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.ic_launcher));
        // The body is used as given; only the title has a fallback below.
        mBuilder.setContentText(notification.getBody());
        // Tapping the notification dismisses it.
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(defaultSoundUri);
        // The pattern alternates off and on times in milliseconds: wait 1000, then vibrate 1000.
        mBuilder.setVibrate(new long[]{1000, 1000});
        mBuilder.setContentIntent(pendingIntent);
        // When notification.getTitle() is null, the app name string is used in its place.
        if (notification.getTitle() != null) {
            mBuilder.setContentTitle(notification.getTitle());
        } else {
            mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel("news", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // Every notification uses id 0, so a new message replaces one still on screen instead of
        // adding another.
        notificationManager.notify(0, mBuilder.build());
    }
}
