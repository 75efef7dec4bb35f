/*
 * Checks the lock screen. Unlocking the phone must start LockActivity in a new task, but only
 * while smart charging is on. The screen must show the clock, date, battery, storage and charging
 * state, and its buttons and pager must close it. Storage is faked in @Before so the storage ring
 * has a known value.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.mirevik.doctorbattery.fastchargingx2.activity.LockActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;

/** Lock screen. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Before
    public void phone() throws Exception {
        setUp();
        // 1000 blocks with 250 free and 250 available means 75 % used, which the storage ring must
        // show.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
    }

    @Test
    public void unlockingOpensTheLockScreenOnlyWhileSmartChargingIsOn() {
        // The lock screen is started from a broadcast rather than an activity, so its intent must
        // carry FLAG_ACTIVITY_NEW_TASK.
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(0);
        Intent lock = next();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Hawk.put("activeSmartCharging", false);
        app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(0);
        assertNull(next());
    }

    @Test
    public void showsClockDateAndRingsOrTheChargingView() {
        LockActivity lock = start(LockActivity.class, null);
        // Gives the screen time to fill in the clock and date texts.
        idle(2000);
        View page = lock.getWindow().getDecorView();
        assertEquals(new SimpleDateFormat("EEE, MMMM dd").format(new Date()), text(page, R.id.tv_calendar));
        assertTrue(text(page, R.id.tv_hour).matches("\\d{1,2}:\\d\\d"));
        assertEquals(76, ((DonutProgress) lock.findViewById(R.id.donut_battery)).getProgress());
        assertEquals(75, ((DonutProgress) lock.findViewById(R.id.donut_storage)).getProgress());
        assertEquals(View.GONE, lock.findViewById(R.id.layout_chargning).getVisibility());

        // Plugged into AC (1) and charging (status 2): the progress rings give way to the charging
        // view with a time estimate.
        battery(40, 1, 2);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.layout_chargning).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.layout_progresses).getVisibility());
        assertEquals("40", text(page, R.id.tv_charging_percent));
        assertEquals(lock.getString(R.string.charging_time_format, "1h 30m"), text(page, R.id.tv_charging_time));
        // At 100 % and full (status 5) the estimate is replaced by the charged text.
        battery(100, 2, 5);
        assertEquals(lock.getString(R.string.battery_charged), text(page, R.id.tv_charging_time));
    }

    @Test
    public void gearOpensSettingsAppNameTheSplashAndSwipingBackCloses() {
        LockActivity lock = start(LockActivity.class, null);
        ViewPager pager = lock.findViewById(R.id.view_pager);
        // The pager opens on page 1; moving it to page 0 finishes the activity.
        assertEquals(1, pager.getCurrentItem());
        tap(lock, R.id.ic_setting);
        tap(lock, R.id.img_app_name);
        assertTrue(started().containsAll(java.util.Arrays.asList("SettingActivity", "SplashActivity")));
        assertTrue(lock.isFinishing());

        lock = start(LockActivity.class, null);
        ((ViewPager) lock.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertTrue(lock.isFinishing());
    }
}
