/*
 * Shows the result of an optimisation as a list. onCreate reads a battery-saver number and a
 * remaining time from the starting intent, formats the time, and passes both to a
 * RecyclerviewResultAdapter. The public methods send feedback, open store pages, enable smart
 * charging or show a brightness dialog. enableSmartCharging writes the same Hawk key that
 * SettingActivity reads for its switch, then refreshes the list.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.adapter.RecyclerviewResultAdapter;
import com.mirevik.doctorbattery.fastchargingx2.common.SystemMethod;
import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ResultActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.img_background)
    ImageView imgBackground;

    /**
     * Created in onCreate. enableSmartCharging uses it, so that method must not run before
     * onCreate.
     */
    private RecyclerviewResultAdapter adapter;
    String tag = "ResultActivity";
    SystemMethod helper = new SystemMethod();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.bg_main_circle).into(imgBackground);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.optimize);

        // Both extras default to zero when absent, which ends up as the text "0 hours, 0 mins".
        int batterySaver = getIntent().getIntExtra("batterysaver", 0);
        double remainingTime = getIntent().getDoubleExtra("remainingTime", 0);
        Log.e(tag, "remaining Time: " + remainingTime);
        // The cast drops the fraction before the value is treated as milliseconds, so 5400000.7
        // becomes 5400000.
        long time = (long) remainingTime;
        String formatTime = formatDuration(time);

        adapter = new RecyclerviewResultAdapter(this, batterySaver, formatTime);
        adapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Splits milliseconds into whole hours and leftover minutes, dropping seconds. For example,
     * 5400000 gives 1 hour, and the rest, 5400000 − 3600000 = 1800000, gives 30, so the text is "1
     * hours, 30 mins". The word "hours" is always plural, and negative input gives negative parts.
     */
    private String formatDuration(long totalMillis) {
        return String.format("%d hours, %d mins",
                TimeUnit.MILLISECONDS.toHours(totalMillis),
                TimeUnit.MILLISECONDS.toMinutes(totalMillis -
                        TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(totalMillis)))
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. Every item, including home, is still passed on to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendFeedback() {
        // SENDTO with a mailto URI limits the chooser to email apps. The subject holds the app
        // name and the device maker and model, and the body starts empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts(
                        "mailto", "support@mail.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT,
                "Feedback " + getResources().getString(R.string.app_name) + " on " + Build.MANUFACTURER + " " + Build.MODEL);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    public void openRamCleaner() {
        // Launches that package if it is installed; otherwise opens its store listing.
        if (SystemMethod.isPackageInstalled(this, "net.phonecooler.ramcleaner.memorybooster")) {
            startActivity(getPackageManager().getLaunchIntentForPackage("net.phonecooler.ramcleaner.memorybooster"));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The intent names the Play Store's URL handler component directly, so it only
            // resolves where that component exists.
            intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            intent.setData(Uri.parse("market://details?id=" + "net.phonecooler.ramcleaner.memorybooster"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void openMarketPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName("com.android.vending",
                "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
        // Opens the store listing of this app itself, using its own package name.
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void enableSmartCharging() {
        // Sets the key that SettingActivity shows on its switch, then redraws every row of the
        // list.
        Hawk.put("activeSmartCharging", true);
        adapter.notifyDataSetChanged();
    }

    public void showBrightnessDialog() {
        // Passes the call to the SystemMethod instance held in helper, with this activity as the
        // context.
        helper.showBrightnessDialogDefault(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its custom fonts apply to the views of this
        // screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
