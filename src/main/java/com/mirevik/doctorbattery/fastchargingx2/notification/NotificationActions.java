/*
 * Copies a NotificationAction's icon, title and PendingIntent onto a platform Notification.Builder
 * as one action.
 */
package com.mirevik.doctorbattery.fastchargingx2.notification;

import android.app.Notification;

public class NotificationActions {

    public static void addAction(Notification.Builder builder, NotificationAction action) {
        builder.addAction(action.icon, action.title, action.intent);
    }
}
