/*
 * Drives the system Settings app while boosting mode is on. On each window change in
 * com.android.settings it clicks a button found by view id, then clicks a button found by the
 * event's last text, and records "boostdone" in the default shared preferences. Boosting mode is
 * switched on by a start command carrying the BOOSTING_MODE extra. The work also needs the
 * "appboosting" key to exist in Hawk. The view id and the expected text count depend on the
 * Android version.
 */
package com.mirevik.doctorbattery.fastchargingx2.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.orhanobut.hawk.Hawk;

import java.util.List;

public class MyAccessibilityService extends AccessibilityService {
    /**
     * Set only by onStartCommand and never reset here, so once on it stays on for the life of this
     * service instance.
     */
    boolean boostingMode;
    SharedPreferences preferences;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED || event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            Log.e("MyAccessibilityService", "onAccessibilityEvent" + event.getEventType());
            // Both conditions must hold; without the Hawk key, events are ignored even in boosting
            // mode.
            if (boostingMode && Hawk.contains("appboosting")) {
                if (event.getSource() == null)
                    return;
                if (event.getPackageName().equals("com.android.settings")) {
                    // Searches the event's source window for the id, e.g.
                    // com.android.settings:id/right_button on Android M and later.
                    List<AccessibilityNodeInfo> buttonNodes = event.getSource().findAccessibilityNodeInfosByViewId("com.android.settings:id/" + getButtonResName());
                    if (buttonNodes != null && !buttonNodes.isEmpty()) {
                        for (int i = 0; i < buttonNodes.size(); i++) {
                            AccessibilityNodeInfo buttonNode = buttonNodes.get(i);
                            if (buttonNode.getClassName().equals("android.widget.Button")) {
                                // A disabled button leads to a Back action instead of a click,
                                // leaving that screen.
                                if (buttonNode.isEnabled()) {
                                    buttonNode.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                                } else {
                                    performGlobalAction(GLOBAL_ACTION_BACK);
                                }
                                buttonNode.recycle();

                            }
                        }
                    }

                    List<AccessibilityNodeInfo> nodeInfoList = null;
                    // Only an event whose text list has exactly the expected size is used. Its
                    // last entry (index 2 on M and later, 3 before) is then looked up as node
                    // text.
                    if (event.getText() != null && event.getText().size() == getTextCount())
                        nodeInfoList = event.getSource().findAccessibilityNodeInfosByText(event.getText().get(getTextCount()-1).toString());
                    Log.d("MyAccessibilityService", "Ok Nodes = " + nodeInfoList);

                    if (nodeInfoList != null && !nodeInfoList.isEmpty()) {
                        for (int i = 0; i < nodeInfoList.size(); i++) {
                            AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoList.get(i);
                            if (accessibilityNodeInfo.getClassName().equals("android.widget.Button")) {
                                accessibilityNodeInfo.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                                Log.d("MyAccessibilityService", "click ok, " + accessibilityNodeInfo.getText());

                            }
                            accessibilityNodeInfo.recycle();
                            // Back is performed after each matched node, whether or not that node
                            // was a button.
                            performGlobalAction(GLOBAL_ACTION_BACK);
                        }
                    }

                    // Runs for every handled Settings event, even when nothing matched, so
                    // "boostdone" becomes true after the first one. commit writes synchronously.
                    preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("boostdone", true);
                    editor.commit();
                }
            }
        }
    }

    /**
     * Returns "right_button" from Android M on and "left_button" before.
     */
    private String getButtonResName() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "right_button" : "left_button";
    }

    /**
     * Returns 3 from M on and 4 before. Minus one, it is also the index of the text that is
     * searched for.
     */
    private int getTextCount() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 4;
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        Log.e("MyAccessibilityService", "onServiceConnected");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only a true extra switches the mode on; a start without it keeps the current value.
        if (intent != null && intent.getBooleanExtra("BOOSTING_MODE", false)) {
            boostingMode = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
