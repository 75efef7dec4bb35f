/*
 * Holds app-wide static flags and request codes, plus the table of screen-off timeout choices
 * keyed by milliseconds with their display labels.
 */
package com.mirevik.doctorbattery.fastchargingx2.common;

import java.util.LinkedHashMap;

public class AppSettings {

    public static boolean vibrateOn = false, gpsOn = false;
    public static boolean enabled = true, disabled = false;
    public static boolean flagFive = true, flagSix = false;
    public static int requestCodeGps = 101, requestCodeAirplane = 102;

    /**
     * Insertion order is the display order in TimeoutAdapter.
     */
    public static final LinkedHashMap<Integer, String> timeoutLabels = new LinkedHashMap<Integer, String>() {{
        put(15000, "15 secs");
        put(30000, "30 secs");
        put(60000, "1 min");
        put(120000, "2 mins");
        put(300000, "5 mins");
        put(600000, "10 mins");
        put(1800000, "30 mins");
    }};

}
