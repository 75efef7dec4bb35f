/*
 * Lists the apps that PhoneUsageService reports as running, lets the user tick some of them and,
 * for each ticked app, opens its system details screen while MyAccessibilityService runs in
 * boosting mode. onCreate asks the service for the list, and the answer returns as a local
 * "PHONE_USAGE" broadcast that is received only between onResume and onPause. Packages stored in
 * Hawk under "app" are removed before the list is shown. Ticks are written back to appList through
 * onAppChecked. When the default preferences contain "boostdone" on resume, the screen moves to
 * ResultActivity with batterysaver 2. If the accessibility service is not enabled, a dialog leads
 * the user to the accessibility settings instead.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.adapter.RunningAppAdapter;
import com.mirevik.doctorbattery.fastchargingx2.model.RunningAppInfo;
import com.mirevik.doctorbattery.fastchargingx2.service.MyAccessibilityService;
import com.mirevik.doctorbattery.fastchargingx2.service.PhoneUsageService;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AdvanceSaverActivity extends AppCompatActivity implements RunningAppAdapter.AppCheckListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_speed)
    Button btnSpeed;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.layout_rcv)
    RelativeLayout layoutRcv;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Replaced by the list from each broadcast; the adapter is built on this same instance, so the
     * positions passed to onAppChecked index into it.
     */
    List<RunningAppInfo> appList = new ArrayList<>();
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    SharedPreferences prefs;
    /**
     * Filled from Hawk key "app"; any running app whose package name matches an entry is left out
     * of the list.
     */
    List<String> excludedPackages = new ArrayList<>();

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_saving);
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.bg_main_circle).into(imgBackground);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.txt_advance_save));
        Intent intent = new Intent(this, PhoneUsageService.class);
        // The service returns its answer asynchronously through the broadcast handled by
        // runningAppsReceiver, not as a result of this call.
        intent.setAction("GET_APPS");
        startService(intent);
    }

    @OnClick({R.id.btn_speed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_speed:
                boostSelectedApps();
                break;
        }
    }

    /**
     * Collects the entries marked active, then either launches one settings screen per app with
     * the accessibility service in boosting mode or, if the service is off, shows the enable
     * dialog; "appboosting" is set in both cases.
     */
    private void boostSelectedApps() {

        // Taken once before the loop, so every iteration stores the same time under
        // "timeAdvancesaver".
        long boostTime = System.currentTimeMillis();
        ArrayList<RunningAppInfo> list = new ArrayList<>();
        for (RunningAppInfo processInfo : appList) {
            if (processInfo.isActive()) {
                Log.e("duycoho", "name = " + processInfo.getProcessName() + "  pid = " + processInfo.getPid());
                list.add(processInfo);
            }
        }
        if (isAccessibilityEnabled(getApplicationContext())) {
            // With no app ticked the loop does nothing and no timestamp is stored, though
            // "appboosting" is still set below.
            for (int i = 0; i < list.size(); i++) {
                Intent startService = new Intent(AdvanceSaverActivity.this, MyAccessibilityService.class);
                startService.putExtra("BOOSTING_MODE",
                        true);
                startService(startService);

                AdvanceSaverActivity.openAppSettings(AdvanceSaverActivity.this, list.get(i).getPackageName());
                Hawk.put("timeAdvancesaver", boostTime);
            }

        } else {

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            final Dialog dialog = new Dialog(AdvanceSaverActivity.this, R.style.cust_dialog);

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.custom_dialog_service, null, false);


            // Width is 97% of the visible window frame, truncated to int: for a 1080-pixel frame,
            // 1080 × 0.97 = 1047.6, which becomes 1047.
            layout.setMinimumWidth((int) (displayRectangle.width() * 0.97f));

            dialog.setContentView(layout);
            dialog.setTitle(getString(R.string.title_dialog_service));

            TextView tv = (TextView) dialog.findViewById(R.id.tv_enable_service);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.img_custom_dialog_service);
            Glide.with(this).load(R.drawable.img_popup).into(imageView);


            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the user to the system accessibility settings, where the service can
                    // be switched on before tapping the boost button again.
                    startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                    dialog.dismiss();
                }
            });


            dialog.show();
        }
        // onResume deletes this flag once "boostdone" appears.
        Hawk.put("appboosting", true);

    }






    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onAppChecked(int position, boolean isChecked) {
        // Only the model is changed; the adapter is not notified, as the checkbox already shows
        // the new state.
        appList.get(position).setActive(isChecked);
        Log.e("linhxinhgai", isChecked + " ");
    }



    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so a "PHONE_USAGE" broadcast sent while the
        // activity is paused is lost.
        LocalBroadcastManager.getInstance(this).registerReceiver(runningAppsReceiver, new IntentFilter("PHONE_USAGE"));

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // "boostdone" in the default preferences marks a finished boost. It is removed with a
        // synchronous commit before moving on, so a later resume does not open the result screen
        // twice.
        if (prefs.contains("boostdone")) {
            prefs.edit().remove("boostdone").commit();
            Log.e("advancesaver", "isboosting: " + Hawk.contains("isboosting"));
            Intent resultIntent = new Intent(AdvanceSaverActivity.this, ResultActivity.class);
            resultIntent.putExtra("batterysaver", 2);
            startActivity(resultIntent);
            finish();
            Log.e("advancesaver","nhay vao day chua");
            Hawk.delete("appboosting");

        }
    }




    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(runningAppsReceiver);
    }


    BroadcastReceiver runningAppsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final ArrayList<RunningAppInfo> apps;
            apps = intent.getParcelableArrayListExtra(
                    "listAppRunning");
            // An empty list skips the picker and goes straight to the same result screen a
            // finished boost reaches.
            if (apps.isEmpty()) {
                Intent resultIntent = new Intent(AdvanceSaverActivity.this, ResultActivity.class);
                resultIntent.putExtra("batterysaver", 2);
                startActivity(resultIntent);
                finish();
            } else {
                spinKit.setVisibility(View.GONE);
                layoutRcv.setVisibility(View.VISIBLE);
                appList = apps;
            if (Hawk.contains("app")) {
                // drop the apps the user has excluded from boosting
                excludedPackages = Hawk.get("app");
                // The iterator is used so entries can be removed during the scan without a
                // ConcurrentModificationException; TextUtils.equals also treats two null names as
                // equal.
                for (Iterator<RunningAppInfo> it = appList.iterator(); it.hasNext(); ) {
                    RunningAppInfo item = it.next();
                    for (String packName : excludedPackages) {
                        if (TextUtils.equals(item.getPackageName(), packName)) {
                            it.remove();
                        }
                    }
                }
            }
                Log.e("AdvanceSaver", "listpackagename: " + appList);

            // A fresh adapter is built on each broadcast, with the layout manager set before the
            // adapter is attached.
            RunningAppAdapter adapter = new RunningAppAdapter(appList, AdvanceSaverActivity.this, AdvanceSaverActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(AdvanceSaverActivity.this));
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        }

        }
    };

    /**
     * Returns true only when the global accessibility switch reads 1 and the colon-separated
     * ENABLED_ACCESSIBILITY_SERVICES value contains "<this package>/<service canonical name>",
     * compared case-insensitively. For a setting of "a/b:p/p.S" and a service id "p/p.S", the
     * second piece matches.
     */
    private boolean isAccessibilityEnabled(Context context) {
        int accessibilityEnabled = 0;
        final String packageName = getPackageName();
        final String service = packageName + "/"
                + MyAccessibilityService.class.getCanonicalName();

        try {
            // If the setting is absent, the exception is logged and the value stays 0, which
            // yields false.
            accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.v("Boost", "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Boost", "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }

        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            Log.v("Boost", "***ACCESSIBILITY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    Log.v("Boost", "-------------- > accessibilityService :: " + accessibilityService + " " + service);
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        Log.v("Boost", "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            Log.v("Boost", "***ACCESSIBILITY IS DISABLED***");
        }
        return false;
    }


    /**
     * On API 9 and above, opens the app details screen through a package: URI. Below that, it
     * targets the settings app's InstalledAppDetails screen, with the package passed under "pkg"
     * on API 8 and under the longer key on older versions. Here it is called with an activity
     * context, so no new-task flag is needed.
     */
    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) { // above 2.3
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);
        } else { // below 2.3
            final String appPkgName = (apiLevel == Build.VERSION_CODES.FROYO ? "pkg" : "com.android.settings.ApplicationPkgName");

            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra(appPkgName, packageName);
        }

        context.startActivity(intent);
    }
}
