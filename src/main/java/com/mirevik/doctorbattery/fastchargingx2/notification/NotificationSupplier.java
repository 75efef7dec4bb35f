/*
 * Anything that can produce a finished platform Notification on demand.
 */
package com.mirevik.doctorbattery.fastchargingx2.notification;

import android.app.Notification;

public interface NotificationSupplier {
    Notification build();
}
