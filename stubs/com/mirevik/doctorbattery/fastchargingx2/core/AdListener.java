// Part of the ad service stand-in (the ad network is not rebuilt): hears whether an ad loaded.
package com.mirevik.doctorbattery.fastchargingx2.core;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed() {
    }
}
