/*
 * Checks the optimize flow and the result screen. Home's optimize button starts
 * OptimazationActivity with a time estimate, or goes straight to ResultActivity if the last
 * optimization was under two minutes ago. The optimization lists running apps less the stored
 * white list, kills them and after a delay moves to the result. The result stores the cooler drop
 * that home then takes off the temperature. The tall screen lets every list row be laid out, so
 * the views inside them can be found and read.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.mirevik.doctorbattery.fastchargingx2.activity.CoolerActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.MainActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.OptimazationActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.ResultActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Optimize, result screen, cooler. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OptimizeResultTest {

    @Before
    public void phone() throws Exception {
        setUp();
    }

    /**
     * Drains the starts made at launch so next() returns what the optimize tap started.
     */
    private Intent optimizeFromHome() {
        MainActivity main = start(MainActivity.class, null);
        started();
        tap(main, R.id.btn_optimize);
        return next();
    }

    @Test
    public void optimizeRunsWithTheEstimateThenWithinTwoMinutesShowsTheResultAtOnce() {
        Intent first = optimizeFromHome();
        assertEquals(OptimazationActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getDoubleExtra("remainingTime", 0) > 0);
        // The first run stored its time, so a second tap within two minutes goes straight to the
        // result in mode 1.
        Intent second = optimizeFromHome();
        assertEquals(ResultActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(1, second.getIntExtra("batterysaver", 0));
        // Stored 121 s back, just past two minutes, so optimizing runs again.
        Hawk.put("timeRemained", System.currentTimeMillis() - 121_000L);
        assertEquals(OptimazationActivity.class.getName(), optimizeFromHome().getComponent().getClassName());
    }

    @Test
    public void optimizationListsRunningAppsLessTheWhiteListKillsThemAndMovesOn() {
        Hawk.put("app", Arrays.asList("com.example.listed"));
        OptimazationActivity optimize = start(OptimazationActivity.class, new Intent().putExtra("remainingTime", 5_400_000.0));
        // 5,400,000 ms is 90 minutes, shown as 1 hours, 30 mins.
        assertEquals("1 hours, 30 mins", text(optimize.getWindow().getDecorView(), R.id.tv_time_remain_optimize));
        // Three apps are reported running and the white-listed one is left out, so 2 are shown and
        // killed, the last of them com.example.two.
        runningApps("com.example.one", "com.example.listed", "com.example.two");
        assertEquals("2", text(optimize.getWindow().getDecorView(), R.id.tv_number_app_running));
        assertEquals(2, ((GridView) optimize.findViewById(R.id.gridView)).getAdapter().getCount());
        assertEquals(View.GONE, optimize.findViewById(R.id.progressBar).getVisibility());
        ActivityManager manager = (ActivityManager) optimize.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.two", shadowOf(manager).getBackgroundPackage());

        // After 5 s the activity hands over to the result, passing on the same estimate, and
        // finishes.
        idle(5000);
        Intent result = next();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("batterysaver", 0));
        assertEquals(5_400_000.0, result.getDoubleExtra("remainingTime", 0), 0);
        assertTrue(optimize.isFinishing());
    }

    private ResultActivity result(int mode) {
        return start(ResultActivity.class, new Intent().putExtra("batterysaver", mode).putExtra("remainingTime", 5_400_000.0));
    }

    @Test
    public void resultShowsEightCardsInOrderAndItsLinksWork() {
        ResultActivity result = result(1);
        RecyclerView cards = result.findViewById(R.id.recycler_view);
        assertEquals(8, cards.getAdapter().getItemCount());
        String all = texts(cards);
        // Finds each card by the first index of one of its texts; the second ad card is found with
        // lastIndexOf.
        int[] at = {all.indexOf("1 hours, 30 mins"), all.indexOf("Activate"), all.indexOf("Ad|"), all.indexOf("Adjust"),
                all.indexOf("Cool down"), all.lastIndexOf("Ad|"), all.indexOf("Rate"), all.indexOf("Feedback")};
        // Each index must exist and come before the next one; a missing last text gives −1, which
        // fails the ordering check.
        for (int i = 1; i < at.length; i++) assertTrue(all, at[i - 1] >= 0 && at[i - 1] < at[i]);

        cards.findViewById(R.id.tv_adjust).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.seekbar));
        dialog.dismiss();
        cards.findViewById(R.id.btn_cooldơwn).performClick();
        assertEquals("market://details?id=net.phonecooler.ramcleaner.memorybooster", next().getDataString());
        cards.findViewById(R.id.btn_rating).performClick();
        assertEquals("market://details?id=" + result.getPackageName(), next().getDataString());
        cards.findViewById(R.id.btn_feedback).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());

        // Activate stores smart charging as on and removes its card.
        cards.findViewById(R.id.btn_activate).performClick();
        idle(0);
        assertTrue(Hawk.get("activeSmartCharging", false));
        assertFalse(texts(cards).contains("Activate"));
    }

    @Test
    public void coolerCardStoresTheDropAndShowsOptimizedWithinTwoMinutes() {
        // Mode 2 is the cooler result: it picks a drop between 0 and 3 degrees, stores it and
        // shows it with one decimal.
        ResultActivity first = result(2);
        float drop = Hawk.get("temperature");
        assertTrue(drop >= 0 && drop < 3);
        assertTrue(texts(first.findViewById(R.id.recycler_view)).contains(String.format("%.1f°C", drop)));
        assertEquals(View.GONE, first.findViewById(R.id.tv_optimized).getVisibility());
        // Within two minutes a second cooler result shows optimized instead of a new drop.
        ResultActivity second = result(2);
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_optimized).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_temperature_cooled).getVisibility());
        // Exactly 120 s back is already outside the window.
        Hawk.put("timeOptimized", System.currentTimeMillis() - 120_000L);
        assertEquals(View.GONE, result(2).findViewById(R.id.tv_optimized).getVisibility());
    }

    @Test
    public void coolerEndsOnTheCoolerCardWhoseDropHomeShows() {
        MainActivity main = start(MainActivity.class, null);
        started();
        // The cooler tile starts CoolerActivity, which after 5 s opens the result in mode 2 and
        // finishes.
        tap(main, R.id.layout_cooler);
        CoolerActivity cooler = start(CoolerActivity.class, next());
        idle(5000);
        Intent intent = next();
        assertEquals(2, intent.getIntExtra("batterysaver", 0));
        assertTrue(cooler.isFinishing());
        start(ResultActivity.class, intent);
        float drop = Hawk.get("temperature");
        main = start(MainActivity.class, null);
        // Home takes the stored drop off the 37 °C reading and shows one decimal.
        assertEquals(String.format("%.1f °C", 37 - drop), text(main.getWindow().getDecorView(), R.id.txt_temperature));
    }
}
