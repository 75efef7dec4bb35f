// Part of the ad service stand-in (the ad network is not rebuilt): nothing to set up per screen.
package com.mirevik.doctorbattery.fastchargingx2.core;

import android.content.Context;

public class AppInitializer {

    public static void init(Context context) {
    }
}
