/*
 * Lists running apps that are neither system apps nor this app, and sends the list within the app
 * through LocalBroadcastManager as "PHONE_USAGE" with the extra "listAppRunning". Scans run on a
 * HandlerThread: one is queued at creation and another on each "UPDATE_APP" start command.
 * "GET_APPS" resends the last finished scan at once, and sends nothing until one scan has
 * completed. The service restarts sticky and quits its looper when destroyed.
 */
package com.mirevik.doctorbattery.fastchargingx2.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.mirevik.doctorbattery.fastchargingx2.model.RunningAppInfo;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhoneUsageService extends Service {
    String logTag  = "PhoneUsageService";
    HandlerThread thread;
    Handler handler;
    /**
     * Set true after the first completed scan and never cleared. GET_APPS checks it so that no
     * broadcast carries an unset list.
     */
    boolean appsLoaded;
    /**
     * volatile because scans assign it on the handler thread while onStartCommand reads it on the
     * main thread.
     */
    volatile ArrayList<RunningAppInfo> runningApps;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("AppsThread");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // requestRunningApps only posts another runnable to the same handler, so the
                    // scan itself runs after this runnable returns.
                    requestRunningApps();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null && !TextUtils.isEmpty(intent.getAction())) {
            switch (intent.getAction()) {
                case "GET_APPS":
                    if(appsLoaded) {
                        Intent broadcastIntent = new Intent("PHONE_USAGE");
                        broadcastIntent.putExtra("listAppRunning", runningApps);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                    }
                    break;

                case "UPDATE_APP":
                    try {
                        requestRunningApps();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. The restart
        // intent may then be null, which the null check above handles.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        thread.getLooper().quit();
    }


    private void updateRunningApps() {
        Log.e(logTag, "updateRunningApps");
        // Each scan fills a new list and assigns it to runningApps only once it is complete, so a
        // GET_APPS answered meanwhile sends the last whole scan.
        ArrayList<RunningAppInfo> apps = new ArrayList<>();
        List<AndroidAppProcess> processes = AndroidProcesses.getRunningAppProcesses();
        for (AndroidAppProcess process : processes) {
            try {
                // A process whose package info cannot be read throws here and is skipped by the
                // catch below; the rest of the scan goes on.
                String packageName = process.getPackageInfo(this, 0).packageName;
                if(!this.isSystemApp(this, packageName) && !getPackageName().equals(packageName)) {
                    RunningAppInfo appInfo = new RunningAppInfo();
                    appInfo.setPid(process.pid);
                    appInfo.setActive(true);
                    appInfo.setPackageName(packageName);
                    // contains uses RunningAppInfo.equals, which compares package names only. A
                    // package with several processes is therefore listed once, with the pid of the
                    // first process found.
                    if (!apps.contains(appInfo)) {
                        apps.add(appInfo);
                    }
                }
            } catch (Exception e) {
                Log.e("LoadMainData", "exception  " + e);
                e.printStackTrace();
            }
        }
        runningApps = apps;
        appsLoaded = true;
    }

    /**
     * Queues the scan instead of running it on the caller's thread, so onStartCommand returns at
     * once. A broadcast follows every scan, even an empty one.
     */
    private void requestRunningApps() throws IOException, PackageManager.NameNotFoundException {
        Log.e(logTag,"getAllAppRunning");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateRunningApps();
                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction("PHONE_USAGE");
                    // Reads the list that updateRunningApps just assigned on this same thread.
                    broadcastIntent.putExtra("listAppRunning", runningApps);
                    LocalBroadcastManager.getInstance(PhoneUsageService.this)
                            .sendBroadcast(broadcastIntent);
                }
            });


    }

    public boolean isSystemApp(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // The non-short-circuit | evaluates both tests. An app flagged as a system app or as
            // an updated system app counts as system.
            return ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 | (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package that cannot be found is reported as not a system app.
            return false;
        }
    }
}
