/*
 * Holds one details row as a fixed value: an icon resource id plus title, value and unit strings,
 * all set in the constructor and read through getters, with no setters.
 */
package com.mirevik.doctorbattery.fastchargingx2.model;

/**
 * One row of the battery details list: icon, title, value and unit.
 */
public class BatteryDetailsModel {
    private int iconRes;
    private String title;
    private String details;
    private String unit;

    public BatteryDetailsModel(int iconRes, String title, String details, String unit) {
        this.iconRes = iconRes;
        this.title = title;
        this.details = details;
        this.unit = unit;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getUnit() {
        return unit;
    }
}
