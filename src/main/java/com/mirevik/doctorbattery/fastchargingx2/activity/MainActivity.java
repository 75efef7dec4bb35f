/*
 * Shows the main battery screen: a wave gauge, voltage, temperature and capacity, a row of
 * quick-setting toggle icons, and buttons that lead to optimization, advanced saving, cooling,
 * settings, feedback, rating and ads. While the activity is resumed, a battery-changed receiver
 * refreshes the gauge and readings, and onResume re-reads each system setting so the toggle icons
 * match the device. ButterKnife routes all bound clicks into one onClick switch, which either
 * flips a setting through the SystemMethod helper and redraws its icon, or starts another
 * activity. Values kept in Hawk, such as optimization timestamps, the smart-charging flag and the
 * startup-tips flag, decide which screen a button opens.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.airbnb.lottie.LottieAnimationView;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.common.AppSettings;
import com.mirevik.doctorbattery.fastchargingx2.common.BatteryUtils;
import com.mirevik.doctorbattery.fastchargingx2.common.SystemMethod;
import com.mirevik.doctorbattery.fastchargingx2.core.AdListener;
import com.mirevik.doctorbattery.fastchargingx2.core.AdManager;
import com.mirevik.doctorbattery.fastchargingx2.model.AirplaneModeHelper;
import com.mirevik.doctorbattery.fastchargingx2.service.PhoneUsageService;
import com.bumptech.glide.Glide;

import java.lang.reflect.Method;

import me.itangqi.waveloadingview.WaveLoadingView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Helper that performs the actual setting changes. Its return values drive the bluetooth,
     * rotate and autosync icons.
     */
    public SystemMethod quickToggles = new SystemMethod();
    /**
     * GPS state cached by the last updateGpsIcon. saveBatteryEstimate reads this cached value
     * instead of querying again.
     */
    boolean gpsEnabled;
    /**
     * Screen chosen by the optimize button. It must be assigned before saveBatteryEstimate runs,
     * because that method adds its extra to this intent.
     */
    Intent nextIntent;
    @BindView(R.id.ic_setting)
    ImageView icSetting;
    @BindView(R.id.layout_mode)
    LinearLayout layoutMode;
    @BindView(R.id.ic_home_wifi)
    ImageView icHomeWifi;
    @BindView(R.id.ic_home_data)
    ImageView icHomeData;
    @BindView(R.id.ic_home_autosync)
    ImageView icHomeAutosync;
    @BindView(R.id.ic_home_vibrate)
    ImageView icHomeVibrate;
    @BindView(R.id.ic_home_brightness)
    ImageView icHomeBrightness;
    @BindView(R.id.ic_home_rington)
    ImageView icHomeRington;
    @BindView(R.id.ic_home_gps)
    ImageView icHomeGps;
    @BindView(R.id.ic_home_bluetooth)
    ImageView icHomeBluetooth;
    @BindView(R.id.ic_home_plan)
    ImageView icHomePlan;
    @BindView(R.id.ic_home_timeout)
    ImageView icHomeTimeout;
    @BindView(R.id.ic_home_rotate)
    ImageView icHomeRotate;
    @BindView(R.id.layout_smart_charging)
    RelativeLayout layoutSmartCharging;
    @BindView(R.id.txt_temperature)
    TextView txtTemperature;
    @BindView(R.id.txt_capacity)
    TextView txtCapacity;
    @BindView(R.id.layout_advanced_saving)
    LinearLayout layoutAdvancedSaving;
    @BindView(R.id.layout_cooler)
    LinearLayout layoutCooler;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.txt_vol)
    TextView txtVol;
    @BindView(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;
    @BindView(R.id.layout_ads_container)
    RelativeLayout nativeAdContainer;
    @BindView(R.id.btn_optimize)
    Button btnOptimize;
    @BindView(R.id.btn_activate)
    Button btnActivate;

    @BindView(R.id.trigger_ad_icon)
    LottieAnimationView icAds;
    /**
     * Result of the last timestamp check for the optimize button. If the timestamp key is absent,
     * it keeps its previous value, which is false until a check sets it.
     */
    boolean optimized;
    /**
     * Same pattern as optimized, but for the advanced-saving timestamp. It stays at its old value
     * when "timeAdvancesaver" is not stored.
     */
    boolean advancedSaverActive;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.iv_app_name)
    ImageView ivAppName;
    @BindView(R.id.iv_rating_background)
    ImageView ivRatingBackground;
    @BindView(R.id.iv_rating_champion)
    ImageView ivRatingChampion;
    @BindView(R.id.iv_feedback_logo)
    ImageView ivFeedbackLogo;

    /**
     * Registered in onResume and unregistered in onPause. Because ACTION_BATTERY_CHANGED is
     * sticky, registering also delivers the current state at once, so the gauge fills in as soon
     * as the screen resumes.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int voltage = getVoltage();
            String textVol = "";
            // Millivolts shown as volts with two decimals
            int intResult = (voltage / 1000);
            // Keeps only the hundredths. For 4215 mV, intResult is 4 and decimalPart is 215/10 =
            // 21, giving "4.21 V". For 4050 mV, decimalPart is 5 and gets zero-padded to "4.05 V".
            // A -1 reading gives "0.00 V".
            int decimalPart = (voltage - intResult * 1000) / 10;
            textVol += intResult + "." + (decimalPart < 10 ? "0" : "") + decimalPart + " V";
            txtVol.setText(textVol);
            // Stores the formatted voltage text, not the raw millivolts.
            Hawk.put("voltage", txtVol.getText());
            final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int waveColor;
            // Levels 21 and above use the normal color, 6 to 20 use the low color, and 0 to 5 use
            // the very-low color.
            if (level > 20) {
                waveColor = getResources().getColor(R.color.battery_wave_color);
            } else if (level > 5) {
                waveColor = getResources().getColor(R.color.battery_wave_color_low);
            } else {
                waveColor = getResources().getColor(R.color.battery_wave_color_very_low);
            }

            waveLoadingView.setWaveColor(waveColor);
            waveLoadingView.setProgressValue(level);
            tvPercent.setText(String.valueOf(level));

            // The platform reports tenths of a degree, so every use divides by 10 with integer
            // division. For example, 312 becomes 31.
            final int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            Hawk.put("Temperature", temperature / 10);
            if (Hawk.contains("temperature")) {

                // Only runs when a "temperature" float is stored. The shown value then becomes the
                // current whole degrees minus that number, formatted to one decimal place.
                float tempNumber = (float) Hawk.get("temperature");

                txtTemperature.setText(String.format("%.1f", temperature / 10 - tempNumber) + " °C");
                Hawk.put("tempDropped", temperature / 10 - tempNumber);

                // After 90 seconds the label returns to the plain current temperature. Handler()
                // binds to the main looper here, because onReceive runs on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        txtTemperature.setText(temperature / 10 + " °C");
                    }
                }, 90 * 1000);
            } else {
                txtTemperature.setText(temperature / 10 + " °C");
            }
        }
    };


    /**
     * Reads the sticky battery intent without registering a receiver. It returns -1 when the
     * voltage extra is absent.
     */
    public int getVoltage() {
        Intent batteryStatus = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, since the bound views are looked up in the inflated
        // layout. It must also come before any of them are used.
        ButterKnife.bind(this);

        // Preloads the settings interstitial so it is ready when the settings icon is clicked.
        // That click shows it and then loads the next one.
        AdManager.loadInterstitialAd(MainActivity.this, "p_setting");
        Glide.with(MainActivity.this).load(R.drawable.bg_main_circle).into(imgBackground);
        Glide.with(MainActivity.this).load(R.drawable.nameapp_launcher).into(ivAppName);
        Glide.with(MainActivity.this).load(R.drawable.bg_rate_box).into(ivRatingBackground);
        Glide.with(MainActivity.this).load(R.drawable.champion_logo).into(ivRatingChampion);
        Glide.with(MainActivity.this).load(R.drawable.ic_feedback_main).into(ivFeedbackLogo);

        loadNativeAd();
        startWaveAnimation();
        // Capacity is read once at creation and never refreshed by the receiver.
        txtCapacity.setText(quickToggles.getBatteryCapacity(Context.class, MainActivity.this) + " mAh");
        showStartupTips();
    }

    /**
     * A set "don't show" flag suppresses only one launch. The flag is cleared right away, so the
     * next onCreate opens TipsActivity again.
     */
    private void showStartupTips() {
        boolean dontShow = Hawk.get("STARTUP_TIPS_DONT_SHOW", false);
        if (dontShow) {
            Hawk.put("STARTUP_TIPS_DONT_SHOW", false);
            return;
        }

        startActivity(new Intent(this, TipsActivity.class));
        overridePendingTransition(android.R.anim.fade_in, 0);
    }

    /**
     * Called from every onResume, because the user may have changed any of these settings outside
     * the app.
     */
    private void refreshStatus() {
        updateWifiIcon();
        updateRingerIcons();
        // A phone without Bluetooth has no default adapter and shows the icon off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        updateBluetoothIcon(bluetoothAdapter != null && bluetoothAdapter.isEnabled());
        updateGpsIcon();
        updateAirplaneIcon();
        updateRotateStatus();
        updateAutosyncStatus();
    }

    /**
     * Only logs and swaps the icon. It is also called from onActivityResult after the wireless
     * settings screen closes.
     */
    private void updateAirplaneIcon() {
        boolean mode;
        mode = AirplaneModeHelper.isAirplaneModeOn(MainActivity.this);
        if (!mode) {
            Log.e("airplanmode", "off");
            icHomePlan.setImageResource(R.drawable.ic_airplan);
            return;
        }
        Log.e("airplanmode", "on");
        icHomePlan.setImageResource(R.drawable.ic_airplan_clicked);
    }

    private void updateGpsIcon() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If the query throws, gpsEnabled keeps its previous value, and the icon and
        // AppSettings.gpsOn follow that old value.
        try {
            gpsEnabled = locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (gpsEnabled) {
            icHomeGps.setImageResource(R.drawable.ic_gps_clicked);
            // Mirrors the GPS state into the shared AppSettings flag alongside the icon.
            AppSettings.gpsOn = true;
        } else {
            AppSettings.gpsOn = false;
            icHomeGps.setImageResource(R.drawable.ic_gps);
        }
    }

    private void updateBluetoothIcon(boolean isBTEnabled) {

        if (isBTEnabled) {
            icHomeBluetooth.setImageResource(R.drawable.ic_bluetooth_clicked);
        } else {
            icHomeBluetooth.setImageResource(R.drawable.ic_bluetooth);
        }
    }

    /**
     * Ringer modes other than the three handled leave both icons and AppSettings.vibrateOn
     * unchanged.
     */
    private void updateRingerIcons() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (audioManager.getRingerMode()) {
            // Normal mode lights the ringtone icon. Silent mode dims both icons. Vibrate mode
            // lights only the vibrate icon. AppSettings.vibrateOn is set to enabled only in the
            // vibrate case.
            case AudioManager.RINGER_MODE_NORMAL:
                icHomeRington.setImageResource(R.drawable.ic_ringtone_clicked);
                icHomeVibrate.setImageResource(R.drawable.ic_vibrate_main_not_change);
                AppSettings.vibrateOn = AppSettings.disabled;
                break;
            case AudioManager.RINGER_MODE_SILENT:
                icHomeRington.setImageResource(R.drawable.ic_ringtone);
                icHomeVibrate.setImageResource(R.drawable.ic_vibrate_main_not_change);
                AppSettings.vibrateOn = AppSettings.disabled;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                icHomeVibrate.setImageResource(R.drawable.ic_vibrate_clicked);
                icHomeRington.setImageResource(R.drawable.ic_ringtone);
                AppSettings.vibrateOn = AppSettings.enabled;
                break;
        }
    }

    private void updateWifiIcon() {

        // Uses the application context to get the WifiManager rather than the activity context.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            icHomeWifi.setImageResource(R.drawable.ic_home_wifi_clicked);
        } else {
            icHomeWifi.setImageResource(R.drawable.ic_home_wifi_main_not_change);
        }
    }

    private void startWaveAnimation() {
        waveLoadingView.setAnimDuration(2000);
        waveLoadingView.startAnimation();
    }

    private void updateRotateStatus() {
        try {
            // A value of 1 means auto-rotate is on. If the setting is missing, the stack trace is
            // printed and the icon is left unchanged.
            int rotateSetting = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);

            setRotateIcon(rotateSetting == 1);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setRotateIcon(boolean enableRotate) {
        if (enableRotate) {
            icHomeRotate.setImageResource(R.drawable.ic_rotate_clicked);
        } else {
            icHomeRotate.setImageResource(R.drawable.ic_rotate);
        }
    }

    private void updateAutosyncStatus() {
        setAutosyncIcon(ContentResolver.getMasterSyncAutomatically());
    }

    private void setAutosyncIcon(boolean enable) {
        if (enable) {
            icHomeAutosync.setImageResource(R.drawable.ic_autosync_clicked);
        } else {
            icHomeAutosync.setImageResource(R.drawable.ic_autosync_main_not_change);
        }
    }

    private void loadNativeAd() {
        // The ad is placed into nativeAdContainer only from the loaded callback. If loading never
        // succeeds, the container is left as inflated.
        AdManager.loadNativeAd(MainActivity.this, "n_main", new AdListener() {
            @Override
            public void onAdLoaded() {
                AdManager.showNativeAd(MainActivity.this, "n_main", nativeAdContainer, R.layout.native_ad_layout);
            }
        });
    }

    @Override
    @OnClick({R.id.ic_setting, R.id.layout_mode, R.id.layout_smart_charging, R.id.layout_advanced_saving, R.id.layout_cooler,
            R.id.btn_optimize, R.id.btn_activate, R.id.btn_feedback, R.id.btn_rating, R.id.btn_tips_cooldơwn,
            R.id.trigger_ad_icon,
            R.id.ic_home_wifi, R.id.ic_home_data, R.id.ic_home_autosync, R.id.ic_home_vibrate, R.id.ic_home_brightness,
            R.id.ic_home_rington, R.id.ic_home_gps, R.id.ic_home_bluetooth, R.id.ic_home_plan, R.id.ic_home_timeout,
            R.id.ic_home_rotate
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_home_wifi:
                // The helper receives the icon and handles its redraw itself, so no update call
                // follows here.
                quickToggles.toggleWifi(this, icHomeWifi);
                break;
            case R.id.ic_home_data:
                // The roaming settings screen may not exist on every device. Any launch failure is
                // caught so the click does nothing instead of crashing.
                try {
                    Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.ic_home_brightness:
                quickToggles.showBrightnessDialogDefault(this);
                break;
            case R.id.ic_home_rington:
                quickToggles.cycleRingerMode(this);
                // The icons are re-read right after the helper changes the ringer mode, so both
                // ringer icons reflect the new mode.
                updateRingerIcons();
                break;
            case R.id.ic_home_vibrate:
                quickToggles.toggleRingerMode(this);
                updateRingerIcons();
                break;
            case R.id.ic_home_gps:
                // On return, onActivityResult refreshes the GPS icon for requestCodeGps.
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), AppSettings.requestCodeGps);
                break;
            case R.id.ic_home_bluetooth:
                updateBluetoothIcon(quickToggles.toggleBluetooth());
                break;
            case R.id.ic_home_plan:
                Log.e("airplanmode", "vao day roi");
                // On return, onActivityResult refreshes the airplane icon for requestCodeAirplane.
                startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), AppSettings.requestCodeAirplane);
                break;
            case R.id.ic_home_timeout:
                quickToggles.openTimeoutSettings(this);
                break;
            case R.id.ic_home_rotate:
                boolean rotateState = quickToggles.toggleAutoRotate(this);
                setRotateIcon(rotateState);
                break;
            case R.id.ic_home_autosync:
                boolean autosyncState = quickToggles.toggleMasterSync();
                // The icon is set from the negation of the helper's return value, unlike the
                // rotate case, which uses the value directly.
                setAutosyncIcon(!autosyncState);
                break;
            case R.id.ic_setting:
                Intent intent = new Intent(this, SettingActivity.class);
                // Shows the preloaded interstitial, then immediately requests the next one so a
                // later click also has an ad ready.
                AdManager.showInterstitialAd(this, "p_setting");
                AdManager.loadInterstitialAd(MainActivity.this, "p_setting");
                startActivity(intent);
                break;
            case R.id.layout_mode:
                intent = new Intent(this, ModeActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_optimize:
                // On the first press, the current time is stored and optimized keeps its old
                // value. Later presses within 120000 ms (two minutes) of the stored time go to
                // ResultActivity. Example: stored at t and pressed at t + 90 s gives elapsed
                // 90000, so the result screen opens. At t + 150 s, the time is re-stored and
                // OptimazationActivity opens.
                long time = System.currentTimeMillis();
                if (Hawk.contains("timeRemained")) {
                    long timeOptimized = (long) Hawk.get("timeRemained");
                    long elapsed = time - timeOptimized;
                    Log.e("Main", "timeOptimized: " + timeOptimized);
                    Log.e("Main", "time: " + elapsed);
                    optimized = elapsed < 120000L;
                } else {
                    // Only the first press reaches this branch. Afterwards the key exists and is
                    // rewritten only when the optimization screen is chosen.
                    Hawk.put("timeRemained", time);
                }
                Log.e("Main", "isOptimized: " + optimized);
                if (optimized) {
                    nextIntent = new Intent(this, ResultActivity.class);
                    // A batterysaver extra of 1 marks the result as coming from the optimize
                    // button. The advanced-saving path sends 2.
                    nextIntent.putExtra("batterysaver", 1);
                    try {
                        // The estimate is attached before the activity starts. If it fails, the
                        // exception is caught and the screen still opens without remainingTime.
                        saveBatteryEstimate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("Main", "Optimized:");
                    startActivity(nextIntent);
                } else {
                    Hawk.put("timeRemained", time);
                    nextIntent = new Intent(this, OptimazationActivity.class);
                    try {
                        saveBatteryEstimate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(nextIntent);
                }
                break;
            case R.id.layout_advanced_saving:
                // Uses the same two-minute window as optimize, but this branch only reads the
                // timestamp and never writes it.
                if (Hawk.contains("timeAdvancesaver")) {
                    long timeAdvance = (long) Hawk.get("timeAdvancesaver");
                    long elapsed = System.currentTimeMillis() - timeAdvance;
                    advancedSaverActive = elapsed < 120000L;
                    Log.e("Main", "time: " + elapsed);
                }
                if (advancedSaverActive) {
                    intent = new Intent(this, ResultActivity.class);
                    intent.putExtra("batterysaver", 2);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, AdvanceSaverActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_cooler:
                intent = new Intent(this, CoolerActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_feedback:
                // The mailto URI restricts the chooser to email apps. The subject names the app
                // and the device maker and model.
                Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "support@mail.example", null));

                feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback "
                        + getResources().getString(R.string.app_name)
                        + " on " + Build.MANUFACTURER
                        + " " + Build.MODEL);

                feedbackIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(feedbackIntent,
                        "Choose an Email client :"));
                break;
            case R.id.btn_rating:
                Intent launchUrl = new Intent(Intent.ACTION_VIEW);

                // Targets the store app's URL handler directly and opens this app's market details
                // page. If that component is absent, startActivity throws.
                launchUrl.setComponent(new ComponentName("com.android.vending",
                        "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                launchUrl.setData(Uri.parse("market://details?id=" + getPackageName()));
                launchUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchUrl);
                break;
            case R.id.btn_activate:
                // Hides the smart-charging prompt and persists the choice, so onResume keeps it
                // hidden from then on.
                layoutSmartCharging.setVisibility(View.GONE);
                Hawk.put("activeSmartCharging", true);
                break;
            case R.id.btn_tips_cooldơwn:
                // Launches the companion package if it is installed. Otherwise it opens that
                // package's store page through the same explicit component used for rating.
                if (SystemMethod.isPackageInstalled(this, "example.tools.booster")) {
                    startActivity(getPackageManager().getLaunchIntentForPackage("example.tools.booster"));
                } else {
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.setComponent(new ComponentName("com.android.vending",
                            "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                    launchIntent.setData(Uri.parse("market://details?id=example.tools.booster"));
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                }
                break;
            case R.id.trigger_ad_icon:
                startActivity(new Intent(this, AdsActivity.class));
                overridePendingTransition(android.R.anim.fade_in, 0);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Main", "smartCharging: " + Hawk.get("turnOffSmartCharging"));
        // Registration here must be paired with the unregister in onPause. Unregistering a
        // receiver that was never registered throws.
        registerReceiver(batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        refreshStatus();

        boolean isActive = Hawk.get("activeSmartCharging", false);
        Log.e("activeSmartCharging", "Get: " + isActive);
        // The smart-charging panel is visible until btn_activate stores true.
        layoutSmartCharging.setVisibility(isActive ? View.GONE : View.VISIBLE);

        if (isMobileDataEnabled()) {
            icHomeData.setImageResource(R.drawable.ic_data_clicked);
        } else {
            icHomeData.setImageResource(R.drawable.ic_data);
        }

        Intent svc = new Intent(MainActivity.this, PhoneUsageService.class);
        svc.setAction("UPDATE_APP");
        // Sends the UPDATE_APP action to PhoneUsageService each time the screen resumes.
        startService(svc);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(batteryReceiver);
    }

    /**
     * Calls the hidden getMobileDataEnabled method through reflection. Any failure, such as the
     * method being absent, leaves the result false.
     */
    private boolean isMobileDataEnabled() {
        boolean mobileDataEnabled = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable

            mobileDataEnabled = (Boolean) method.invoke(cm);
        } catch (Exception e) {

        }
        return mobileDataEnabled;
    }

    /**
     * Requires nextIntent to be set. Any failure (reflection, missing setting) is thrown to the
     * caller. gpsEnabled is the value cached by the last updateGpsIcon, not a fresh read.
     */
    public void saveBatteryEstimate() throws Exception {

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        Class cmClass = Class.forName(cm.getClass().getName());
        Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
        method.setAccessible(true); // Make the method callable
        int brightness = Settings.System.getInt(
                getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);

        boolean isWifi = wifiManager.isWifiEnabled();
        boolean mobileDataEnabled = (Boolean) method.invoke(cm); // get the setting for "mobile data"

        boolean bluetoothOn = mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
        boolean isSync = ContentResolver.getMasterSyncAutomatically();

        // The inputs are the current brightness, the live wifi, mobile data, bluetooth and sync
        // states, and the cached GPS flag. The result is stored as a double extra.
        double timeRemaining = BatteryUtils.estimateDrainMillis(this, brightness,isWifi,gpsEnabled,mobileDataEnabled,bluetoothOn,isSync);

        nextIntent.putExtra("remainingTime", timeRemaining);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two request codes are checked separately, so each returning settings screen redraws
        // only its own icon.
        if (requestCode == AppSettings.requestCodeGps) {
            updateGpsIcon();
        }
        if (requestCode == AppSettings.requestCodeAirplane) {
            Log.e("airplanmode", "resultactivity");
            updateAirplaneIcon();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the Calligraphy wrapper so inflated views go through that
        // library's font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * True during the two seconds after a first back press. A second press in that window exits.
     */
    boolean exitPending = false;

    @Override
    public void onBackPressed() {
        // The first press only shows a toast and arms the flag. A second press within 2000 ms runs
        // the normal back handling, and after that the flag resets.
        if(exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(MainActivity.this, this.getString(R.string.press_back_again_exit), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }
}
