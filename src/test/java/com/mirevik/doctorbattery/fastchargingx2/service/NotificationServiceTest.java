/*
 * Robolectric tests of the battery notification posted by NotificationService and of
 * HeadsUpNotificationBuilder. A fresh service is created after Phone setUp for each test. Its
 * updates run on its notificationThread, so nextNotification moves the main clock ten seconds and
 * then drains that thread's looper before reading the last foreground notification. The content
 * RemoteViews are applied into a real view tree so that their texts and click intents can be
 * checked, while the builder test checks how its many arguments land on the built Notification.
 */
package com.mirevik.doctorbattery.fastchargingx2.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.activity.MainActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.OptimazationActivity;
import com.mirevik.doctorbattery.fastchargingx2.notification.HeadsUpNotificationBuilder;
import com.mirevik.doctorbattery.fastchargingx2.notification.NotificationAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Battery notification, notification builders. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /**
     * Created anew in phone() before every test; only onCreate has run on it.
     */
    NotificationService service;

    @Before
    public void phone() throws Exception {
        setUp();
        service = Robolectric.buildService(NotificationService.class).create().get();
    }

    /** Waits for the service's next update, 10 s on. */
    private Notification nextNotification() {
        Notification before = shadowOf(service).getLastForegroundNotification();
        // Order matters: the ten seconds pass on the main scheduler first, and then the update
        // queued on the service thread is run.
        idle(10_000);
        shadowOf(service.notificationThread.getLooper()).idle();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // A different object shows that a new update was posted rather than the old notification
        // being read twice.
        assertNotSame(before, notification);
        return notification;
    }

    private static int levelIcon(String name) {
        // Looks up a drawable id by name in the app's resources; it gives 0 if no drawable has
        // that name.
        return app().getResources().getIdentifier(name, "drawable", app().getPackageName());
    }

    @Test
    public void showsTemperatureLevelAndTimeLeftEveryTenSeconds() {
        // Nothing is posted before the first ten seconds pass.
        assertNull(shadowOf(service).getLastForegroundNotification());
        Notification notification = nextNotification();
        // Applying the remote views into a FrameLayout parent inflates them as real views whose
        // texts can be read.
        View view = notification.contentView.apply(app(), new FrameLayout(app()));
        assertEquals("37°C", text(view, R.id.tv_noti_temp));
        // These values show before this test changes the battery.
        assertEquals("76%", text(view, R.id.tv_noti_percent_battery));
        assertEquals(app().getString(R.string.txt_time_left), text(view, R.id.tv_noti_detail_time_left));
        assertTrue(text(view, R.id.tv_noti_timeleft).matches("\\d+h \\d+m"));
        assertEquals(levelIcon("ic_percent_st_25"), notification.getSmallIcon().getResId());

        // After this battery change the label switches from time left to charging left, with a
        // fixed 1h 30m.
        battery(40, 1, 2);
        notification = nextNotification();
        view = notification.contentView.apply(app(), new FrameLayout(app()));
        assertEquals(app().getString(R.string.txt_charing_left), text(view, R.id.tv_noti_detail_time_left));
        assertEquals("1h 30m", text(view, R.id.tv_noti_timeleft));
        assertEquals(levelIcon("ic_percent_st_61"), notification.getSmallIcon().getResId());

        // Clicking the applied view fires the pending intent set on it, so next() returns the
        // started optimisation intent, which carries a positive remaining time.
        view.findViewById(R.id.tv_noti_optimize).performClick();
        Intent optimize = next();
        assertEquals(OptimazationActivity.class.getName(), optimize.getComponent().getClassName());
        assertTrue(optimize.getDoubleExtra("remainingTime", 0) > 0);
        view.findViewById(R.id.layout_noti).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void keepsUpdatingWithoutBluetooth() {
        // With Bluetooth reported as unsupported, the service still posts updates and shows the
        // later 40% level.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        nextNotification();
        battery(40, 0, 3);
        View view = nextNotification().contentView.apply(app(), new FrameLayout(app()));
        assertEquals("40%", text(view, R.id.tv_noti_percent_battery));
    }

    @Test
    public void headsUpBuilderCarriesItsFieldsViewsAndActions() {
        Notification base = new Notification();
        base.icon = R.drawable.icon_tran;
        PendingIntent open = PendingIntent.getActivity(app(), 0, new Intent(app(), MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        RemoteViews content = new RemoteViews(app().getPackageName(), R.layout.layout_notification);
        RemoteViews headsUp = new RemoteViews(app().getPackageName(), R.layout.layout_notification);
        Bundle extras = new Bundle();
        extras.putString("source", "test");
        // The arguments are positional; those checked below are the title, text, content intent,
        // category, extras, color, group and the content and heads-up views.
        HeadsUpNotificationBuilder builder = new HeadsUpNotificationBuilder(app(), base, "Battery low", "15% left", "info", null, 3,
                open, null, null, 100, 15, false, true, false, Notification.PRIORITY_HIGH, "sub", false, Notification.CATEGORY_STATUS,
                new ArrayList<>(Arrays.asList("tel:123")), extras, 0xFF00FF00, Notification.VISIBILITY_PUBLIC, null, "battery", false,
                "a", content, null, headsUp);
        // The one added action must come out as the notification's only action, with its title and
        // intent.
        builder.addAction(new NotificationAction(R.drawable.ic_close, "Stop", open));
        Notification notification = builder.build();
        assertEquals("Battery low", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("15% left", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("test", notification.extras.getString("source"));
        assertEquals(Notification.CATEGORY_STATUS, notification.category);
        assertEquals(0xFF00FF00, notification.color);
        assertEquals("battery", notification.getGroup());
        assertSame(open, notification.contentIntent);
        assertSame(content, notification.contentView);
        assertSame(headsUp, notification.headsUpContentView);
        assertEquals(1, notification.actions.length);
        assertEquals("Stop", notification.actions[0].title.toString());
        assertSame(open, notification.actions[0].actionIntent);
        // getBuilder returns the same builder on each call.
        assertSame(builder.getBuilder(), builder.getBuilder());
    }
}
