/*
 * Runs the settings screen. It loads the smart-charging flag from Hawk into a switch, fills an ad
 * container once a native ad loads, and sends taps on its rows through one onClick. The binding
 * class attaches that onClick to the switch and five rows, so each case below must match one of
 * those ids. Both the switch and its row store the flag under the same key that ResultActivity
 * writes.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.core.AdListener;
import com.mirevik.doctorbattery.fastchargingx2.core.AdManager;
import com.bumptech.glide.Glide;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switch_smart_charging)
    SwitchCompat switchSmartCharging;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.layout_ads_container)
    RelativeLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.bg_main_circle).into(imgBackground);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.setting);
        // Defaults to true when never saved, so a fresh install shows smart charging as on.
        Boolean activeSmartCharging = Hawk.get("activeSmartCharging", true);
        switchSmartCharging.setChecked(activeSmartCharging);
        loadNativeAd();
    }

    private void loadNativeAd() {
        // The ad is shown only from the load callback, into nativeAdContainer with the settings
        // layout. If the callback never fires, the container is never filled.
        AdManager.loadNativeAd(this, "n_setting", new AdListener() {
            @Override
            public void onAdLoaded() {
                AdManager.showNativeAd(SettingActivity.this, "n_setting", nativeAdContainer, R.layout.native_ad_layout_settings);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Any id without a case below goes to default and does nothing.
        switch (view.getId()) {
            case R.id.layout_battery_details:
                startActivity(new Intent(SettingActivity.this, BatteryDetailsActivity.class));
                break;
            case R.id.layout_white_list:
                startActivity(new Intent(SettingActivity.this, WhiteListActivity.class));
                break;
            case R.id.layout_smart_chargin:
                // A tap on the row outside the switch toggles the switch and saves the same way.
                switchSmartCharging.toggle();
                Hawk.put("activeSmartCharging", switchSmartCharging.isChecked());
                break;
            case R.id.switch_smart_charging:
                // A SwitchCompat flips itself before its click listener runs, so its current state
                // is the new value to save.
                Hawk.put("activeSmartCharging", switchSmartCharging.isChecked());
                break;
            case R.id.layout_feedback:
                // Builds the same feedback email as ResultActivity: mailto keeps the chooser to
                // email apps, and the subject names the app and the device.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts(
                                "mailto", "support@mail.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        "Feedback " + getResources().getString(R.string.app_name) + " on " + Build.MANUFACTURER + " " + Build.MODEL);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                break;
            case R.id.layout_policy:
                startActivity(new Intent(SettingActivity.this, PolicyActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the context so the custom fonts apply to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
