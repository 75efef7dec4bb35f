/*
 * Keeps a foreground notification showing battery level, temperature and an estimated charge or
 * drain time, refreshed every 10 seconds on a background HandlerThread. onCreate starts the thread
 * and schedules the first run. Each run rebuilds the RemoteViews from the sticky battery broadcast
 * and the current radio, sync, GPS and brightness state, then calls startForeground with id 100 to
 * replace the notification. onDestroy quits the looper, which ends the chain of scheduled runs.
 */
package com.mirevik.doctorbattery.fastchargingx2.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.activity.MainActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.OptimazationActivity;
import com.mirevik.doctorbattery.fastchargingx2.common.BatteryUtils;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class NotificationService extends Service {
    /**
     * Owns the looper that handler posts to, so every notification update runs off the main
     * thread.
     */
    HandlerThread notificationThread;
    String logTag = "notification";
    Handler handler;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationThread = new HandlerThread("NotiThreads");
        notificationThread.start();
        handler = new Handler(notificationThread.getLooper());
        try {
            // The first update appears 10 seconds after creation, not right away.
            scheduleUpdate();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationThread.getLooper().quit();
    }

    private void scheduleUpdate() throws Exception {
        // Each run schedules the next one only after updateNotification returns normally. If it
        // throws, the exception is caught, nothing more is scheduled, and refreshing stops.
        handler.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {
                try {
                    updateNotification();
                    scheduleUpdate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 10000);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void updateNotification() throws Exception {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
        // A null receiver registers nothing and just returns the last sticky
        // ACTION_BATTERY_CHANGED intent.
        Intent batteryStatus = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        ConnectivityManager dataManager  = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // mobile data state is read through the hidden getMobileDataEnabled method
        Method dataMtd = Class.forName(dataManager.getClass().getName()).getDeclaredMethod("getMobileDataEnabled");
        dataMtd.setAccessible(true);
        // getInt without a default throws when the setting is missing. That exception ends this
        // update and, through the caller, the schedule.
        int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        boolean isOnWifi = wifiManager.isWifiEnabled();
        boolean isOnDataMobile = (boolean) dataMtd.invoke(dataManager);
        // A phone without Bluetooth has no default adapter, which counts as Bluetooth off.
        boolean isOnBluetooth = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        boolean isSync = ContentResolver.getMasterSyncAutomatically();
        boolean isGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // The defaults are level 0, temperature 0 and status -1. A status of -1 matches no
        // charging state, so the drain branch is used.
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        if(Hawk.contains("tempDropped")) {
            remoteViews.setTextViewText(R.id.tv_noti_temp, String.format("%.1f", (float) Hawk.get("tempDropped"))+ "\u00B0C");
            remoteViews.setTextViewText(R.id.tv_noti_temp, String.valueOf(temperature / 10) + "\u00B0C");
        } else {
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, and integer division drops the
            // fraction, e.g. 315 shows as 31°C.
            remoteViews.setTextViewText(R.id.tv_noti_temp, String.valueOf(temperature / 10) + "\u00B0C");
        }

        remoteViews.setTextViewText(R.id.tv_noti_percent_battery, String.valueOf(level) + "%");
        // Only BATTERY_STATUS_CHARGING shows the charge estimate; full, discharging and unknown
        // states show the drain estimate.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            remoteViews.setTextViewText(R.id.tv_noti_detail_time_left, getString(R.string.txt_charing_left));
            remoteViews.setTextViewText(R.id.tv_noti_timeleft, formatRemainingTime((long) BatteryUtils.estimateChargeTimeMillis(getApplicationContext())));
        } else {
            remoteViews.setTextViewText(R.id.tv_noti_detail_time_left, getString(R.string.txt_time_left));
            remoteViews.setTextViewText(R.id.tv_noti_timeleft, formatRemainingTime((long) BatteryUtils.estimateDrainMillis(getApplicationContext(), brightness, isOnWifi, isGPS, isOnDataMobile, isOnBluetooth, isSync)));
        }

        Intent intent = new Intent(this, OptimazationActivity.class);
        // The drain estimate is computed again for the extra, with the same inputs as the text
        // above.
        intent.putExtra("remainingTime", BatteryUtils.
                estimateDrainMillis(getApplicationContext(),
                        brightness,isOnWifi, isGPS, isOnDataMobile, isOnBluetooth, isSync));
        remoteViews.setOnClickPendingIntent(R.id.tv_noti_optimize,
                PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        remoteViews.setOnClickPendingIntent(R.id.layout_noti,
                PendingIntent.getActivity(this, 1, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

        // Picks the drawable ic_percent_st_N with N = 101 - level, e.g. level 100 gives
        // ic_percent_st_1 and level 1 gives ic_percent_st_100. getIdentifier returns 0 when no
        // such drawable exists.
        String idStr = "ic_percent_st_" + (101 - level);
        int id = getResources().getIdentifier(idStr, "drawable", getPackageName());
        Log.e(logTag, "id: " +id);
        Log.e(logTag, "name: " +idStr);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setSmallIcon(id)
                .setAutoCancel(false).setOngoing(true).setCustomContentView(remoteViews);
        Notification noti = mBuilder.build();

        // Calling startForeground again with the same id 100 updates the one notification instead
        // of adding another.
        startForeground(100, noti);
    }

    /**
     * Formats whole hours plus leftover whole minutes, dropping seconds. E.g. 5,430,000 ms is 1
     * hour (3,600,000), and the remaining 1,830,000 ms is 30 minutes, giving "1h 30m".
     */
    public static String formatRemainingTime(long millis) {
        return String.format("%dh %dm",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis -
                        TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(millis)))
        );
    }

}
