// Part of the ad service stand-in (the ad network is not rebuilt): a new process starts with no ad
// loaded.
package com.mirevik.doctorbattery.fastchargingx2.core;

import android.content.Context;

public class CoreInitializer {

    public static void init(Context context) {
        AdManager.loadedKeys.clear();
    }
}
