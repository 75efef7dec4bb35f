package com.mirevik.doctorbattery.fastchargingx2.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Builds a platform Notification from a base Notification and separately supplied fields. The
 * base's time, icon, sound, vibration, lights, defaults and flag-derived settings are copied into
 * a Notification.Builder. The caller's bundle and an optional string list are merged into a
 * private extras Bundle, which build applies just before building. After building, non-null custom
 * content and big content views replace the builder's own. Actions go through
 * NotificationActions.addAction on the same builder, and getBuilder exposes that builder for
 * further setup before build.
 */
public class ExtendedNotificationBuilder implements BuilderHolder, NotificationSupplier {
    
    /**
     * Bundle key for the string list; computed once when the class loads and shared by all
     * instances.
     */
    private static final String listExtraKey;
    
    // XOR-decodes the extras key at class load
    static {
        final char[] charArray = "".toCharArray();
        int length = charArray.length;
        int i = 0;
        if (length <= 1 || length > i) {
            do {
                int index = i;
                char[] buffer = charArray;
                while (true) {
                    final char current = buffer[i];
                    int mask;
                    // The mask depends only on the position modulo 7, so position 7 reuses the
                    // mask of position 0, position 8 that of position 1, and so on.
                    switch (index % 7) {
                        case 0: {
                            mask = 14;
                            break;
                        }
                        case 1: {
                            mask = 122;
                            break;
                        }
                        case 2: {
                            mask = 92;
                            break;
                        }
                        case 3: {
                            mask = 25;
                            break;
                        }
                        case 4: {
                            mask = 43;
                            break;
                        }
                        case 5: {
                            mask = 107;
                            break;
                        }
                        default: {
                            mask = 49;
                            break;
                        }
                    }
                    buffer[i] = (char)(mask ^ current);
                    i = index + 1;
                    if (length != 0) {
                        break;
                    }
                    buffer = charArray;
                    index = i;
                    i = length;
                }
            } while (length > i);
        }
        // intern returns the canonical String instance for this text, so every use shares one
        // object.
        listExtraKey = new String(charArray).intern();
    }
    
    private Notification.Builder builder;
    private Bundle extras;
    /**
     * Stored separately and applied only after building; the builder itself takes its content view
     * from the base notification.
     */
    private RemoteViews contentView;
    private RemoteViews bigContentView;
    
    public ExtendedNotificationBuilder(final Context context, final Notification notification, final CharSequence contentTitle, final CharSequence contentText, final CharSequence contentInfo, final RemoteViews contentView, final int number, final PendingIntent contentIntent, final PendingIntent fullScreenIntent, final Bitmap largeIcon, final int max, final int progress, final boolean indeterminate, final boolean showWhen, final boolean usesChronometer, final int priority, final CharSequence subText, final boolean localOnly, final ArrayList<String> list, final Bundle bundle, final String group, final boolean groupSummary, final String sortKey, final RemoteViews customContentView, final RemoteViews bigContentView) {
        // Flag-derived settings test bits in the base notification's flags; for example,
        // FLAG_ONGOING_EVENT set and FLAG_AUTO_CANCEL clear give an ongoing notification that is
        // not cancelled on tap. FLAG_HIGH_PRIORITY decides the full-screen intent's high-priority
        // argument. The ticker view comes from the contentView argument.
        this.builder = new Notification.Builder(context)
                .setWhen(notification.when)
                .setShowWhen(showWhen)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText, contentView)
                .setSound(notification.sound, notification.audioStreamType)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentInfo(contentInfo)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon)
                .setNumber(number)
                .setUsesChronometer(usesChronometer)
                .setPriority(priority)
                .setProgress(max, progress, indeterminate)
                .setLocalOnly(localOnly)
                .setGroup(group)
                .setGroupSummary(groupSummary)
                .setSortKey(sortKey);
        // A new Bundle, so later changes the caller makes to its own bundle object do not reach
        // this builder; putAll copies the top-level entries.
        this.extras = new Bundle();
        if (bundle != null) {
            this.extras.putAll(bundle);
        }
        // The list is stored only when it has at least one entry; a null or empty list adds no
        // key.
        if (list != null && !list.isEmpty()) {
            this.extras.putStringArray(ExtendedNotificationBuilder.listExtraKey, list.toArray(new String[list.size()]));
        }
        this.contentView = customContentView;
        this.bigContentView = bigContentView;
    }
    
    @Override
    public Notification.Builder getBuilder() {
        return this.builder;
    }
    
    @Override
    public void addAction(final NotificationAction notificationAction) {
        NotificationActions.addAction(this.builder, notificationAction);
    }
    
    @Override
    public Notification build() {
        // Extras are set at build time, replacing any extras set directly on the builder through
        // getBuilder.
        this.builder.setExtras(this.extras);
        final Notification build = this.builder.build();
        // The custom views are assigned to the built notification's public fields, overriding what
        // the builder produced; a null argument keeps the builder's view.
        if (this.contentView != null) {
            build.contentView = this.contentView;
        }
        if (this.bigContentView != null) {
            build.bigContentView = this.bigContentView;
        }
        return build;
    }
}
