/*
 * Reports whether the device runs Android 7.0 (API 24, Nougat) or later.
 */
package com.mirevik.doctorbattery.fastchargingx2.compat;

import android.os.Build;

public class BuildVersionCompat {
    
    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
    
}
