// Stand-in for the ad service (the ad network is not rebuilt): a load marks its key loaded and
// reports onAdLoaded, a native ad is the given placeholder layout inflated into its container, and
// interstitials and the screen hooks show nothing. With the system property ads.nofill set to
// "true" every load fails and nothing counts as loaded or enabled.
package com.mirevik.doctorbattery.fastchargingx2.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class AdManager {

    static final Set<String> loadedKeys = new HashSet<>();

    private static boolean noFill() {
        return "true".equals(System.getProperty("ads.nofill"));
    }

    private static void load(String key, AdListener listener) {
        if (noFill()) {
            if (listener != null) listener.onAdFailed();
            return;
        }
        loadedKeys.add(key);
        if (listener != null) listener.onAdLoaded();
    }

    public static void preloadNativeAd(Context context, String key) {
        load(key, null);
    }

    public static void loadNativeAd(Context context, String key, AdListener listener) {
        load(key, listener);
    }

    public static void loadInterstitialAd(Context context, String key) {
        load(key, null);
    }

    public static void loadInterstitialAd(Context context, String key, AdListener listener) {
        load(key, listener);
    }

    public static boolean isNativeAdLoaded(Context context, String key) {
        return !noFill() && loadedKeys.contains(key);
    }

    public static boolean isAdEnabled(Context context, String key) {
        return !noFill();
    }

    public static void showNativeAd(Context context, String key, ViewGroup container, int layoutRes) {
        container.removeAllViews();
        LayoutInflater.from(context).inflate(layoutRes, container, true);
    }

    public static void showInterstitialAd(Context context, String key) {
    }

    public static void onScreenStart(Context context, String key) {
    }

    public static void onScreenEnd(Context context, String key) {
    }
}
