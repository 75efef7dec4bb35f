// Stand-in for the Fabric crash-reporting SDK (not served by any registry): starts nothing, so the
// app can start without the crash-reporting service.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
    }
}
