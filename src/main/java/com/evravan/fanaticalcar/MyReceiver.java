/*
 * Sets a one-shot wake-up alarm a day ahead and, when it fires, posts a notification that reopens
 * MainActivity. add and cancelAll both go through alarmIntent, so they act on one shared
 * PendingIntent: cancelAll removes what add set, and calling add again replaces the pending alarm
 * rather than adding a second. onReceive creates the notification channel on Android 8.0 and later
 * before building, because a notification with no channel is not shown there.
 */
package com.evravan.fanaticalcar;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Reminder notification, one day after the game was last left.
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "reminder";
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Request code 0 and an intent with no extras make every call resolve to the same
     * PendingIntent. From Android 12 a mutability flag such as FLAG_IMMUTABLE is needed.
     */
    private static PendingIntent alarmIntent(Context context) {
        Intent intent = new Intent(context, MyReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void add(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock time and wakes the device. set() is inexact, so the
        // system may deliver the reminder somewhat later than one day.
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + DAY_MILLIS, alarmIntent(context));
    }

    public static void cancelAll(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmIntent(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name, so doing this on
            // every receive is harmless.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent(context, MainActivity.class);
        // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP drops any
        // activities above an existing MainActivity.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        // With the fixed id 1, a newer reminder replaces one that is still showing.
        nm.notify(1, builder.build());
    }
}
