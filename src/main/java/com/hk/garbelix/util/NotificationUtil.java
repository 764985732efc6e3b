/*
 * Builds and posts one notification per call under a single high-importance channel, creating that
 * channel the first time on Android 8 and later. The id keys the notification, so a repeated id
 * replaces the earlier one, and it is also the request code of the notification's PendingIntent.
 */
package com.hk.garbelix.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the app's alarm and device notifications; a tap opens the screen of intent.
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "garbelix_alarm";

    public static void notifycation(Context context, int id, int smallIcon, String title, String content,
                                    boolean autoCancel, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is named after the title of the first notification that creates it; later
        // titles don't rename it, since an existing channel is left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH));
        }
        // With the id as request code, FLAG_UPDATE_CURRENT lets a later call with the same id
        // replace the earlier intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // DEFAULT_ALL turns on the default sound, vibration and lights; on devices before Android
        // 8 the priority stands in for channel importance.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(autoCancel)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
