/*
 * Shows or removes the one ongoing notification of a call screen, built for the Context this
 * object was created with. init must run before activeCallingNotification(true), because the title
 * and the account extra come from the fields it sets. Each activation rebuilds the notification
 * and posts it under the same id, replacing the earlier one.
 */
package com.veltera.im.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Ongoing "in call" notification of a voice/video call screen; tapping it brings that screen back.
 */
public class AVChatNotification {
    private static final String CHANNEL_ID = "velteraIM_avchat";
    /**
     * Also used as the PendingIntent request code, so each rebuild updates the same pending intent
     * instead of adding another.
     */
    private static final int CALLING_NOTIFY_ID = 111;

    /**
     * Should be the call Activity, since context.getClass() is the screen the notification
     * reopens.
     */
    private Context context;
    private NotificationManager notificationManager;
    private String account;
    private String displayName;

    public AVChatNotification(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * account is the peer id (or the own id for group calls), displayName the peer's name.
     */
    public void init(String account, String displayName) {
        this.account = account;
        this.displayName = displayName;
    }

    public void activeCallingNotification(boolean active, int iconId) {
        // getSystemService can return null; both showing and cancelling are then skipped.
        if (notificationManager == null) {
            return;
        }
        if (active) {
            notificationManager.notify(CALLING_NOTIFY_ID, buildCallingNotification(iconId));
        } else {
            notificationManager.cancel(CALLING_NOTIFY_ID);
        }
    }

    private Notification buildCallingNotification(int iconId) {
        // Reopens the running call screen instead of creating a second one.
        Intent intent = new Intent(context, context.getClass());
        // REORDER_TO_FRONT brings an existing instance of the screen forward, and SINGLE_TOP stops
        // a second one from starting when it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("account", account);
        // FLAG_UPDATE_CURRENT puts the latest account extra into a pending intent that already
        // exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, CALLING_NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Channels exist only from API 26. Creating one that already exists only updates it, so
        // doing this on every build is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "通话", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(displayName)
                .setContentText("正在通话中，点击返回")
                .setTicker("正在通话中")
                .setSmallIcon(iconId)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .build();
    }
}
