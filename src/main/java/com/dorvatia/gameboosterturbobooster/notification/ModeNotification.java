package com.dorvatia.gameboosterturbobooster.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dorvatia.gameboosterturbobooster.R;

/**
 * The ongoing notification of the active boost mode; tapping it opens DisableModeHelperActivity.
 */
public class ModeNotification {

    static final int NOTIFICATION_ID = 1;
    static final String CHANNEL_ID = "boost_mode";

    Context context;

    public ModeNotification(Context context) {
        this.context = context;
    }

    /** Mode 1 or 2 shows the notification naming it; mode 0 cancels it. */
    public void startNotification(int mode) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mode == 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent(context, DisableModeHelperActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(mode == 2 ? R.string.ultra_mode : R.string.high_mode))
                .setContentText(context.getString(R.string.notification_text))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, flags));
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
