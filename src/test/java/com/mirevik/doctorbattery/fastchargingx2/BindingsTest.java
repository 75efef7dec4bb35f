/*
 * Starts each of five screens, binds ButterKnife to it once more, and unbinds that binding. It
 * then expects the listed views to have lost their click listeners and a second unbind to throw
 * IllegalStateException. The clicked array is matched to screens by index, so the two must stay in
 * the same order; an empty row only checks the double unbind.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.app.Activity;

import com.mirevik.doctorbattery.fastchargingx2.activity.AddAppLockActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.AddModeActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.AdsActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.AdvanceSaverActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.BatteryDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;

/** Unbinding clears a screen's bindings and its click listeners once; a second unbind throws. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void unbindClearsOnceAndThenThrows() throws Exception {
        setUp();
        int[][] clicked = {{}, {R.id.tv_btn_save_new_mode, R.id.layout_wifi}, {R.id.btn_close, R.id.iv_refresh}, {R.id.btn_speed}, {}};
        Class<?>[] screens = {AddAppLockActivity.class, AddModeActivity.class, AdsActivity.class, AdvanceSaverActivity.class, BatteryDetailsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = start(screens[i].asSubclass(Activity.class), null);
            Unbinder unbinder = ButterKnife.bind(activity);
            unbinder.unbind();
            for (int id : clicked[i]) {
                assertFalse(activity.findViewById(id).hasOnClickListeners());
            }
            try {
                unbinder.unbind();
                // fail carries the screen's name, so the report shows which screen allowed a
                // second unbind.
                fail(screens[i].getSimpleName());
            } catch (IllegalStateException expected) {
            }
        }
    }
}
