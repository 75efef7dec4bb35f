/*
 * Checks BatteryUtils against formulas written out in the test. The current charge is the level
 * share of the full capacity, and a base figure is that charge over 2500 scaled to a day in
 * milliseconds. Each usage estimate is a fixed share of that figure, and the drain estimate is cut
 * by one factor per setting.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.content.Context;

import com.mirevik.doctorbattery.fastchargingx2.common.BatteryUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;

/** The estimates and the plug check behind the home, notification, lock screen and details. */
@RunWith(RobolectricTestRunner.class)
public class BatteryUtilsTest {
    Context context = app();

    @Test
    public void estimatesFollowTheRemainingCharge() {
        battery(40, 0, 3);
        double capacity = BatteryUtils.getBatteryCapacityMah(context);
        assertTrue(capacity > 0);
        assertEquals(0.4 * capacity, BatteryUtils.getCurrentCapacityMah(context), 1e-6);
        // With 40% charge and, for example, a capacity of 3000 mAh: 0.4 × 3000 / 2500 = 0.48, and
        // 0.48 × 86 400 000 = 41 472 000 ms, so calls would be 20% of that, 8 294 400 ms.
        double day = 0.4 * capacity / 2500 * 24 * 60 * 60 * 1000;
        assertEquals(day * 0.2, BatteryUtils.estimateCallTimeMillis(context), 1);
        assertEquals(day * 0.15, BatteryUtils.estimateInternetTimeMillis(context), 1);
        assertEquals(day * 0.35, BatteryUtils.estimateMusicTimeMillis(context), 1);
        assertEquals(day * 0.25, BatteryUtils.estimateVideoTimeMillis(context), 1);
        // 5 400 000 ms, that is 90 minutes, is expected whatever the capacity.
        assertEquals(5_400_000, BatteryUtils.estimateChargeTimeMillis(context), 0);
    }

    @Test
    public void drainEstimateDropsWithBrightnessAndEachRadio() {
        battery(40, 0, 3);
        double day = BatteryUtils.getCurrentCapacityMah(context) / 2500 * 24 * 60 * 60 * 1000;
        assertEquals(day, BatteryUtils.estimateDrainMillis(context, 0, false, false, false, false, false), 1);
        // Brightness 255 alone takes 10% off; brightness 0 leaves the base figure unchanged.
        assertEquals(day * 0.9, BatteryUtils.estimateDrainMillis(context, 255, false, false, false, false, false), 1);
        // With all five flags on, the five factors multiply: 0.97 · 0.95 · 0.96 · 0.96 · 0.98.
        assertEquals(day * 0.97 * 0.95 * 0.96 * 0.96 * 0.98, BatteryUtils.estimateDrainMillis(context, 0, true, true, true, true, true), 1);
        assertEquals(day * 0.95, BatteryUtils.estimateDrainMillis(context, 0, false, true, false, false, false), 1);
    }

    @Test
    public void pluggedInMeansAcUsbOrWireless() {
        // Plugged values 1, 2 and 4 each count as plugged in, and 0 does not.
        for (int plugged : new int[]{1, 2, 4}) {
            battery(40, plugged, 2);
            assertTrue(BatteryUtils.isPluggedIn(context));
        }
        battery(40, 0, 3);
        assertFalse(BatteryUtils.isPluggedIn(context));
    }
}
