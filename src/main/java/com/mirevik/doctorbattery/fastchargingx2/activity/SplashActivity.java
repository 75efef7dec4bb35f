/*
 * Runs the entry screen. On creation it initialises the app, preloads two native ads, starts two
 * services, and checks a "start" flag in private preferences. First-time users see a start button
 * and a policy link, and tapping start saves the flag and opens the main screen. Returning users
 * skip both and move on after a delay posted to the handler, which onDestroy clears.
 * openMainScreen opens the start-ad screen on top only when its ad has already loaded.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.core.AdManager;
import com.mirevik.doctorbattery.fastchargingx2.core.AppInitializer;
import com.mirevik.doctorbattery.fastchargingx2.service.NotificationService;
import com.mirevik.doctorbattery.fastchargingx2.service.PhoneUsageService;
import com.bumptech.glide.Glide;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.img_icon_app)
    ImageView ivIconApp;

    @BindView(R.id.tv_start)
    TextView tvStart;

    @BindView(R.id.tv_policy)
    TextView tvPolicy;

    @BindView(R.id.layout_policy)
    RelativeLayout layoutPolicy;

    @BindView(R.id.img_bg)
    ImageView imgBg;

    private SharedPreferences preferences;

    /**
     * Holds the delayed jump. It is created with the activity on the main thread, so its Runnable
     * runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        AppInitializer.init(this);
        AdManager.preloadNativeAd(this, "n_tip");
        AdManager.preloadNativeAd(this, "n_start");
        Glide.with(this).load(R.drawable.icon_tran).into(ivIconApp);

        startService(new Intent(this, PhoneUsageService.class));
        startService(new Intent(this, NotificationService.class));

        // ORs in the underline flag, keeping the paint flags already set.
        tvPolicy.setPaintFlags(tvPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        preferences = getSharedPreferences("start", MODE_PRIVATE);
        // A missing flag reads as false, so a first launch waits for the start tap.
        boolean start = preferences.getBoolean("start", false);
        // Returning users skip the start button and policy link
        if (start) {
            tvStart.setVisibility(View.GONE);
            layoutPolicy.setVisibility(View.GONE);
            // Waits 4000 ms, four seconds, before leaving. onDestroy cancels this if the activity
            // is destroyed first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMainScreen();
                }
            }, 4000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A splash left or recreated before its 4 seconds are up drops its pending jump.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // commit writes synchronously, so the flag is saved before the main screen opens.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("start", true);
                editor.commit();
                openMainScreen();
                break;
            case R.id.tv_policy:
                startActivity(new Intent(SplashActivity.this, PolicyActivity.class));
                break;
            default:
                break;
        }
    }

    private void openMainScreen() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // The main screen starts first and the ad screen second, so the ad sits on top and closing
        // it shows the main screen. finish removes the splash so back does not return to it.
        if (AdManager.isNativeAdLoaded(this, "n_start")) {
            startActivity(new Intent(SplashActivity.this, StartAdActivity.class));
        }
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
