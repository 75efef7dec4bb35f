/*
 * Robolectric tests for AdsActivity, driven through the static helpers from Phone. One test
 * follows the container fading in, a refresh tap that plays the gift animation while the container
 * fades out, the container's return and the gift hiding once the animation stops, and the close
 * button. The other forces failed loads through a system property and expects a toast and the
 * screen finishing.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.mirevik.doctorbattery.fastchargingx2.activity.AdsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;

/** Gift-ad screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void phone() throws Exception {
        setUp();
    }

    @Test
    public void revealsTheTriggerAdAndRefreshShowsItAgainWhenTheGiftEnds() throws Exception {
        AdsActivity ads = start(AdsActivity.class, null);
        View container = ads.findViewById(R.id.layout_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(texts(ads.findViewById(R.id.ad_container)).contains("Ad|"));
        // After 400 ms of idling, the fade-in must have finished at full alpha.
        idle(400);
        assertEquals(1f, container.getAlpha(), 0);

        LottieAnimationView gift = ads.findViewById(R.id.giftAnimationView);
        // Polls up to 100 times at 20 ms, about 2 s in all, until the Lottie composition has
        // loaded, so that refresh has something to play.
        for (int i = 0; i < 100 && gift.getComposition() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
        tap(ads, R.id.iv_refresh);
        assertEquals(View.VISIBLE, gift.getVisibility());
        assertTrue(gift.isAnimating());
        idle(300);
        assertEquals(0f, container.getAlpha(), 0);
        // Lottie times its frames by the real clock.
        for (int i = 0; i < 100 && gift.isAnimating(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        // Once the animation has stopped, 400 more ms must bring the container back to full alpha
        // and hide the gift.
        idle(400);
        assertEquals(1f, container.getAlpha(), 0);
        assertEquals(View.GONE, gift.getVisibility());

        tap(ads, R.id.btn_close);
        assertTrue(ads.isFinishing());
    }

    @Test
    public void failedLoadsEndInAToastAndClose() {
        // The property is cleared in finally, so a failed assertion cannot leave later tests in
        // no-fill mode.
        System.setProperty("ads.nofill", "true");
        try {
            AdsActivity ads = start(AdsActivity.class, null);
            assertEquals("Oops… Try again later…", ShadowToast.getTextOfLatestToast());
            assertTrue(ads.isFinishing());
            assertNotEquals(View.VISIBLE, ads.findViewById(R.id.layout_container).getVisibility());
        } finally {
            System.clearProperty("ads.nofill");
        }
    }
}
