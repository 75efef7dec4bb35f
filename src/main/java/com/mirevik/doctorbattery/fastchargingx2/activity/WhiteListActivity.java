/*
 * Manages a list of package names stored in Hawk under the key "app". When no names are stored, an
 * empty-state layout takes the list's place. The toolbar add item opens AddAppLockActivity. The
 * list is re-read in onResume, so entries added on that screen appear on return. The adapter calls
 * back onAppSelected to remove an entry. That method writes the shortened list back to Hawk and
 * switches to the empty state once nothing is left.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.adapter.AddAppAdapter;
import com.mirevik.doctorbattery.fastchargingx2.adapter.WhiteListAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WhiteListActivity extends AppCompatActivity implements AddAppAdapter.AppSelectListener{

    /**
     * Holds the list read most recently from Hawk; each load replaces it.
     */
    List<String> lockedApps;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recv_list_app_lock)
    RecyclerView recvListAppLock;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.img_background)
    ImageView imgBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list);
        ButterKnife.bind(this);

        //load bg
        Glide.with(this)
                .load(R.drawable.bg_main_circle)
                .into(imgBackground);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.white_list);

        // onResume also runs right after onCreate, so on first start the list is read twice.
        loadLockedApps();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_white_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.img_add: {
                // The add screen is opened without finishing this one, so onResume reloads the
                // list on return.
                startActivity(new Intent(WhiteListActivity.this, AddAppLockActivity.class));
                break;
            }
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadLockedApps();
    }

    /**
     * A missing key (null) and an empty list both show the empty-state layout. Otherwise a new
     * adapter is built over the stored list on every call.
     */
    private void loadLockedApps() {
        lockedApps = Hawk.get("app");

        if(lockedApps == null || lockedApps.isEmpty()) {
            layoutContent.setVisibility(View.VISIBLE);
            recvListAppLock.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.GONE);
            recvListAppLock.setVisibility(View.VISIBLE);
            // The activity is passed for both leading arguments: it is a Context and also the
            // AppSelectListener that receives removals.
            WhiteListAdapter appLockedAdapter = new WhiteListAdapter(this, this, lockedApps);
            recvListAppLock.setLayoutManager(new LinearLayoutManager(this));
            appLockedAdapter.notifyDataSetChanged();
            recvListAppLock.setAdapter(appLockedAdapter);
        }
    }

    @Override
    public void onAppSelected(String packageApp) {
        // If the key was never written, a selection changes nothing.
        if (Hawk.contains("app")) {
            List<String> lockApps = Hawk.get("app");
            // remove deletes only the first matching name and does nothing if the name is absent.
            // The list is then written back so the removal persists.
            lockApps.remove(packageApp);
            Hawk.put("app", lockApps);

            // The view changes only when the last entry goes. For other removals the RecyclerView
            // is left as it was.
            if (lockApps.isEmpty() || !Hawk.contains("app")) {
                layoutContent.setVisibility(View.VISIBLE);
                recvListAppLock.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
