/*
 * Shows a list of battery facts as rows: temperature and voltage when Hawk holds them, capacity
 * read through SystemMethod, estimated call, internet, music, video and airplane-mode times
 * formatted as hours and minutes, and finally the battery technology. The technology comes from
 * the ACTION_BATTERY_CHANGED broadcast and is appended after the adapter is attached. The receiver
 * is registered at the end of onCreate and unregistered in onDestroy.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.adapter.BatteryDetailsAdapter;
import com.mirevik.doctorbattery.fastchargingx2.common.BatteryUtils;
import com.mirevik.doctorbattery.fastchargingx2.common.SystemMethod;
import com.mirevik.doctorbattery.fastchargingx2.model.BatteryDetailsModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BatteryDetailsActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_background)
    ImageView imgBackground;

    /**
     * Its getBatteryCapacity result is shown as the capacity row, in mAh.
     */
    public SystemMethod capacityReader = new SystemMethod();
    String tag = "BatteryDetails";
    ArrayList<BatteryDetailsModel> detailList;
    int temperature;
    String voltage;
    /**
     * Null until the first battery broadcast arrives; the receiver also uses it as the flag that
     * the technology row has been added.
     */
    String technology;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_details);
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.bg_main_circle).into(imgBackground);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.battery_details);


        detailList = new ArrayList<>();

        // The temperature and voltage rows appear only when their Hawk keys exist, so the list can
        // start with five, six or seven rows.
        if (Hawk.contains("Temperature")) {
            temperature = Hawk.get("Temperature");
            detailList.add(new BatteryDetailsModel(R.drawable.ic_detail_temp, getString(R.string.txt_temperature),
                    String.valueOf(temperature), getString(R.string.c)));
        }

        if (Hawk.contains("voltage")) {
            voltage = Hawk.get("voltage");
            detailList.add(new BatteryDetailsModel(R.drawable.ic_detail_vol, getString(R.string.txt_vol),
                    voltage, ""));
        }

        // The result is turned into text with toString and shown with the unit "mAh".
        detailList.add(new BatteryDetailsModel(R.drawable.ic_detail_cap, getString(R.string.capacity),
                capacityReader.getBatteryCapacity(Context.class, this).toString(), "mAh"));

        detailList.add(new BatteryDetailsModel(R.drawable.ic_detail_call, getString(R.string.calltime),
                formatDuration((long) BatteryUtils.estimateCallTimeMillis(this)), ""));

        detailList.add(new BatteryDetailsModel(R.drawable.ic_detail_internetbrowsing, getString(R.string.internet),
                formatDuration((long) BatteryUtils.estimateInternetTimeMillis(this)), ""));

        detailList.add(new BatteryDetailsModel(R.drawable.ic_detail_music, getString(R.string.music),
                formatDuration((long) BatteryUtils.estimateMusicTimeMillis(this)), ""));

        detailList.add(new BatteryDetailsModel(R.drawable.ic_detail_video, getString(R.string.video),
                formatDuration((long) BatteryUtils.estimateVideoTimeMillis(this)), ""));

        detailList.add(new BatteryDetailsModel(R.drawable.ic_airplan_battery_detail, getString(R.string.txt_airplan),
                formatDuration((long) BatteryUtils.getAirplaneModeMillis()), ""));
        // The adapter holds detailList itself, which is why a later append in the receiver needs
        // only an insert notification.
        BatteryDetailsAdapter adapter = new BatteryDetailsAdapter(this, detailList);
        adapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver may fire as soon as it is registered;
        // registering after the rows and the adapter are set keeps the technology row last and
        // lets the receiver tell the adapter of it.
        registerReceiver(this.technologyReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(technologyReceiver);
        super.onDestroy();
    }

    /**
     * Whole hours, then the minutes left after those hours: 5,400,000 ms gives 1 hour, and
     * 5,400,000 − 3,600,000 = 1,800,000 ms gives 30 minutes, so the result is "1h30m". Seconds are
     * dropped, and String.format uses the default locale.
     */
    private String formatDuration(long millis) {
        return String.format("%dh%dm", TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(millis))));

    }

    private BroadcastReceiver technologyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the first (sticky) delivery adds the technology row.
            if (technology != null) {
                return;
            }
            technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);

            detailList.add(new BatteryDetailsModel(R.drawable.ic_detail_tech, getString(R.string.txt_technology),
                    technology, ""));
            // The index is size − 1 because the row was just appended at the end.
            recyclerView.getAdapter().notifyItemInserted(detailList.size() - 1);

        }


    };






    /**
     * The toolbar's up arrow closes this screen instead of navigating to a parent activity.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
