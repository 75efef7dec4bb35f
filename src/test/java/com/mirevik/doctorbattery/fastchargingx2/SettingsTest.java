/*
 * Robolectric tests that drive the settings screen, the battery details list and the white-list
 * screens through the shared Phone helpers, with setUp run before each test. The screens pass
 * state through Hawk: the smart charging switch writes "activeSmartCharging", and the add and
 * minus rows write the package list under "app", which the other screen then reads back. Screens
 * opened by taps are checked through the names or intents the helpers report.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.mirevik.doctorbattery.fastchargingx2.activity.AddAppLockActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.BatteryDetailsActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.MainActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.SettingActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.WhiteListActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings, battery details, white list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SettingsTest {

    @Before
    public void phone() throws Exception {
        setUp();
    }

    @Test
    public void smartChargingSwitchIsStoredAndRowsOpenTheirScreens() {
        SettingActivity settings = start(SettingActivity.class, null);
        SwitchCompat smartCharging = settings.findViewById(R.id.switch_smart_charging);
        // The switch is on before any tap, which matches the default of true used in the read
        // below.
        assertTrue(smartCharging.isChecked());
        tap(settings, R.id.switch_smart_charging);
        // Reading with a default of true gives false only if the tap stored false under this key.
        assertFalse(Hawk.get("activeSmartCharging", true));
        MainActivity main = start(MainActivity.class, null);
        // The main screen still shows its smart charging row with the setting off.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_smart_charging).getVisibility());
        // Discards the screens started so far, so the list checked at the end holds only what the
        // four rows open.
        started();

        assertTrue(texts(settings.findViewById(R.id.layout_ads_container)).contains("Ad|"));
        for (int row : new int[]{R.id.layout_battery_details, R.id.layout_white_list, R.id.layout_policy, R.id.layout_feedback}) {
            tap(settings, row);
        }
        // The expected names are in sorted order rather than tap order, and the feedback row is
        // expected to start a chooser intent instead of a screen.
        assertEquals("[BatteryDetailsActivity, PolicyActivity, WhiteListActivity, " + Intent.ACTION_CHOOSER + "]", started().toString());
    }

    private String details() {
        // Starts a fresh details screen on each call and returns the joined text of its list.
        return texts(start(BatteryDetailsActivity.class, null).findViewById(R.id.recycler_view));
    }

    @Test
    public void batteryDetailsListsItsRowsWithTemperatureAndVoltageOnceSaved() {
        String rows = details();
        assertFalse(rows.contains("Temperature"));
        // Expected text: a capacity row with a decimal value in mAh, then five rows each named by
        // one or two words with a duration such as 3h20m and an empty third field, then the
        // technology row.
        assertTrue(rows, rows.matches("Capacity\\|\\d+\\.\\d+\\|mAh\\|(\\w+ ?\\w*\\|\\d+h\\d+m\\|\\|){5}Technology\\|Li-ion\\|\\|"));
        start(MainActivity.class, null);
        BatteryDetailsActivity open = start(BatteryDetailsActivity.class, null);
        // The battery change arrives while this details screen is already open, so its list must
        // update in place.
        battery(77, 0, 3);
        RecyclerView list = open.findViewById(R.id.recycler_view);
        // Nine rows: temperature and voltage now come before the capacity row, the five duration
        // rows and the technology row.
        assertEquals(9, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list).startsWith("Temperature|37|°C|Voltage|4.18 V||Capacity|"));
    }

    @Test
    public void whiteListAddsAndRemovesInstalledUserApps() {
        // Two user apps and one system app; only the user apps should be offered.
        install("com.example.one", 0);
        install("com.example.two", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        ActivityController<WhiteListActivity> controller = org.robolectric.Robolectric.buildActivity(WhiteListActivity.class).setup();
        WhiteListActivity whiteList = controller.get();
        // With an empty white list the content layout is shown and the list is hidden; removing
        // the last app at the end brings the layout back.
        assertEquals(View.VISIBLE, whiteList.findViewById(R.id.layout_content).getVisibility());
        assertEquals(View.GONE, whiteList.findViewById(R.id.recv_list_app_lock).getVisibility());
        shadowOf(whiteList).clickMenuItem(R.id.img_add);
        Intent add = next();
        assertEquals(AddAppLockActivity.class.getName(), add.getComponent().getClassName());

        AddAppLockActivity addApps = start(AddAppLockActivity.class, add);
        RecyclerView candidates = addApps.findViewById(R.id.recv_app_lock);
        assertEquals("com.example.one|com.example.two|", texts(candidates));
        // Tapping the second candidate stores a list that holds just that package.
        candidates.getChildAt(1).findViewById(R.id.layout_item).performClick();
        assertEquals(Arrays.asList("com.example.two"), Hawk.get("app"));
        // A new add screen leaves out the package already in the white list.
        assertEquals("com.example.one|", texts(start(AddAppLockActivity.class, null).findViewById(R.id.recv_app_lock)));

        // Pausing and resuming is what lets the white list pick up the package added on the other
        // screen; idle then runs any work it posted.
        controller.pause().resume();
        idle(0);
        RecyclerView listed = whiteList.findViewById(R.id.recv_list_app_lock);
        assertEquals("com.example.two|", texts(listed));
        listed.getChildAt(0).findViewById(R.id.img_icon_minus).performClick();
        assertTrue(((List<?>) Hawk.get("app")).isEmpty());
        assertEquals(View.VISIBLE, whiteList.findViewById(R.id.layout_content).getVisibility());
    }

    /** The rows on screen after scrolling the list to its end that are hidden. */
    private static int hiddenRowsAtTheEnd(RecyclerView list) {
        // Scrolls far past the end of any of these lists so the last rows are laid out; idle lets
        // the scroll settle before the rows are counted.
        list.scrollBy(0, 100_000);
        idle(0);
        int hidden = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() != View.VISIBLE) hidden++;
        }
        return hidden;
    }

    @Test
    public void rowsCollapsedByATapShowOtherAppsWhenScrolledAway() {
        List<String> packages = new java.util.ArrayList<>();
        for (int i = 10; i < 50; i++) {
            install("com.example.app" + i, 0);
            packages.add("com.example.app" + i);
        }
        RecyclerView candidates = start(AddAppLockActivity.class, null).findViewById(R.id.recv_app_lock);
        // Tapping a row collapses it; once it scrolls away, the views reused for other apps must
        // be visible again.
        candidates.getChildAt(0).findViewById(R.id.layout_item).performClick();
        assertEquals(0, hiddenRowsAtTheEnd(candidates));

        // Puts all forty packages, app10 through app49, in the white list so that its list is long
        // enough to scroll.
        Hawk.put("app", packages);
        RecyclerView listed = start(WhiteListActivity.class, null).findViewById(R.id.recv_list_app_lock);
        listed.getChildAt(0).findViewById(R.id.img_icon_minus).performClick();
        assertEquals(0, hiddenRowsAtTheEnd(listed));
    }
}
