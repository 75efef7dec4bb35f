/*
 * Lets the user pick installed apps to add to the app-lock list, which is stored in Hawk under the
 * key "app". onCreate reads that stored list once. It then builds the candidate list from the
 * package manager, dropping system packages, this app and any package already stored. The
 * candidates go to AddAppAdapter with this activity as the selection listener. Each selection
 * reported through onAppSelected is appended to the stored list, and the list is written back.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import com.mirevik.doctorbattery.fastchargingx2.adapter.AddAppAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AddAppLockActivity extends AppCompatActivity implements AddAppAdapter.AppSelectListener {
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recv_app_lock)
    RecyclerView recvAppLock;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    /**
     * Package names offered for selection, filled once in onCreate and then passed to the adapter.
     */
    List<String> candidatePackages;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_app_lock);
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.bg_main_circle).into(imgBackground);
        
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_app_lock);
        candidatePackages = new ArrayList<>();
        // Null when nothing has been stored under "app" yet; the else branch below then accepts
        // every non-system package other than this app.
        List<String> whiteList = Hawk.get("app");
        List<ApplicationInfo> apps = getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo info : apps) {
            // Skips system and updated-system packages and this app's own package, so the app is
            // never offered to itself.
            if (!isSystemPackage(this, info.packageName) && !getPackageName().equals(info.packageName)) {
                if (whiteList != null) {
                    boolean alreadyListed = false;
                    // Linear scan of the whole stored list for each installed app; once any entry
                    // matches, alreadyListed stays true. For example, with stored [a, b],
                    // installed b is skipped and installed c is added.
                    for (String pkgName : whiteList) {
                        alreadyListed = pkgName.equals(info.packageName) || alreadyListed;
                    }
                    if (!alreadyListed)
                        candidatePackages.add(info.packageName);
                    continue;
                } else candidatePackages.add(info.packageName);
            }
            
        }
        Log.e("AddAppLock", "size:" + candidatePackages.size());
        Log.e("AddAppLock", "list" + candidatePackages);
        AddAppAdapter adapter = new AddAppAdapter(this, candidatePackages, this);
        recvAppLock.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
        recvAppLock.setAdapter(adapter);
        
    }
    
    @Override
    public void onAppSelected(String packageName) {
        // Uses the stored list, or a new empty one the first time, appends the package and writes
        // the whole list back under "app". No duplicate check is made here, so a package reported
        // twice is stored twice.
        List<String> packages = Hawk.contains("app") ? (List<String>) Hawk.get("app") : new ArrayList<String>();
        packages.add(packageName);
        Hawk.put("app", packages);
        
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes this screen; the call still passes on to the superclass.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Returns true when the package has FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP set. If the package
     * cannot be found, for example because it was uninstalled after listing, the trace is printed
     * and false is returned, so the package counts as a user app.
     */
    public boolean isSystemPackage(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) || ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to views inflated
        // in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
