package com.mirevik.doctorbattery.fastchargingx2.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

/**
 * Estimates built from the sticky ACTION_BATTERY_CHANGED intent. registerReceiver with a null
 * receiver returns the last broadcast without registering anything.
 */
public class BatteryUtils {

    /**
     * Estimate battery life in milliseconds from the remaining charge, the screen brightness and
     * which radios are on.
     *
     * @param context       Application context.
     * @param brightness    Screen brightness on a 0-255 scale.
     * @param wifiOn        Applies a factor of 0.97 when true.
     * @param gpsOn         Applies a factor of 0.95 when true.
     * @param mobileDataOn  Applies a factor of 0.96 when true.
     * @param bluetoothOn   Applies a factor of 0.96 when true.
     * @param syncOn        Applies a factor of 0.98 when true.
     * @return Estimated battery life in milliseconds.
     */
    public static double estimateDrainMillis(Context context, int brightness, boolean wifiOn, boolean gpsOn, boolean mobileDataOn, boolean bluetoothOn, boolean syncOn) {
        // Brightness reduces the estimate by up to 10%.
        double idleDrain = 1.0 - brightness / 255.0 * 10.0 / 100.0;

        // Remaining charge relative to 2500 mAh, scaled to one day in milliseconds.
        double idleDrainMillis = idleDrain * (BatteryUtils.getCurrentCapacityMah(context) / 2500.0 * 24 * 60 * 60 * 1000);

        // Each true flag lowers the estimate. With all five true the factor is about 0.832.
        // Example: 2500 mAh remaining at brightness 255 gives 0.9 × 86,400,000 = 77,760,000 ms before
        // the flags.
        idleDrainMillis *= wifiOn ? 0.97 : 1.0;
        idleDrainMillis *= gpsOn ? 0.95 : 1.0;
        idleDrainMillis *= mobileDataOn ? 0.96 : 1.0;
        idleDrainMillis *= bluetoothOn ? 0.96 : 1.0;
        idleDrainMillis *= syncOn ? 0.98 : 1.0;

        return idleDrainMillis;
    }

    /**
     * Estimate the talk time in milliseconds.
     *
     * @param context Application context.
     * @return Estimated talk time in milliseconds.
     */
    public static double estimateCallTimeMillis(Context context) {
        // At 2500 mAh remaining, the base is 86,400,000 ms. This factor of 0.2 gives about
        // 17,280,000 ms (4.8 h).
        return BatteryUtils.getCurrentCapacityMah(context) / 2500.0 * 24 * 60 * 60 * 1000 * (1 - 0.8);
    }

    /**
     * Estimate the internet browsing time in milliseconds.
     *
     * @param context Application context.
     * @return Estimated browsing time in milliseconds.
     */
    public static double estimateInternetTimeMillis(Context context) {
        // At 2500 mAh remaining this gives about 12,960,000 ms (3.6 h).
        return BatteryUtils.getCurrentCapacityMah(context) / 2500.0 * 24 * 60 * 60 * 1000 * (1 - 0.85);
    }

    /**
     * Estimate the music playback time in milliseconds.
     *
     * @param context Application context.
     * @return Estimated playback time in milliseconds.
     */
    public static double estimateMusicTimeMillis(Context context) {
        // At 2500 mAh remaining this gives 30,240,000 ms (8.4 h).
        return BatteryUtils.getCurrentCapacityMah(context) / 2500.0 * 24 * 60 * 60 * 1000 * 0.35;
    }

    /**
     * Estimate the video playback time in milliseconds.
     *
     * @param context Application context.
     * @return Estimated playback time in milliseconds.
     */
    public static double estimateVideoTimeMillis(Context context) {
        // At 2500 mAh remaining this gives 21,600,000 ms (6 h).
        return BatteryUtils.getCurrentCapacityMah(context) / 2500.0 * 24 * 60 * 60 * 1000 * 0.25;
    }

    /**
     * Battery life in airplane mode, a fixed value.
     *
     * @return The airplane-mode time in milliseconds.
     */
    public static double getAirplaneModeMillis() {
        return 1.2516352E09;
    }

    /**
     * Estimate the remaining charge time in milliseconds.
     *
     * @param context Application context.
     * @return Estimated charge time in milliseconds.
     */
    public static double estimateChargeTimeMillis(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        // This allows 1.5 minutes per missing percent and treats the level as 0-100. Level 40
        // gives 60 × 90,000 = 5,400,000 ms. A missing level counts as 0, giving 9,000,000 ms.
        return (100 - batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)) * 1.5 * 60 * 1000;
    }

    /**
     * Returns the remaining charge of the battery in milliampere-hours (mAh).
     *
     * @param context Application context.
     * @return Remaining charge in mAh.
     */
    public static double getCurrentCapacityMah(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        // A missing level yields -1, which makes the result negative. Example: 3000 mAh at level
        // 40 gives 1200 mAh.
        int batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        double batteryCapacity = getBatteryCapacityMah(context);
        return batteryLevel * batteryCapacity / 100.0;
    }

    /**
     * Returns the battery capacity of the device in milliampere-hours (mAh).
     *
     * @param context Application context.
     * @return Battery capacity in mAh.
     */
    public static double getBatteryCapacityMah(Context context) {
        // PowerProfile is a hidden platform class reached by reflection. Any failure is printed
        // and 0.0 is returned, which makes every estimate here 0.
        Object mPowerProfile = null;
        try {
            mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class)
                    .newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        double batteryCapacity = 0.0; // Initialize with a default value in case of an exception.
        try {
            batteryCapacity = (Double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String.class)
                    .invoke(mPowerProfile, "battery.capacity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return batteryCapacity;
    }

    /**
     * Check if the device is plugged into a charger (AC or USB, or wireless on API 17+).
     *
     * @param context Application context.
     * @return true if the device is plugged into a charger, false otherwise.
     */
    public static boolean isPluggedIn(Context context) {
        boolean isPlugged = false;
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        isPlugged = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;
        // BATTERY_PLUGGED_WIRELESS exists only from API 17. A missing plug extra (-1) counts as
        // unplugged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            isPlugged = isPlugged || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        }
        return isPlugged;
    }
}
