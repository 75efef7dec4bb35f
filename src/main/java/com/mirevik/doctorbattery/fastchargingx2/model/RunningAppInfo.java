/*
 * Holds one running app's package, process name, pid, usage figures and active flag, and passes it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR rebuilds instances from that stream. Equality and hashing
 * use only the package name, so a list can keep one entry per package.
 */
package com.mirevik.doctorbattery.fastchargingx2.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RunningAppInfo implements Parcelable {
    private float cpuUsage;
    private String packageName;
    private String processName;
    private float memoryUsage;
    private float batteryUsage;
    private int pid;
    private boolean active;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public RunningAppInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: cpu, package, process,
     * memory, battery, active byte, pid. Changing only one side shifts every later value.
     */
    protected RunningAppInfo(Parcel in) {
        cpuUsage = in.readFloat();
        packageName = in.readString();
        processName = in.readString();
        memoryUsage = in.readFloat();
        batteryUsage = in.readFloat();
        // The boolean travels as a byte: 1 for true, 0 for false.
        active = in.readByte() != 0;
        pid = in.readInt();
    }

    public boolean isActive() {
        return active;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getProcessName() {
        return processName;
    }

    public static final Creator<RunningAppInfo> CREATOR = new Creator<RunningAppInfo>() {
        @Override
        public RunningAppInfo createFromParcel(Parcel in) {
            return new RunningAppInfo(in);
        }

        @Override
        public RunningAppInfo[] newArray(int size) {
            return new RunningAppInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(cpuUsage);
        dest.writeString(packageName);
        dest.writeString(processName);
        dest.writeFloat(memoryUsage);
        dest.writeFloat(batteryUsage);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(pid);

    }

    @Override
    public boolean equals(Object obj) {
        // Two entries with the same package name but different pids are equal, and
        // TextUtils.equals also treats two null names as equal.
        return obj != null
                ? TextUtils.equals(getPackageName(), ((RunningAppInfo) obj).getPackageName())
                : super.equals(obj);
    }

    /** Follows equals: entries with the same package name hash alike. */
    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }

}
