/*
 * Robolectric tests for the advanced-saving flow. They cover the app list and its loading spinner,
 * the boost button with and without this app's accessibility service enabled, tick state under row
 * recycling, the jump to ResultActivity when the list is empty or a boost is done, and the home
 * shortcut's two-minute window. Each test starts from the Phone setup with one package stored
 * under the Hawk key "app".
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.mirevik.doctorbattery.fastchargingx2.activity.AdvanceSaverActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.MainActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.ResultActivity;
import com.mirevik.doctorbattery.fastchargingx2.service.MyAccessibilityService;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Advanced saving. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceSaverTest {

    @Before
    public void phone() throws Exception {
        setUp();
        // boostOpensEachTickedApp expects this stored package to be left out of the list, so three
        // running apps give 2 rows.
        Hawk.put("app", Arrays.asList("com.example.listed"));
    }

    /**
     * Checks that GET_APPS was requested and the spinner is visible before calling runningApps
     * with the given packages. The order matters, because the spinner can only be seen while the
     * reply is pending.
     */
    private AdvanceSaverActivity listing(String... packages) {
        AdvanceSaverActivity saver = start(AdvanceSaverActivity.class, null);
        assertEquals("GET_APPS", shadowOf(app()).getNextStartedService().getAction());
        assertEquals(View.VISIBLE, saver.findViewById(R.id.spin_kit).getVisibility());
        runningApps(packages);
        return saver;
    }

    /**
     * Turns accessibility on and sets the colon-separated list of enabled services, which decides
     * which path the boost button takes in these tests.
     */
    private void enableService(String services) {
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, services);
    }

    @Test
    public void boostWithoutTheServiceAsksToTurnItOn() {
        // Only another app's service is listed, so the boost must stop at the dialog: its enable
        // link opens accessibility settings and no service is started.
        enableService("com.example.other/.Service");
        AdvanceSaverActivity saver = listing("com.example.one");
        tap(saver, R.id.btn_speed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_enable_service).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next().getAction());
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void boostOpensEachTickedAppWithTheServiceInBoostingMode() {
        // This app's service is written as package/class after another entry and a colon, so it
        // has to be found within the list rather than as the whole value.
        enableService("com.example.other/.Service:" + app().getPackageName() + "/" + MyAccessibilityService.class.getName());
        AdvanceSaverActivity saver = listing("com.example.one", "com.example.listed", "com.example.two");
        RecyclerView list = saver.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, saver.findViewById(R.id.layout_rcv).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        ((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).setChecked(false);
        // The rows are com.example.one and com.example.two, and row 1 was unticked, so only
        // com.example.one should be opened.
        tap(saver, R.id.btn_speed);

        // Expects exactly one service start with BOOSTING_MODE true, then exactly one app-details
        // screen for com.example.one, and appboosting set in Hawk.
        Intent service = shadowOf(app()).getNextStartedService();
        assertTrue(service.getBooleanExtra("BOOSTING_MODE", false));
        assertNull(shadowOf(app()).getNextStartedService());
        Intent details = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.one", details.getDataString());
        assertNull(next());
        assertTrue(Hawk.get("appboosting", false));
    }

    @Test
    public void scrolledRowsShowTheirOwnTick() {
        // Forty rows give enough rows to scroll past, so views are recycled for other items.
        String[] packages = new String[40];
        for (int i = 0; i < packages.length; i++) packages[i] = "com.example.app" + i;
        RecyclerView list = listing(packages).findViewById(R.id.recycler_view);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).setChecked(false);
        // After scrolling far down, the view of the unticked first row may be reused, yet every
        // visible row must still be ticked. This shows the tick is taken from the item and not
        // from the recycled view.
        list.scrollBy(0, 100_000);
        idle(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(((CheckBox) list.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        }
        // Back at the top, row 0 must show unticked again and row 1 ticked.
        list.scrollBy(0, -100_000);
        idle(0);
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void boostDoneOrAnEmptyListLeadsToTheResult() {
        // An empty listing goes straight to the result with batterysaver 2 and finishes the saver.
        AdvanceSaverActivity saver = listing();
        assertEquals(2, next().getIntExtra("batterysaver", 0));
        assertTrue(saver.isFinishing());

        // Second case: appboosting in Hawk plus boostdone in the default preferences must lead to
        // ResultActivity and clear both flags, so the next visit starts a fresh listing.
        Hawk.put("appboosting", true);
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("boostdone", true).commit();
        saver = start(AdvanceSaverActivity.class, null);
        Intent result = next();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("batterysaver", 0));
        assertTrue(saver.isFinishing());
        assertFalse(Hawk.contains("appboosting"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).contains("boostdone"));
    }

    @Test
    public void homeOpensTheResultAtOnceWithinTwoMinutesOfABoost() {
        MainActivity main = start(MainActivity.class, null);
        started();
        // 119 000 ms ago is inside the 120 000 ms window, so the tap opens the result at once.
        Hawk.put("timeAdvancesaver", System.currentTimeMillis() - 119_000L);
        tap(main, R.id.layout_advanced_saving);
        Intent intent = next();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("batterysaver", 0));
        // 121 000 ms ago is just outside the window, so the same tap opens the saver instead.
        Hawk.put("timeAdvancesaver", System.currentTimeMillis() - 121_000L);
        tap(main, R.id.layout_advanced_saving);
        assertEquals(AdvanceSaverActivity.class.getName(), next().getComponent().getClassName());
    }
}
