package com.mirevik.doctorbattery.fastchargingx2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirevik.doctorbattery.fastchargingx2.model.RunningAppInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the phone supplies in the tests: battery state, settings, the clock, and reading screens. */
public class Phone {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone on battery at 76 %, with its display settings and a SIM for mobile data. */
    public static void setUp() throws ReflectiveOperationException {
        // The support library's broadcast manager outlives a test; each test starts with a new one.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Frames run only as the test's clock moves, so endless animations don't move it.
        ShadowChoreographer.setPaused(true);
        battery(76, 0, 3);
        setting(Settings.System.SCREEN_BRIGHTNESS, 128);
        setting(Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        setting(Settings.System.ACCELEROMETER_ROTATION, 0);
        TelephonyManager telephony = app().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), telephony);
    }

    public static void battery(int level, int plugged, int status) {
        battery(level, plugged, status, 4187);
    }

    public static void battery(int level, int plugged, int status, int voltage) {
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100).putExtra("voltage", voltage)
                .putExtra("temperature", 372).putExtra("plugged", plugged).putExtra("status", status)
                .putExtra("technology", "Li-ion"));
        idle(0);
    }

    public static void setting(String name, int value) {
        Settings.System.putInt(app().getContentResolver(), name, value);
    }

    public static int setting(String name) throws Settings.SettingNotFoundException {
        return Settings.System.getInt(app().getContentResolver(), name);
    }

    /** Moves the clock on by the given time and a few frames, step by step, running what falls due. */
    public static void idle(long millis) {
        for (long step = 0; step < millis + 100; step += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent == null ? new Intent(app(), type) : intent.setClass(app(), type)).setup().get();
        idle(0);
        return activity;
    }

    public static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The simple class names (or actions) of the activities started since the last call, sorted. */
    public static List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent intent; (intent = next()) != null; ) {
            names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        Collections.sort(names);
        return names;
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** The drawable resource an ImageView shows. */
    public static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible texts of a view tree, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** An installed app with the given ApplicationInfo flags. */
    public static void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** PhoneUsageService's answer: the running apps of the given packages. */
    public static void runningApps(String... packages) {
        ArrayList<RunningAppInfo> apps = new ArrayList<>();
        for (String name : packages) {
            RunningAppInfo info = new RunningAppInfo();
            info.setPackageName(name);
            info.setActive(true);
            apps.add(info);
        }
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("PHONE_USAGE").putExtra("listAppRunning", apps));
        idle(0);
    }
}
