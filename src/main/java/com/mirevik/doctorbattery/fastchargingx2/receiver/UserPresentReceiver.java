/*
 * Opens LockActivity each time the device is unlocked, while the "activeSmartCharging" setting
 * stored with Hawk is on.
 */
package com.mirevik.doctorbattery.fastchargingx2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.activity.LockActivity;

public class UserPresentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("UserPresentReceiver", "onReceive");
        // A missing setting counts as on, because the default is true. Any other action is
        // ignored.
        if(Hawk.get("activeSmartCharging", true) && intent != null && TextUtils.equals(intent.getAction(), Intent.ACTION_USER_PRESENT)) {
            Intent lockIntent = new Intent(context, LockActivity.class);
            // NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP reuses a
            // LockActivity already on the stack.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(lockIntent);
        }
    }
}
