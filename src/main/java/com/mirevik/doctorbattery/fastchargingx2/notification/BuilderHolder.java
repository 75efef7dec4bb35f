package com.mirevik.doctorbattery.fastchargingx2.notification;

import android.app.Notification;

/**
 * A notification builder whose platform builder can be reached and given actions.
 */
public interface BuilderHolder {
    Notification.Builder getBuilder();

    void addAction(NotificationAction notificationAction);
}
