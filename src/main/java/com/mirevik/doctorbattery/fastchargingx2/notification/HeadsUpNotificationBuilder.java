/*
 * Builds a Notification the same way as ExtendedNotificationBuilder, adding category, accent
 * color, lock-screen visibility, public version and a list of people. Each person is added to the
 * builder in list order. The copied extras bundle is applied at build time. build also swaps in a
 * supplied heads-up view, besides the content and big content views. There is no string-list extra
 * in this variant.
 */
package com.mirevik.doctorbattery.fastchargingx2.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class HeadsUpNotificationBuilder implements BuilderHolder, NotificationSupplier {
    
    private Notification.Builder builder;
    private Bundle extras;
    private RemoteViews contentView;
    private RemoteViews bigContentView;
    /**
     * Assigned to the built notification's headsUpContentView field only when non-null.
     */
    private RemoteViews headsUpContentView;
    
    public HeadsUpNotificationBuilder(final Context context, final Notification notification, final CharSequence contentTitle, final CharSequence contentText, final CharSequence contentInfo, final RemoteViews contentView, final int number, final PendingIntent contentIntent, final PendingIntent fullScreenIntent, final Bitmap largeIcon, final int max, final int progress, final boolean indeterminate, final boolean showWhen, final boolean usesChronometer, final int priority, final CharSequence subText, final boolean localOnly, final String category, final ArrayList<String> people, final Bundle bundle, final int color, final int visibility, final Notification publicVersion, final String group, final boolean groupSummary, final String sortKey, final RemoteViews customContentView, final RemoteViews bigContentView, final RemoteViews headsUpContentView) {
        // setCategory, setColor, setVisibility and setPublicVersion belong to API 21. The public
        // version is the notification shown on a secure lock screen when the visibility setting
        // hides this one's content.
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
                .setSortKey(sortKey)
                .setCategory(category)
                .setColor(color)
                .setVisibility(visibility)
                .setPublicVersion(publicVersion);
        // A copy of the caller's bundle, so later changes to that bundle do not affect this
        // builder.
        this.extras = new Bundle();
        if (bundle != null) {
            this.extras.putAll(bundle);
        }
        // people is iterated without a null check, so callers must pass a list, which may be
        // empty; each entry goes to addPerson in order.
        for (final String person : people) {
            this.builder.addPerson(person);
        }
        this.contentView = customContentView;
        this.bigContentView = bigContentView;
        this.headsUpContentView = headsUpContentView;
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
        // Extras are applied here, replacing any extras set directly on the builder through
        // getBuilder.
        this.builder.setExtras(this.extras);
        final Notification build = this.builder.build();
        if (this.contentView != null) {
            build.contentView = this.contentView;
        }
        if (this.bigContentView != null) {
            build.bigContentView = this.bigContentView;
        }
        // Like the content and big content views, the heads-up view overrides the builder's only
        // when one was supplied.
        if (this.headsUpContentView != null) {
            build.headsUpContentView = this.headsUpContentView;
        }
        return build;
    }
}
