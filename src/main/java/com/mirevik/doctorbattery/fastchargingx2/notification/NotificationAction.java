package com.mirevik.doctorbattery.fastchargingx2.notification;

import android.app.PendingIntent;

/**
 * One notification action: its icon, its title and the intent a tap sends.
 */
public class NotificationAction {
    final int icon;
    final CharSequence title;
    final PendingIntent intent;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
