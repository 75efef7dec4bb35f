/*
 * Reads Settings.Global.AIRPLANE_MODE_ON; any non-zero value counts as on, and a missing value
 * defaults to 0, which is off.
 */
package com.mirevik.doctorbattery.fastchargingx2.model;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the system airplane-mode setting.
 */
public class AirplaneModeHelper {

    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
