/*
 * Runs a timed optimization screen. It asks PhoneUsageService for running apps, shows the returned
 * list without the packages stored in Hawk under "app", and calls killBackgroundProcesses for each
 * app shown. Five seconds after creation it opens ResultActivity, passing the remaining time it
 * received, and finishes. The receiver only listens while the screen is resumed, and Back is
 * ignored until the timer fires.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.adapter.RunningAppGridAdapter;
import com.mirevik.doctorbattery.fastchargingx2.core.AdManager;
import com.mirevik.doctorbattery.fastchargingx2.model.RunningAppInfo;
import com.mirevik.doctorbattery.fastchargingx2.service.PhoneUsageService;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OptimazationActivity extends AppCompatActivity {


    @BindView(R.id.tv_number_app_running)
    TextView tvNumberAppRunning;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    /**
     * Replaced on each broadcast. It holds only the apps that will be shown and killed.
     */
    List<RunningAppInfo> runningApps = new ArrayList<>();
    /**
     * Package names read from Hawk under "app"; any running app whose package matches one of them
     * is excluded.
     */
    List<String> lockedPackages = new ArrayList<>();
    String logTag = "Optimaztion";
    /**
     * Bound to the main thread's looper; it holds only the pending navigation, which onDestroy
     * clears.
     */
    private final Handler handler = new Handler();
    /**
     * Milliseconds received from the caller, shown formatted here and forwarded unchanged to
     * ResultActivity.
     */
    double remainingTime;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_time_remain_optimize)
    TextView tvTimeRemainOptimize;
    @BindView(R.id.layout_grid_view)
    LinearLayout layoutGridview;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimazation);
        ButterKnife.bind(this);
        // Paired with onScreenEnd in the delayed navigation under the same screen name.
        AdManager.onScreenStart(this, "p_optimize");
        Glide.with(this).load(R.drawable.bg_main_circle).into(imgBackground);
        Intent service = new Intent(OptimazationActivity.this, PhoneUsageService.class);
        service.setAction("GET_APPS");
        // The service replies asynchronously through a local "PHONE_USAGE" broadcast, which
        // appListReceiver handles.
        startService(service);
        // The five-second countdown starts here, whether or not the app list has arrived.
        scheduleResultNavigation();

        remainingTime = getIntent().getDoubleExtra("remainingTime", 0.0);
        Log.e(logTag, "remainingTime: " + remainingTime);
        // The cast truncates any fractional milliseconds before formatting.
        tvTimeRemainOptimize.setText(formatDuration((long) remainingTime));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so a reply sent while the screen is paused is never
        // received.
        LocalBroadcastManager.getInstance(OptimazationActivity.this).registerReceiver(appListReceiver, new IntentFilter("PHONE_USAGE"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(OptimazationActivity.this).unregisterReceiver(appListReceiver);
    }

    BroadcastReceiver appListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The spinner is hidden even when the broadcast carries no list, leaving an empty
            // grid.
            progressBar.setVisibility(View.GONE);
            layoutGridview.setVisibility(View.VISIBLE);
            List<RunningAppInfo> listAppRunning = intent.getParcelableArrayListExtra("listAppRunning");
            if (listAppRunning != null) {
                Log.e(logTag, "listAppRunning: " + listAppRunning);
                runningApps = new ArrayList<>();
                runningApps.addAll(listAppRunning);

                if (Hawk.contains("app")) {
                    lockedPackages = Hawk.get("app");
                    Log.e(logTag, "listAppLocked: " + lockedPackages);
                    Iterator<RunningAppInfo> iterator = runningApps.iterator();
                    while (iterator.hasNext()) {
                        RunningAppInfo app = iterator.next();
                        // An app is removed when its package equals any locked entry;
                        // TextUtils.equals also treats two nulls as equal.
                        for (String pack : lockedPackages) {
                            if (TextUtils.equals(app.getPackageName(), pack)) {
                                iterator.remove();
                            }
                        }
                    }
                }

                Log.e("Optimazation", "listpackagename: " + runningApps);
                RunningAppGridAdapter appGridAdapter = new RunningAppGridAdapter(OptimazationActivity.this, runningApps);
                gridView.setAdapter(appGridAdapter);
                ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and only
                // affects background processes.
                for (RunningAppInfo p : runningApps) {
                    manager.killBackgroundProcesses(p.getPackageName());
                }
                // Shows the count after locked apps are filtered out.
                tvNumberAppRunning.setText(runningApps.size() + "");


            }

        }
    };

    /**
     * After 5000 ms this opens the result screen with a batterysaver flag of 1 and the remaining
     * time, then finishes this activity.
     */
    private void scheduleResultNavigation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(OptimazationActivity.this, ResultActivity.class);
                intent.putExtra("batterysaver", 1);
                intent.putExtra("remainingTime", remainingTime);
                startActivity(intent);
                AdManager.onScreenEnd(OptimazationActivity.this, "p_optimize");
                finish();
            }
        }, 5000);
    }

    /**
     * This method converts duration to
     * "%d hours, %d mins" format.
     */
    private String formatDuration(long duration) {
        // Hours come first, then minutes from what is left after whole hours are subtracted. For
        // example, 5,400,000 ms is 1 hour, and 5,400,000 − 3,600,000 = 1,800,000 ms is 30 minutes,
        // giving "1 hours, 30 mins".
        return String.format("%d hours, %d mins",

                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration
                        - TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(duration))));
    }

    /**
     * Back is ignored, so the only way out of this screen is the scheduled navigation.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * A screen recreated during the wait drops its own pending navigation; the new one schedules
     * its own.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
