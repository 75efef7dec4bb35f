/*
 * Drives a lock-screen page showing clock, RAM, storage and battery, with a separate layout while
 * charging. onResume builds the date formats, loads a native ad, draws the clock, animates the
 * storage and RAM rings, and registers receivers for battery changes and minute ticks; onPause
 * unregisters both, so every resume must pair with a pause. The battery receiver switches between
 * the charging view (wave, small clock, time estimate) and the normal view (rings, large clock).
 * Ring animations step one percent per post on a main-thread Handler from the ring's current
 * progress to the target.
 */
package com.mirevik.doctorbattery.fastchargingx2.lockscreen;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.activity.SettingActivity;
import com.mirevik.doctorbattery.fastchargingx2.activity.SplashActivity;
import com.mirevik.doctorbattery.fastchargingx2.common.BatteryUtils;
import com.mirevik.doctorbattery.fastchargingx2.core.AdListener;
import com.mirevik.doctorbattery.fastchargingx2.core.AdManager;
import com.mirevik.doctorbattery.fastchargingx2.service.NotificationService;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import me.itangqi.waveloadingview.WaveLoadingView;

public class UnlockFragmentTwo extends Fragment {

    @BindView(R.id.img_bg)
    ImageView imgBg;

    @BindView(R.id.img_app_name)
    ImageView ivAppName;

    @BindView(R.id.tv_hour)
    TextView tvHour;

    @BindView(R.id.tv_calendar)
    TextView tvCalendar;

    @BindView(R.id.layout)
    LinearLayout layout;

    @BindView(R.id.donut_ram)
    DonutProgress donutRam;

    @BindView(R.id.tv_ram)
    TextView tvRam;

    @BindView(R.id.layout_ram)
    LinearLayout layoutRam;

    @BindView(R.id.donut_battery)
    DonutProgress donutBattery;

    @BindView(R.id.tv_battery)
    TextView tvBattery;

    @BindView(R.id.donut_storage)
    DonutProgress donutStorage;

    @BindView(R.id.tv_storage)
    TextView tvStorage;

    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;

    @BindView(R.id.ic_setting)
    ImageView icSettings;

    @BindView(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;

    @BindView(R.id.layout_chargning)
    RelativeLayout layoutCharging;

    @BindView(R.id.layout_progresses)
    RelativeLayout layoutProgresses;

    @BindView(R.id.layout_large_time)
    LinearLayout layoutLargeTime;

    @BindView(R.id.layout_charging_time)
    View layoutChargingTime;

    @BindView(R.id.tv_charging_time)
    TextView tvChargingTime;

    @BindView(R.id.tv_charging_percent)
    TextView tvChargingPercent;

    @BindView(R.id.layout_small_time)
    LinearLayout layoutSmallTime;

    @BindView(R.id.tv_hour_small)
    TextView tvHourSmall;

    @BindView(R.id.tv_calendar_small)
    TextView tvDateSmall;

    @BindView(R.id.ad_layout_container)
    LinearLayout nativeAdContainer;

    SimpleDateFormat dayDateFormat;
    SimpleDateFormat timeDateFormat;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_unlock_two, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Glide.with(this).load(R.drawable.bg_main_circle).into(imgBg);
        Glide.with(this).load(R.drawable.nameapp_launcher).into(ivAppName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Formats are rebuilt on each resume so a change to the device's 24-hour setting takes
        // effect; updateClock depends on them, so they must exist before it runs. The 12-hour
        // pattern has no AM/PM marker.
        dayDateFormat = new SimpleDateFormat("EEE, MMMM dd");
        timeDateFormat = new SimpleDateFormat("h:mm");
        if (DateFormat.is24HourFormat(getContext())) {
            timeDateFormat = new SimpleDateFormat("HH:mm");
        }
        loadNativeAd(getView());
        // Drawn now because ACTION_TIME_TICK fires only at minute boundaries, which would
        // otherwise leave the clock blank until the next one.
        updateClock();
        animateStorage();
        animateRam();
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once and the charging or normal layout is chosen right away.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        getActivity().registerReceiver(batteryReceiver, intentFilter);
        // Time ticks can only be received by a receiver registered in code; one arrives each
        // minute.
        getActivity().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @OnClick({R.id.ic_setting, R.id.img_app_name})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_setting:
                Intent intent = new Intent(getContext(), SettingActivity.class);
                // NEW_TASK with CLEAR_TASK starts settings in a task whose existing activities are
                // cleared first.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            case R.id.img_app_name:
                startActivity(new Intent(getContext(), SplashActivity.class));
                // Finishes the host so the lock screen does not stay beneath the splash screen.
                getActivity().finish();
                break;
        }
    }

    BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts that arrive after the fragment is detached, where getString and
            // getResources would throw.
            if (getActivity() == null) {
                return;
            }
            int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Stays -1 when the extras are missing or the scale is not positive; the ring is then
            // left unchanged.
            float level = -1;
            if (rawLevel >= 0 && scale > 0) {
                // The division is integer before the float assignment, so the percent is whole:
                // level 45 of scale 50 gives 4500 / 50 = 90.
                level = (rawLevel * 100) / scale;
                donutBattery.setProgress((int) level);
            }

            if (BatteryUtils.isPluggedIn(getContext())) {
                layoutCharging.setVisibility(View.VISIBLE);
                layoutProgresses.setVisibility(View.GONE);
                imgBg.setVisibility(View.GONE);
                waveLoadingView.setVisibility(View.VISIBLE);
                layoutLargeTime.setVisibility(View.GONE);
                layoutSmallTime.setVisibility(View.VISIBLE);
                layoutChargingTime.setVisibility(View.VISIBLE);

                tvChargingPercent.setText(String.format("%d", (int) level));
                // Below full it shows the estimate from BatteryUtils formatted by
                // NotificationService; at 100 it shows the charged message.
                if (level < 100) {
                    tvChargingTime.setText(String.format(getString(R.string.charging_time_format), NotificationService.formatRemainingTime((long) BatteryUtils.estimateChargeTimeMillis(getContext()))));
                } else {
                    tvChargingTime.setText(getString(R.string.battery_charged));
                }
                int waveColor;
                // Three bands: above 20 uses the normal color, 6 to 20 the low one, 5 and below
                // the very low one; a level of 12 picks the low color.
                if (level > 20) {
                    waveColor = getResources().getColor(R.color.battery_wave_color);
                } else if (level > 5) {
                    waveColor = getResources().getColor(R.color.battery_wave_color_low);
                } else {
                    waveColor = getResources().getColor(R.color.battery_wave_color_very_low);
                }
                waveLoadingView.setWaveColor(waveColor);
                waveLoadingView.setProgressValue((int) level);
                waveLoadingView.setAnimDuration(2500);
                // The wave animation is restarted on every battery broadcast while charging.
                waveLoadingView.startAnimation();

            } else {
                layoutCharging.setVisibility(View.GONE);
                layoutProgresses.setVisibility(View.VISIBLE);
                imgBg.setVisibility(View.VISIBLE);
                waveLoadingView.setVisibility(View.GONE);
                layoutLargeTime.setVisibility(View.VISIBLE);
                layoutSmallTime.setVisibility(View.GONE);
                layoutChargingTime.setVisibility(View.GONE);
            }

            Log.e("unlock", "level: " + level);
        }
    };

    BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                updateClock();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Both receivers are the ones registered in onResume; unregistering one that is not
        // registered throws IllegalArgumentException, so this relies on that pairing.
        getActivity().unregisterReceiver(batteryReceiver);
        getActivity().unregisterReceiver(timeTickReceiver);
    }

    /**
     * Computes used space on the data partition and animates the storage ring to it one percent
     * every 5 ms.
     */
    private void animateStorage() {
        if (donutStorage != null) {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            long totalStorage = stat.getBlockCount() * blockSize;
            long availableStorage = availableBlocks * blockSize;
            // Used percent, truncated: 64,000 MB total with 16,000 MB free gives 48,000 * 100 /
            // 64,000 = 75.
            final long storagePercent = (totalStorage - availableStorage) * 100 / totalStorage;

            final Handler handler = new Handler();
            // The one-element array gives the anonymous Runnable a counter it can change; starting
            // from the ring's current value lets a repeat resume continue from there instead of
            // from zero.
            final int[] value = {(int) donutStorage.getProgress()};
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reposting stops once the counter reaches the target or the ring has been
                    // unbound to null.
                    if (value[0] != storagePercent && donutStorage != null) {
                        if (value[0] < storagePercent) {
                            if (donutRam == null)
                                return;
                            donutStorage.setProgress(++value[0]);
                        } else {
                            donutStorage.setProgress(--value[0]);
                        }

                        // Each step posts itself again on the same main-thread Handler, so going
                        // from 0 to 75 takes 75 posts and at least 375 ms.
                        handler.postDelayed(this, 5);
                    }
                }
            });
        }
    }


    /**
     * Requests the "n_lock" native ad and renders it into nativeAdContainer only once AdManager
     * calls onAdLoaded; this runs on every resume.
     */
    private void loadNativeAd(View view) {
        AdManager.loadNativeAd(getActivity(), "n_lock", new AdListener() {
            @Override
            public void onAdLoaded() {
                AdManager.showNativeAd(getActivity(), "n_lock", nativeAdContainer, R.layout.layout_ad_lockscreen);
            }
        });
    }

    private void animateRam() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);

        // Each byte count is divided by 1048576 in long arithmetic, so the megabytes are whole
        // before conversion to double.
        double availableMegs = memoryInfo.availMem / 1048576L;
        double totalMegs = memoryInfo.totalMem / 1048576L;
        // Used share in percent: 4096 MB total with 1024 MB available gives (4096 - 1024) / 4096 *
        // 100 = 75.
        double percentUsed = ((totalMegs - availableMegs) / totalMegs) * 100;

        if (donutRam != null) {
            final Handler handler = new Handler();
            final int[] value = {(int) donutRam.getProgress()};
            final int ramPercent = (int) percentUsed;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Stops when the counter or the ring already shows the target; otherwise it
                    // steps once per 10 ms.
                    if (value[0] != ramPercent && donutRam.getProgress() != ramPercent) {
                        if (value[0] < ramPercent) {
                            if (donutRam != null) {
                                donutRam.setProgress(++value[0]);
                            }
                        } else {
                            donutRam.setProgress(--value[0]);
                        }

                        handler.postDelayed(this, 10);
                    }
                }
            });
        }
    }

    private void updateClock() {
        // The large and small clock views get the same text, so whichever layout the battery
        // receiver shows is current.
        Calendar calendar = Calendar.getInstance();
        String day = dayDateFormat.format(calendar.getTime());
        String time = timeDateFormat.format(calendar.getTime());
        tvCalendar.setText("" + day);
        tvHour.setText("" + time);
        tvDateSmall.setText("" + day);
        tvHourSmall.setText("" + time);
    }
}
