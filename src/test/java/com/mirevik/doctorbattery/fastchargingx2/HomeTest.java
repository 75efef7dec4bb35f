/*
 * Checks the home screen against the phone that Phone builds: battery at 76 %, unplugged, 4187 mV
 * and 372 tenths of a degree. Each test starts MainActivity once in the @Before and drains the
 * starts it made at launch, so next() and started() see only what the test's own taps open. The
 * tests then tap, press back and pause/resume, and read texts, icons, stored Hawk values and
 * system settings. The clock moves only through idle, so delays such as the cooler window and the
 * double-back exit are checked by stepping time.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import com.mirevik.doctorbattery.fastchargingx2.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;


import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Battery readout, quick toggles, links, exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * Kept so tests can pause and resume the same activity, which makes it read the phone state
     * again.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void phone() throws Exception {
        setUp();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // idle(0) still steps 100 ms, so work posted from onCreate and onResume runs before any
        // assert.
        idle(0);
        // Discards the launch-time starts so each test's next() returns what its own taps opened.
        started();
    }

    /**
     * Draws the wave view into a bitmap and reads the pixel at the horizontal middle, heightShare
     * of the way down; 0 means nothing was painted there.
     */
    private int wavePixel(float heightShare) {
        View wave = main.findViewById(R.id.waveLoadingView);
        Bitmap bitmap = Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), Bitmap.Config.ARGB_8888);
        wave.draw(new Canvas(bitmap));
        return bitmap.getPixel(wave.getWidth() / 2, (int) (wave.getHeight() * heightShare));
    }

    @Test
    public void readoutShowsVoltageLevelTemperatureAndCapacityAndSavesThem() {
        // The sticky battery broadcast from setUp gives 4187 mV, shown as 4.18 V, and 372 tenths
        // of a degree, shown as 37 °C.
        View root = main.getWindow().getDecorView();
        assertEquals("4.18 V", text(root, R.id.txt_vol));
        assertEquals("76", text(root, R.id.tv_percent));
        assertEquals("37 °C", text(root, R.id.txt_temperature));
        // Capacity isn't set by the test phone, so only the unit is checked.
        assertTrue(text(root, R.id.txt_capacity).endsWith(" mAh"));
        assertEquals("4.18 V", Hawk.get("voltage"));
        assertEquals(37, (int) Hawk.<Integer>get("Temperature"));
    }

    @Test
    public void voltageKeepsTwoDecimals() {
        // 4057 mV shows as 4.05 V, not 4.06, so the readout cuts to two decimals rather than
        // rounding; 4187 showing as 4.18 agrees.
        battery(76, 0, 3, 4057);
        assertEquals("4.05 V", text(main.getWindow().getDecorView(), R.id.txt_vol));
    }

    @Test
    public void waveFillsToTheLevelInItsColourBand() {
        // At 76 % the bottom sample (95 % down) is filled in the normal colour and the top sample
        // (5 % down) is transparent.
        assertEquals(main.getResources().getColor(R.color.battery_wave_color), wavePixel(0.95f));
        assertEquals(0, wavePixel(0.05f));
        // Samples move lower as the level falls so they stay inside the fill: levels 20 and 6
        // still use the low colour, and level 5 switches to the very-low one.
        battery(20, 0, 3);
        assertEquals(main.getResources().getColor(R.color.battery_wave_color_low), wavePixel(0.95f));
        battery(6, 0, 3);
        assertEquals(main.getResources().getColor(R.color.battery_wave_color_low), wavePixel(0.97f));
        battery(5, 0, 3);
        assertEquals(main.getResources().getColor(R.color.battery_wave_color_very_low), wavePixel(0.98f));
    }

    @Test
    public void storedCoolerDropLowersTheTemperatureFor90Seconds() {
        // A stored drop of 2.5 is taken off the whole-degree reading: 37 − 2.5 = 34.5.
        Hawk.put("temperature", 2.5f);
        battery(76, 0, 3);
        assertEquals("34.5 °C", text(main.getWindow().getDecorView(), R.id.txt_temperature));
        // After 90 s the drop no longer applies and the plain 37 °C returns.
        idle(90_000);
        assertEquals("37 °C", text(main.getWindow().getDecorView(), R.id.txt_temperature));
    }

    @Test
    public void togglesChangeTheSettingAndTheIcon() throws Exception {
        WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Reads the start state first because the shadow's default isn't set here; the tap must
        // flip it whichever way it started.
        boolean wifiOn = wifi.isWifiEnabled();
        tap(main, R.id.ic_home_wifi);
        assertEquals(!wifiOn, wifi.isWifiEnabled());
        assertEquals(wifiOn ? R.drawable.ic_home_wifi_main_not_change : R.drawable.ic_home_wifi_clicked, icon(main, R.id.ic_home_wifi));

        boolean btOn = BluetoothAdapter.getDefaultAdapter().isEnabled();
        tap(main, R.id.ic_home_bluetooth);
        assertEquals(!btOn, BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(btOn ? R.drawable.ic_bluetooth : R.drawable.ic_bluetooth_clicked, icon(main, R.id.ic_home_bluetooth));

        // setUp set rotation to 0, so one tap must write 1.
        tap(main, R.id.ic_home_rotate);
        assertEquals(1, setting(Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(R.drawable.ic_rotate_clicked, icon(main, R.id.ic_home_rotate));

        boolean syncOn = ContentResolver.getMasterSyncAutomatically();
        tap(main, R.id.ic_home_autosync);
        assertEquals(!syncOn, ContentResolver.getMasterSyncAutomatically());
        assertEquals(syncOn ? R.drawable.ic_autosync_main_not_change : R.drawable.ic_autosync_clicked, icon(main, R.id.ic_home_autosync));

        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // The ringer starts at normal so the cycle is known: the ring button goes normal → vibrate
        // → normal, the vibrate button goes normal → vibrate → silent, and the icons of both
        // buttons follow.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        tap(main, R.id.ic_home_rington);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(R.drawable.ic_vibrate_clicked, icon(main, R.id.ic_home_vibrate));
        assertEquals(R.drawable.ic_ringtone, icon(main, R.id.ic_home_rington));
        tap(main, R.id.ic_home_rington);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(R.drawable.ic_ringtone_clicked, icon(main, R.id.ic_home_rington));

        tap(main, R.id.ic_home_vibrate);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        tap(main, R.id.ic_home_vibrate);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(R.drawable.ic_vibrate_main_not_change, icon(main, R.id.ic_home_vibrate));
        assertEquals(R.drawable.ic_ringtone, icon(main, R.id.ic_home_rington));
    }

    @Test
    public void withoutBluetoothTheIconStaysOffAndOptimizeGetsItsEstimate() {
        // With no adapter reported, the bluetooth icon must stay off and a tap on it must not
        // change it.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        // Pause and resume so the activity reads the adapter state again.
        controller.pause().resume();
        idle(0);
        assertEquals(R.drawable.ic_bluetooth, icon(main, R.id.ic_home_bluetooth));
        tap(main, R.id.ic_home_bluetooth);
        assertEquals(R.drawable.ic_bluetooth, icon(main, R.id.ic_home_bluetooth));
        tap(main, R.id.btn_optimize);
        // The optimize estimate is still computed without bluetooth.
        assertTrue(next().getDoubleExtra("remainingTime", 0) > 0);
    }

    @Test
    public void systemScreensRefreshTheirIconOnReturn() {
        // Mobile data opens its settings screen with a plain start, while GPS and airplane mode
        // open theirs for a result and re-read their icon when it comes back.
        tap(main, R.id.ic_home_data);
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", next().getAction());

        tap(main, R.id.ic_home_gps);
        Intent gps = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, gps.getAction());
        // Changes the state while the settings screen is open, then delivers its result so the
        // icon is refreshed.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(main).receiveResult(gps, Activity.RESULT_OK, null);
        assertEquals(R.drawable.ic_gps_clicked, icon(main, R.id.ic_home_gps));

        tap(main, R.id.ic_home_plan);
        Intent wireless = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, wireless.getAction());
        // The icon is still off before the result arrives, showing that the refresh happens on
        // return and not on tap.
        assertEquals(R.drawable.ic_airplan, icon(main, R.id.ic_home_plan));
        Settings.Global.putInt(main.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        shadowOf(main).receiveResult(wireless, Activity.RESULT_OK, null);
        assertEquals(R.drawable.ic_airplan_clicked, icon(main, R.id.ic_home_plan));
    }

    @Test
    public void iconsAreReadAgainOnResume() {
        WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Changed behind the activity's back, so only onResume can pick them up.
        wifi.setWifiEnabled(true);
        setting(Settings.System.ACCELEROMETER_ROTATION, 1);
        controller.pause().resume();
        idle(0);
        assertEquals(R.drawable.ic_home_wifi_clicked, icon(main, R.id.ic_home_wifi));
        assertEquals(R.drawable.ic_rotate_clicked, icon(main, R.id.ic_home_rotate));
    }

    @Test
    public void linksOpenTheirScreens() {
        tap(main, R.id.ic_setting);
        tap(main, R.id.layout_mode);
        tap(main, R.id.trigger_ad_icon);
        // started() sorts the names, so this is alphabetical order, not tap order.
        assertEquals("[AdsActivity, ModeActivity, SettingActivity]", started().toString());

        tap(main, R.id.btn_feedback);
        Intent chooser = next();
        // Feedback is a chooser wrapping a SENDTO mail intent; the address is the scheme-specific
        // part of its data.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());

        tap(main, R.id.btn_rating);
        // Rating opens the store page of this app's own package.
        assertEquals("market://details?id=" + main.getPackageName(), next().getData().toString());
        tap(main, R.id.btn_tips_cooldơwn);
        assertEquals("market://details?id=example.tools.booster", next().getData().toString());
    }

    @Test
    public void activateHidesTheSmartChargingBannerForGood() {
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_smart_charging).getVisibility());
        tap(main, R.id.btn_activate);
        assertEquals(View.GONE, main.findViewById(R.id.layout_smart_charging).getVisibility());
        // A fresh MainActivity must keep the banner hidden, so the choice is stored and not only
        // held in the view.
        MainActivity again = start(MainActivity.class, null);
        assertEquals(View.GONE, again.findViewById(R.id.layout_smart_charging).getVisibility());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_back_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // idle(2100) moves 2.2 s, past the two-second window, so the next press counts as a new
        // first press.
        idle(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The next press comes 1.1 s after the previous one, inside the window, so it finishes the
        // activity.
        idle(1000);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
