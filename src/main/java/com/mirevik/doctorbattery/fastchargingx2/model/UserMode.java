package com.mirevik.doctorbattery.fastchargingx2.model;

import java.io.Serializable;

/**
 * Mutable profile of device settings. Every setter returns this, so a mode can be built in one
 * chained expression. It is Serializable, so every non-transient field added here joins its
 * serialized form.
 */
public class UserMode implements Serializable {
    /**
     * No field has a default assignment. A new mode has a null name, id and detail, zero
     * brightness, screen timeout and icon, and every toggle false. The field names are the keys of
     * the stored modes, so they stay as they are: level holds the screen timeout, duration the
     * brightness, priority the icon, summary the id and title the detail; wifiEnabled holds
     * vibrate, bluetoothEnabled Wi-Fi, syncEnabled auto-sync, locationEnabled the system-mode flag
     * and mobileDataEnabled the removed flag.
     */
    String name;
    int level;
    int duration;
    int priority;

    public String getName() {
        return name;
    }

    public UserMode setName(String name) {
        this.name = name;
        return this;
    }

    public int getBrightness() {
        return duration;
    }

    public UserMode setBrightness(int brightness) {
        this.duration = brightness;
        return this;
    }

    public int getScreenTimeout() {
        return level;
    }

    public UserMode setScreenTimeout(int screenTimeout) {
        this.level = screenTimeout;
        return this;
    }

    public boolean isVibrate() {
        return wifiEnabled;
    }

    public UserMode setVibrate(boolean vibrate) {
        this.wifiEnabled = vibrate;
        return this;
    }

    public boolean isWifiEnabled() {
        return bluetoothEnabled;
    }

    public UserMode setWifiEnabled(boolean wifiEnabled) {
        this.bluetoothEnabled = wifiEnabled;
        return this;
    }

    public boolean isAutoSync() {
        return syncEnabled;
    }

    public UserMode setAutoSync(boolean autoSync) {
        this.syncEnabled = autoSync;
        return this;
    }

    public String getId() {
        return summary;
    }

    public UserMode setId(String id) {
        this.summary = id;
        return this;
    }

    boolean wifiEnabled;
    boolean bluetoothEnabled;
    boolean syncEnabled;
    String summary;

    boolean locationEnabled;
    boolean mobileDataEnabled;
    String title;


    public boolean isSystemMode() {
        return locationEnabled;
    }

    public UserMode setSystemMode(boolean systemMode) {
        this.locationEnabled = systemMode;
        return this;
    }

    public boolean isRemoved() {
        return mobileDataEnabled;
    }

    public UserMode setRemoved(boolean removed) {
        this.mobileDataEnabled = removed;
        return this;
    }

    public UserMode setDetail(String detail) {
        this.title = detail;
        return this;
    }

    public String getDetail() {
        return title;
    }

    public int getIcon() {
        return priority;
    }

    public UserMode setIcon(int icon) {
        this.priority = icon;
        return this;
    }
}
