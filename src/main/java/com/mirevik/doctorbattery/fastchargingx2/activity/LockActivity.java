/*
 * Holds UnlockFragmentOne at page 0 and UnlockFragmentTwo at page 1 in a FragmentListPagerAdapter,
 * and opens on page 1. As soon as the pager selects page 0 the activity finishes, so swiping back
 * from the start page is the gesture that closes it.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.adapter.FragmentListPagerAdapter;
import com.mirevik.doctorbattery.fastchargingx2.lockscreen.UnlockFragmentOne;
import com.mirevik.doctorbattery.fastchargingx2.lockscreen.UnlockFragmentTwo;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lock screen: a blank first page and the clock page, opened on the clock. Swiping to the blank
 * page closes it.
 */
public class LockActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        List<Fragment> pages = new ArrayList<>();
        pages.add(new UnlockFragmentOne());
        pages.add(new UnlockFragmentTwo());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), pages));
        // Page 1 has to be the start page, since selecting page 0 is what closes the screen.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only page 0 finishes; selecting page 1 again keeps the screen open.
                if (position == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy has to wrap the context in attachBaseContext, before any layout is inflated,
        // for its fonts to reach the views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
