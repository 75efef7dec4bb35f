/*
 * Lists battery modes in a RecyclerView and applies the one the user confirms to device settings.
 * Each resume rebuilds the list: three built-in modes, then saved modes read from Hawk keys
 * USER_MODE0 up to USER_MODE_COUNT minus one. The adapter reports taps and edits by position in
 * that list. A confirmed mode writes brightness, timeout, ringer, Wi-Fi and sync settings, records
 * its id and position in Hawk, and rebuilds the adapter.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.ModeDetailDialog;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.adapter.UserModeAdapter;
import com.mirevik.doctorbattery.fastchargingx2.common.SystemMethod;
import com.mirevik.doctorbattery.fastchargingx2.model.UserMode;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows three fixed system modes followed by the user modes read from Hawk. Selecting a
 * mode opens a detail dialog, and applying it writes brightness, screen timeout, ringer, Wi-Fi
 * and auto-sync settings.
 */
public class ModeActivity extends AppCompatActivity implements View.OnClickListener, UserModeAdapter.UserModeListener {

    @BindView(R.id.rcv_mode_system)
    RecyclerView rcvModeSystem;
    @BindView(R.id.btn_add_mode)
    ImageView btnAddMode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    /**
     * Positions the adapter passes back index into this list, so the built-in modes always occupy
     * positions 0 to 2.
     */
    List<UserMode> userModes = new ArrayList<>();
    /**
     * Used only to write screen brightness on the 0–255 scale.
     */
    public SystemMethod brightnessController = new SystemMethod();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode);
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.bg_main_circle).into(imgBackground);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.mode));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared first so that returning from AddModeActivity does not append a
        // second copy of every mode.
        userModes.clear();
        addSystemModes();
        loadUserModes();
        refreshModeList();
    }

    private void loadUserModes() {
        // Defaults to 0, so nothing is loaded before any mode has been saved. Missing keys within
        // the range are skipped rather than ending the loop.
        int count = Hawk.get("USER_MODE_COUNT", 0);
        for (int i = 0; i < count; i++) {
            String key = "USER_MODE" + i;
            if (Hawk.contains(key)) {
                UserMode userMode = Hawk.get(key);
                // Removed modes keep their key and their place in the count, but are left out of
                // the list.
                if (!userMode.isRemoved()) {
                    userModes.add(userMode);
                }
            }
        }
    }

    private void addSystemModes() {
        // Brightness is a percentage and the timeout is in milliseconds, so 15000 means 15
        // seconds.
        UserMode prolongMode = new UserMode()
                .setId("SYSTEM_PROLONG")
                .setName("Prolong")
                .setIcon(R.drawable.ic_mode_prolong)
                .setDetail(getString(R.string.txt_mode_prolong_detail))
                .setBrightness(5)
                .setScreenTimeout(15000)
                .setWifiEnabled(false)
                .setVibrate(false)
                .setAutoSync(false)
                .setSystemMode(true);

        UserMode generalMode = new UserMode()
                .setName("General")
                .setId("SYSTEM_GENERAL")
                .setIcon(R.drawable.ic_mode_general)
                .setDetail(getString(R.string.txt_mode_general_detail))
                .setBrightness(50)
                .setScreenTimeout(30000)
                .setWifiEnabled(false)
                .setVibrate(false)
                .setAutoSync(false)
                .setSystemMode(true);

        UserMode sleepMode = new UserMode()
                .setName("Sleep")
                .setId("SYSTEM_SLEEP")
                .setIcon(R.drawable.ic_mode_sleep)
                .setDetail(getString(R.string.txt_mode_sleep_detail))
                .setBrightness(10)
                .setScreenTimeout(15000)
                .setWifiEnabled(false)
                .setVibrate(false)
                .setAutoSync(false)
                .setSystemMode(true);

        // Adding in this order fixes Prolong at 0, General at 1 and Sleep at 2.
        userModes.add(prolongMode);
        userModes.add(generalMode);
        userModes.add(sleepMode);
    }

    private void refreshModeList() {
        // A new adapter is built on each call instead of updating the existing one. This is also
        // how the list reflects a change after a mode is applied.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ModeActivity.this);
        rcvModeSystem.setLayoutManager(linearLayoutManager);
        rcvModeSystem.setHasFixedSize(true);
        UserModeAdapter adapter = new UserModeAdapter(userModes, ModeActivity.this, ModeActivity.this);
        rcvModeSystem.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Only the add button is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_add_mode:
                Intent intent = new Intent(ModeActivity.this, AddModeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onModeSelected(int index) {
        // The dialog captures this position, so it must still point to the same mode when Apply is
        // pressed.
        UserMode userMode = userModes.get(index);

        final ModeDetailDialog dialog = new ModeDetailDialog(this, userMode);
        dialog.setOnApplyListener(new ModeDetailDialog.OnApplyListener() {
            @Override
            public void onApply() {
                applyMode(index);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Stores the list position here, whereas applyMode stores the mode's id under
                // USERMODE_SELECTED.
                Hawk.put("modeRunning", index);
            }
        });
        dialog.show();
    }

    @Override
    public void onModeEdit(int index) {
        Intent intent = new Intent(ModeActivity.this, AddModeActivity.class);
        // Passes the mode at this list position so AddModeActivity receives it for editing.
        intent.putExtra("USER_MODE", userModes.get(index));
        startActivity(intent);
    }

    /**
     * The brightness percentage is scaled with integer division. For example, 50 * 255 / 100 gives
     * 12750 / 100 = 127, and Prolong's 5 gives 12. Writing Settings.System values requires the
     * write-settings permission, and without it putInt throws.
     */
    private void applyMode(int index) {
        UserMode userMode = userModes.get(index);
        Hawk.put("USERMODE_SELECTED", userMode.getId());
        //Brightness
        brightnessController.setScreenBrightness(this, userMode.getBrightness() * 255 / 100);
        //Screen Time
        Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, userMode.getScreenTimeout());
        //Ringer
        setVibrate(userMode.isVibrate());
        //Wifi
        setWifiEnabled(userMode.isWifiEnabled());
        // This switches the device-wide automatic sync for all accounts, not just for this app.
        ContentResolver.setMasterSyncAutomatically(userMode.isAutoSync());
        //Notify
        refreshModeList();
    }

    private void setWifiEnabled(boolean isEnabled) {
        // The application context is used to obtain WifiManager.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (isEnabled) {
            wifiManager.setWifiEnabled(true);
        } else {
            wifiManager.setWifiEnabled(false);
        }
    }

    /**
     * true selects the vibrate ringer mode and false selects normal, so silent is never chosen
     * here.
     */
    private void setVibrate(boolean vibrate) {
        // The ringer mode is set on every apply, so any earlier silent mode is replaced by normal
        // or vibrate.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (!vibrate) { //Normal
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        } else { //Vibrate
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
