/*
 * Robolectric tests of the splash screen, the privacy policy page and the start ad screen, with
 * Phone setUp run before each test. A boolean "start" in the "start" shared preferences decides
 * the splash flow. Without it, the splash waits for the Start tap, which stores the flag and opens
 * the main screen and the start ad. With it, the splash hides its Start and policy views and moves
 * on by itself after a delay, which the tests check by moving time forward with idle.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.WebView;

import com.mirevik.doctorbattery.fastchargingx2.activity.PolicyActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.SplashActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.StartAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start, privacy policy, start ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void phone() throws Exception {
        setUp();
    }

    @Test
    public void firstRunWaitsForStartThenOpensMainAndTheStartAd() {
        SplashActivity splash = start(SplashActivity.class, null);
        List<String> services = new ArrayList<>();
        // Drains every service the splash started; the loop ends when the shadow returns null.
        for (Intent service; (service = shadowOf(app()).getNextStartedService()) != null; ) {
            services.add(service.getComponent().getShortClassName());
        }
        assertTrue(services.toString(), services.contains(".service.PhoneUsageService") && services.contains(".service.NotificationService"));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.layout_policy).getVisibility());
        idle(5000);
        // On a first run no screen opens by itself, even five seconds on.
        assertTrue(started().isEmpty());

        tap(splash, R.id.tv_start);
        assertTrue(app().getSharedPreferences("start", 0).getBoolean("start", false));
        List<String> opened = started();
        assertTrue(opened.toString(), opened.contains("MainActivity") && opened.contains("StartAdActivity"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsHideStartAndGoOnAfterFourSeconds() {
        // commit writes the flag synchronously, before the splash reads it.
        app().getSharedPreferences("start", 0).edit().putBoolean("start", true).commit();
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals(View.GONE, splash.findViewById(R.id.tv_start).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.layout_policy).getVisibility());
        // Nothing has started at three seconds but the main screen has at four, so the delay ends
        // between them.
        idle(3000);
        assertTrue(started().isEmpty());
        idle(1000);
        assertTrue(started().contains("MainActivity"));
        assertTrue(splash.isFinishing());

        // A splash torn down right after setup must not start anything when its delay would have
        // run out.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        idle(4000);
        assertTrue(started().isEmpty());
    }

    @Test
    public void policyLinkShowsThePolicyPageUnderAToolbarWithUp() {
        tap(start(SplashActivity.class, null), R.id.tv_policy);
        PolicyActivity policy = start(PolicyActivity.class, next());
        WebView webView = policy.findViewById(R.id.webview);
        assertEquals("file:///android_asset/policy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue((policy.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void startAdCountsDownThenShowsCloseAndIgnoresBackMeanwhile() {
        StartAdActivity ad = start(StartAdActivity.class, null);
        assertTrue(texts(ad.findViewById(R.id.rl_ads)).contains("Ad"));
        // The countdown starts at 5 and drops by one each second.
        assertEquals("5", text(ad.getWindow().getDecorView(), R.id.txt_count_down));
        idle(1000);
        assertEquals("4", text(ad.getWindow().getDecorView(), R.id.txt_count_down));
        // While the countdown runs, back does not finish the screen, and the close button is
        // invisible rather than gone.
        ad.onBackPressed();
        assertFalse(ad.isFinishing());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.img_close).getVisibility());
        // Five seconds after start in all, the close button shows and back finishes the screen.
        idle(4000);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.img_close).getVisibility());
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
    }
}
