/*
 * Shows a swipeable set of tip pages over a background image that Glide loads. A second ad page is
 * added only when AdManager allows the "n_tip" placement. Each of the three dismiss controls adds
 * one to a tip-read counter stored in Hawk and then closes the screen. The "don't show next time"
 * control also stores a true flag first. Fonts come from the Calligraphy-wrapped context, and
 * closing the screen fades it out.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.adapter.FragmentListPagerAdapter;
import com.mirevik.doctorbattery.fastchargingx2.core.AdManager;
import com.mirevik.doctorbattery.fastchargingx2.frags.AdTipsFragment;
import com.mirevik.doctorbattery.fastchargingx2.frags.BatteryTipsFragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TipsActivity extends AppCompatActivity {
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.img_background)
    ImageView imgBackground;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws;
        // the action bar is requested and then hidden at once.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_tips);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        //load bg
        Glide.with(this)
                .load(R.drawable.bg_main_circle)
                .into(imgBackground);

        List<Fragment> list = new ArrayList<>();

        //add fragment
        list.add(new BatteryTipsFragment());
        // Page order is tips first, then the ad. With the ad disabled, the pager and its indicator
        // show a single page.
        if(AdManager.isAdEnabled(this,"n_tip")) list.add(new AdTipsFragment());

        //load fragment into viewpager
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(
            getSupportFragmentManager(), list);
        viewPager.setAdapter(fragmentListPagerAdapter);
        // This runs after setAdapter so the indicator can read the page count from the pager.
        indicator.setViewPager(viewPager);
    }

    @OnClick({
        R.id.tv_dontshow_nexttime, R.id.tv_skip, R.id.iv_skip
    })
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_skip:
                break;
            case R.id.tv_dontshow_nexttime:
                Hawk.put("STARTUP_TIPS_DONT_SHOW", true);
                break;
            case R.id.tv_skip:
                break;
        }
        // Without a stored value the count starts at 0, so the first dismissal stores 1.
        int currentReadCount = Hawk.get("STARTUP_TIPS_READ_COUNT", 0);
        currentReadCount++;
        Hawk.put("STARTUP_TIPS_READ_COUNT", currentReadCount);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Enter animation 0 means none; the closing activity fades out. The call has to come right
        // after finish() to replace the default transition.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
