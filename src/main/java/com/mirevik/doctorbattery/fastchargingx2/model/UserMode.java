package com.mirevik.doctorbattery.fastchargingx2.model;

import java.io.Serializable;

/**
 * Mutable profile of device settings. Every setter returns this, so a mode can be built in one
 * chained expression. It is Serializable, so every non-transient field added here joins its
 * serialized form.
 */
public class UserMode implements Serializable {
    /**
     * No field has a default assignment. A new mode has a null name, summary and title, zero
     * level, duration and priority, and every toggle false.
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

    public int getDuration() {
        return duration;
    }

    public UserMode setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public UserMode setLevel(int level) {
        this.level = level;
        return this;
    }

    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    public UserMode setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
        return this;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    public UserMode setBluetoothEnabled(boolean bluetoothEnabled) {
        this.bluetoothEnabled = bluetoothEnabled;
        return this;
    }

    public boolean isSyncEnabled() {
        return syncEnabled;
    }

    public UserMode setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
        return this;
    }

    public String getSummary() {
        return summary;
    }

    public UserMode setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    boolean wifiEnabled;
    boolean bluetoothEnabled;
    boolean syncEnabled;
    String summary;

    boolean locationEnabled;
    boolean mobileDataEnabled;
    String title;


    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public UserMode setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
        return this;
    }

    public boolean isMobileDataEnabled() {
        return mobileDataEnabled;
    }

    public UserMode setMobileDataEnabled(boolean mobileDataEnabled) {
        this.mobileDataEnabled = mobileDataEnabled;
        return this;
    }

    public UserMode setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public int getPriority() {
        return priority;
    }

    public UserMode setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
