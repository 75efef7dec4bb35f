/*
 * Robolectric tests of PhoneUsageService and RunningAppInfo. The service answers through local
 * broadcasts with the "PHONE_USAGE" action, which carry a "listAppRunning" list. It sends one
 * after its first scan, one for each GET_APPS command holding the list it already has, and one
 * after each UPDATE_APP rescan. Scans run on the service's own thread, so the test drains that
 * looper before idling the main one to deliver the broadcast.
 */
package com.mirevik.doctorbattery.fastchargingx2.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.support.v4.content.LocalBroadcastManager;

import com.mirevik.doctorbattery.fastchargingx2.model.RunningAppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Running-app scanner. This host has no Android app process, so each scan finds none. */
@RunWith(RobolectricTestRunner.class)
public class PhoneUsageServiceTest {
    /**
     * Holds each broadcast list in arrival order; JUnit makes a new test instance per test, so
     * each test starts with an empty list.
     */
    final List<List<RunningAppInfo>> answers = new ArrayList<>();

    @Before
    public void phone() throws Exception {
        setUp();
    }

    @Test
    public void answersGetAppsWithTheLastScanAndRescansOnUpdate() {
        // Registered before the service is created so that the broadcast from its first scan is
        // caught.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent.<RunningAppInfo>getParcelableArrayListExtra("listAppRunning"));
            }
        }, new IntentFilter("PHONE_USAGE"));
        ServiceController<PhoneUsageService> controller = Robolectric.buildService(PhoneUsageService.class).create();
        PhoneUsageService service = controller.get();
        shadowOf(service.thread.getLooper()).idle();
        idle(0);
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).isEmpty());

        // GET_APPS needs no scan on the service thread; the answer is the very list the service
        // holds.
        controller.withIntent(new Intent("GET_APPS")).startCommand(0, 1);
        idle(0);
        assertEquals(2, answers.size());
        assertSame(service.runningApps, answers.get(1));

        List<RunningAppInfo> last = service.runningApps;
        // UPDATE_APP scans again on the service thread and replaces the list with a new object.
        controller.withIntent(new Intent("UPDATE_APP")).startCommand(0, 2);
        shadowOf(service.thread.getLooper()).idle();
        idle(0);
        assertEquals(3, answers.size());
        assertNotSame(last, service.runningApps);
    }

    @Test
    public void systemAppsAndTheirUpdatesCountAsSystem() {
        install("com.example.user", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.updated", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        // Built but not created; isSystemApp works without onCreate.
        PhoneUsageService service = Robolectric.buildService(PhoneUsageService.class).get();
        // A user app is not a system app, FLAG_SYSTEM and FLAG_UPDATED_SYSTEM_APP both count as
        // system, and an unknown package gives false rather than throwing.
        assertFalse(service.isSystemApp(app(), "com.example.user"));
        assertTrue(service.isSystemApp(app(), "com.example.system"));
        assertTrue(service.isSystemApp(app(), "com.example.updated"));
        assertFalse(service.isSystemApp(app(), "com.example.missing"));
    }

    @Test
    public void runningAppsTravelWholeAndAreEqualByPackage() {
        RunningAppInfo app = new RunningAppInfo();
        app.setPackageName("com.example.one");
        app.setPid(42);
        app.setActive(true);
        Parcel parcel = Parcel.obtain();
        app.writeToParcel(parcel, 0);
        // Rewinds the parcel so that the read starts at the first written value rather than after
        // the last.
        parcel.setDataPosition(0);
        RunningAppInfo copy = RunningAppInfo.CREATOR.createFromParcel(parcel);
        assertEquals("com.example.one", copy.getPackageName());
        assertEquals(42, copy.getPid());
        assertTrue(copy.isActive());

        RunningAppInfo sameApp = new RunningAppInfo();
        sameApp.setPackageName("com.example.one");
        sameApp.setPid(7);
        RunningAppInfo other = new RunningAppInfo();
        other.setPackageName("com.example.two");
        // Equality goes by package name only: a different pid, and active left unset, still
        // compare equal.
        assertEquals(app, sameApp);
        assertNotEquals(app, other);
    }
}
