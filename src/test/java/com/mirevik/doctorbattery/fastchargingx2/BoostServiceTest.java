/*
 * Builds MyAccessibilityService with a BOOSTING_MODE start intent and feeds it mocked
 * window-change events whose source returns mocked Force stop and OK buttons. The tests expect it
 * to click both buttons and record boostdone, to press Back when Force stop is disabled, and to
 * act on neither other packages nor Settings once the Hawk appboosting flag is gone.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.mirevik.doctorbattery.fastchargingx2.service.MyAccessibilityService;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.mirevik.doctorbattery.fastchargingx2.Phone.app;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

/** Boost service, driving the Settings app's force-stop screen. */
@RunWith(RobolectricTestRunner.class)
public class BoostServiceTest {
    MyAccessibilityService service;
    AccessibilityNodeInfo window = mock(AccessibilityNodeInfo.class);
    /**
     * Both mocks report the Button class and enabled; one test turns forceStop off.
     */
    AccessibilityNodeInfo forceStop = button();
    AccessibilityNodeInfo confirm = button();

    private static AccessibilityNodeInfo button() {
        AccessibilityNodeInfo node = mock(AccessibilityNodeInfo.class);
        when(node.getClassName()).thenReturn("android.widget.Button");
        when(node.isEnabled()).thenReturn(true);
        return node;
    }

    @Before
    public void boosting() throws Exception {
        // Each test starts with appboosting set; one test deletes it to check that the service
        // then stops acting.
        Hawk.put("appboosting", true);
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        service = Robolectric.buildService(MyAccessibilityService.class, new Intent().putExtra("BOOSTING_MODE", true))
                .create().startCommand(0, 1).get();
        // The force-stop button is looked up by a Settings view id and the confirm button by its
        // OK text, each returned in a mutable ArrayList.
        when(window.findAccessibilityNodeInfosByViewId("com.android.settings:id/right_button")).thenReturn(new ArrayList<>(Collections.singletonList(forceStop)));
        when(window.findAccessibilityNodeInfosByText("OK")).thenReturn(new ArrayList<>(Collections.singletonList(confirm)));
    }

    private void windowChanged(String packageName) {
        AccessibilityEvent event = mock(AccessibilityEvent.class);
        when(event.getEventType()).thenReturn(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        when(event.getSource()).thenReturn(window);
        when(event.getPackageName()).thenReturn(packageName);
        // The event text carries a dialog title, a message and OK.
        List<CharSequence> text = new ArrayList<>(Arrays.<CharSequence>asList("Force stop?", "It may misbehave.", "OK"));
        when(event.getText()).thenReturn(text);
        service.onAccessibilityEvent(event);
    }

    /**
     * Reads boostdone from the default SharedPreferences, where the tests expect the service to
     * record a finished boost.
     */
    private boolean boostDone() {
        return PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("boostdone", false);
    }

    @Test
    public void clicksForceStopThenTheConfirmButtonAndRecordsBoostDone() {
        windowChanged("com.android.settings");
        verify(forceStop).performAction(AccessibilityNodeInfo.ACTION_CLICK);
        verify(confirm).performAction(AccessibilityNodeInfo.ACTION_CLICK);
        assertTrue(boostDone());
    }

    @Test
    public void backsOutWhenForceStopIsDisabled() {
        // With Force stop disabled, nothing may be clicked, and GLOBAL_ACTION_BACK must be among
        // the global actions performed.
        when(forceStop.isEnabled()).thenReturn(false);
        windowChanged("com.android.settings");
        verify(forceStop, never()).performAction(anyInt());
        assertTrue(shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_BACK));
    }

    @Test
    public void ignoresOtherAppsAndRunsOnlyWhileAppBoosting() {
        // An event from another package must be ignored even while boosting, and so must a
        // Settings event after the flag is deleted; the one never() check covers both.
        windowChanged("com.example.other");
        Hawk.delete("appboosting");
        windowChanged("com.android.settings");
        verify(forceStop, never()).performAction(anyInt());
        assertFalse(boostDone());
    }
}
