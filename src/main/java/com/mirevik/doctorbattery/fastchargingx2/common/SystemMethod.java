/*
 * Toggles device settings and shows settings dialogs: Bluetooth, Wi-Fi, auto-rotate, master sync
 * and ringer mode are switched from their current state, and screen timeout and brightness are
 * chosen in dialogs that write to Settings.System. The timeout flow first checks write-settings
 * permission on Android 6.0 and later, then shows a list backed by TimeoutAdapter whose selection
 * writes the value and closes the dialog. The brightness dialog maps seek-bar progress to the
 * 0–255 setting, writes brightness live as the bar moves, and restores the value read at opening
 * when closed with the close icon.
 */
package com.mirevik.doctorbattery.fastchargingx2.common;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.adapter.TimeoutAdapter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class SystemMethod {
    //toggle Bluetooth: bât bluetooth
    public boolean toggleBluetooth() {
        //lấy ra trạng thái bluetooth hiện tại
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The return value is the requested state. BluetoothAdapter.enable and disable finish
        // asynchronously, so the radio may not have switched yet. A phone without Bluetooth has no
        // default adapter and stays off.
        boolean isBlueOn = true;
        if (bluetoothAdapter == null) {
            return false;
        }

        if (bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
            isBlueOn = false;
        } else {
            bluetoothAdapter.enable();
            isBlueOn = true;
        }
        return isBlueOn;
    }

    //toggle Wi-Fi: bật tắt wifi
    public boolean toggleWifi(Context context, ImageView img_power_wifi) {
        //lấy ra trạng thái wifi hiện tại
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The return value is the requested state, and the icon is switched to match it at the
        // same time.
        boolean isWifiOn = true;
        if (wifiManager.isWifiEnabled()) {
            Log.e("wifi", "enable");

            wifiManager.setWifiEnabled(false);
            img_power_wifi.setImageResource(R.drawable.ic_home_wifi_main_not_change);
            isWifiOn = false;
        } else {
            wifiManager.setWifiEnabled(true);
            img_power_wifi.setImageResource(R.drawable.ic_home_wifi_clicked);
            isWifiOn = true;

        }
        return isWifiOn;
    }

    /**
     * Looks up the constructor by the passed class and creates the object with the context. If
     * creation fails, the instance stays null, the second invoke then fails too, and the method
     * returns null rather than a number.
     */
    public Double getBatteryCapacity(Class powerProfileClass, Context context) {
        Object mPowerProfile;
        Double batteryCapacity;

        try {
            mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(powerProfileClass)
                    .newInstance(context);
        } catch (Exception e) {
            mPowerProfile = null;
            e.printStackTrace();
        }

        try {
            batteryCapacity = (Double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String.class)
                    .invoke(mPowerProfile, "battery.capacity");
        } catch (Exception e) {
            batteryCapacity = null;
            e.printStackTrace();
        }
        return batteryCapacity;
    }

    //toggle auto rotation: bật tắt xoay màn hình tự động
    public boolean toggleAutoRotate(Context context) {
        try {
            // A value of 1 means auto-rotate is on. If the setting is missing, getInt throws,
            // nothing is written and false is returned.
            boolean currentOn= Settings.System.getInt(context.getContentResolver(),Settings.System.ACCELEROMETER_ROTATION)==1;
            Settings.System.putInt(context.getContentResolver(),Settings.System.ACCELEROMETER_ROTATION,currentOn ? 0 : 1);
            return !currentOn;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    //toggle Auto-Sync
    public boolean toggleMasterSync() {
        // Returns the state read before the change, so true means sync was on and has just been
        // turned off.
        boolean currentOn = ContentResolver.getMasterSyncAutomatically();
        ContentResolver.setMasterSyncAutomatically(!currentOn);
        return currentOn;
    }

    public void toggleRingerMode(Context context) {
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        Log.e("AudioManager", "getRingerMode = " + am.getRingerMode());
        // With SILENT=0, VIBRATE=1 and NORMAL=2 this steps down one mode and wraps silent to
        // normal: normal gives 1, vibrate gives 0, silent gives 2.
        int ringerMode = (am.getRingerMode() > 0) ? (am.getRingerMode() - 1) : AudioManager.RINGER_MODE_NORMAL;
        Log.e("AudioManager", "ringerMode = " + ringerMode);
        am.setRingerMode(ringerMode);

        // Only a silent result is kept; any other result is replaced by vibrate, so normal ends as
        // vibrate, vibrate ends as silent, and silent ends as vibrate.
        if(ringerMode == AudioManager.RINGER_MODE_SILENT)
        {
            Log.e("AudioManager", "silent: ");
            am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
            am.setRingerMode(ringerMode);
        }
        else
        {
            am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        }
    }

    public void cycleRingerMode(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Both silent and vibrate go to normal, and normal goes to vibrate, so silent is never set
        // here.
        int ringerMode = am.getRingerMode();
        if(ringerMode == AudioManager.RINGER_MODE_SILENT){
            am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
        else if(ringerMode == AudioManager.RINGER_MODE_VIBRATE){
            am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
        else{ // must be normal
            am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        }
    }

    public void openTimeoutSettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Writing Settings.System needs this permission from Android 6.0 on. Without it the
            // user is sent to the grant screen and no dialog is shown until this method runs
            // again.
            if (Settings.System.canWrite(context)) {
                // Display timeout dialog
                showTimeoutDialog(context, null);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // Needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // Display timeout dialog
            showTimeoutDialog(context, null);
        }
    }

    /**
     * listener may be null; the selected value is written to Settings.System either way.
     */
    public void showTimeoutDialog(Context context, final TimeoutAdapter.TimeoutListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_timeout, null, false);
        dialog.setContentView(view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv);
        rcv.setHasFixedSize(true);
        rcv.setLayoutManager(layoutManager);

        TimeoutAdapter.TimeoutListener timeoutListener = new TimeoutAdapter.TimeoutListener() {
            @Override
            public void onTimeoutSelected(int timeout) {
                // The setting is written before the listener runs, so the listener sees the new
                // value already stored.
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
                if (listener != null) {
                    // Changed timeout value
                    listener.onTimeoutSelected(timeout);
                    Log.e("SystemMethod", "timeout: " + timeout);
                }
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        };

        // The adapter reads the current timeout when built, so the check mark reflects the value
        // at the moment the dialog opens.
        TimeoutAdapter adapter = new TimeoutAdapter(context, timeoutListener);
        rcv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        dialog.show();
    }

    public interface BrightnessListener {
        void onBrightnessSelected(int brightness);
    }

    public void showBrightnessDialogDefault(Context context) {
        showBrightnessDialog(context, null);
    }

    /**
     * listener may be null. It receives the seek-bar progress, not the converted 0–255 brightness
     * value.
     */
    public void showBrightnessDialog(final Context context, final BrightnessListener listener) {
        Log.e("SystemMethod", "brightnessAction: ");
        final Dialog dialog = new Dialog(context);
        ContentResolver contentResolver = context.getContentResolver();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_brightness);
        dialog.setCancelable(true);
        dialog.show();
        final DiscreteSeekBar seekBar = (DiscreteSeekBar) dialog.findViewById(R.id.seekbar);
        final Button btn_apply = (Button) dialog.findViewById(R.id.btn_apply);
        final ImageView ic_dialog_close = (ImageView) dialog.findViewById(R.id.ic_dialog_close);

        // The base listener writes the brightness on every progress change, so the screen follows
        // the bar before Apply is pressed.
        seekBar.setOnProgressChangeListener(new BrightnessSeekBarListener(context) {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
                super.onProgressChanged(discreteSeekBar, value, fromUser);
                if (listener != null) {
                    // Changed brightness value
                    listener.onBrightnessSelected(discreteSeekBar.getProgress());
                }
            }
        });

        ic_dialog_close.getDrawable().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        // Stays 0 when the setting is missing; the seek bar then keeps its initial position and
        // the close icon writes 0.
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
            int progress = brightness * 100;
            // progress / 255 is integer division before the round: brightness 128 gives 12800 /
            // 255 = 50.
            seekBar.setProgress(Math.round(progress / 255));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Captured for the close icon, which restores the brightness from before the dialog
        // opened.
        final int brightnessValue = brightness;

        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress 50 maps back to 50 * 255 / 100 = 127.
                setScreenBrightness(context, seekBar.getProgress() * 255 / 100);

                if(listener != null)
                    listener.onBrightnessSelected(seekBar.getProgress());

                dialog.dismiss();
            }
        });

        // Closing with the icon undoes the live changes the seek bar made.
        ic_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScreenBrightness(context, brightnessValue);
                dialog.dismiss();
            }
        });
    }

    /**
     * Inner, non-static class so it can call setScreenBrightness on the enclosing instance.
     */
    class BrightnessSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
        int progress = 0;
        private final Context context;

        public BrightnessSeekBarListener(Context context) {
            this.context = context;
        }

        @Override
        public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
            try {
                progress = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            // The seek-bar value replaces whatever was read from the setting above.
            progress = value;
            // Converts 0–100 progress to the 0–255 setting, for example 100 to 255.
            setScreenBrightness(context, progress * 255 / 100);
        }

        @Override
        public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

        }
    }

    /**
     * Switches to manual mode first so automatic brightness does not override the written value;
     * both writes need write-settings permission.
     */
    public void setScreenBrightness(Context context, int brightness) {
        ContentResolver resolver = context.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    /**
     * Kiểm tra package có đuợc cài đặt trong thiết bị hay không
     *
     * @param context.
     * @param packageName: tên package cần kiểm tra.
     * @return false: nếu chưa cài đặt. true: nếu đã cài đặt.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // NameNotFoundException from getPackageInfo is the only path to false.
        boolean res = true;
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            res = false;
        }
        return res;
    }
}
