/*
 * Robolectric tests of the startup tips: when the main screen opens them, which tip and ad page
 * they show, and what leaving them stores in Hawk under the STARTUP_TIPS keys.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.support.v4.view.ViewPager;

import com.mirevik.doctorbattery.fastchargingx2.activity.MainActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.TipsActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;

/** Startup tips. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Before
    public void phone() throws Exception {
        setUp();
    }

    @Test
    public void homeOpensTipsUnlessDontShowWasSetWhichSkipsOnce() {
        start(MainActivity.class, null);
        assertTrue(started().contains("TipsActivity"));
        // With don't-show set, the next main screen skips the tips and the one after opens them
        // again, so the flag only skips once.
        Hawk.put("STARTUP_TIPS_DONT_SHOW", true);
        start(MainActivity.class, null);
        assertFalse(started().contains("TipsActivity"));
        start(MainActivity.class, null);
        assertTrue(started().contains("TipsActivity"));
    }

    @Test
    public void tipFollowsTheReadCountAndTheAdPageFollows() {
        // With 23 reads counted, the tip shown is the title at index 3.
        Hawk.put("STARTUP_TIPS_READ_COUNT", 23);
        TipsActivity tips = start(TipsActivity.class, null);
        String[] titles = tips.getResources().getStringArray(R.array.battery_tips_titles);
        assertTrue(texts(tips.getWindow().getDecorView()).contains(titles[3] + "|"));
        ViewPager pager = tips.findViewById(R.id.pager);
        // Two pages, the tip and then the ad page; idle lays out the page switched to.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idle(0);
        assertTrue(texts(pager).contains("Ad|"));
    }

    @Test
    public void eachExitCountsOneReadAndDontShowIsStored() {
        TipsActivity tips = start(TipsActivity.class, null);
        tap(tips, R.id.tv_skip);
        assertTrue(tips.isFinishing());
        // Skip finishes the screen and raises the read count from 0 to 1; don't-show raises it to
        // 2 and stores the flag.
        assertEquals(1, (int) Hawk.get("STARTUP_TIPS_READ_COUNT", 0));
        tips = start(TipsActivity.class, null);
        tap(tips, R.id.tv_dontshow_nexttime);
        assertEquals(2, (int) Hawk.get("STARTUP_TIPS_READ_COUNT", 0));
        assertTrue(Hawk.get("STARTUP_TIPS_DONT_SHOW", false));
    }
}
