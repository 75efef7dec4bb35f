/*
 * Shows a full-screen native ad after the splash. It counts down once a second from 5, then hides
 * the count and shows a close button. Back is ignored while the count is visible, so the screen
 * can only be left after the countdown, through the close button or back.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.core.AdManager;
import com.squareup.picasso.Picasso;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StartAdActivity extends AppCompatActivity {
    RelativeLayout adLayout;
    TextView countDownText;
    /**
     * Seconds left. Each tick shows the value and then lowers it, so the text reads 5 down to 1,
     * and the tick that finds 0 ends the countdown.
     */
    int countdown = 5;
    ImageView circleImage;
    ImageView closeButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_ad_splash);
        initViews();
        startCountdown();
        loadAds();
    }

    private void initViews() {
        adLayout = findViewById(R.id.rl_ads);
        countDownText = findViewById(R.id.txt_count_down);
        closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        circleImage = findViewById(R.id.img_circle);
    }

    public void startCountdown() {
        Handler handler = new Handler();
        // The first tick runs at once and each later one 1000 ms after the last: 5 shows at 0 s, 1
        // at 4 s, and the close button appears at 5 s.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // When the countdown ends, show the close button and stop ticking
                if (countdown == 0) {
                    closeButton.setVisibility(View.VISIBLE);
                    countDownText.setVisibility(View.INVISIBLE);
                    // Clears any pending tick on this handler. After the return, nothing new is
                    // posted.
                    handler.removeCallbacksAndMessages(null);
                    return;
                }
                countDownText.setText("" + countdown);
                countdown--;
                handler.postDelayed(this, 1000);
            }
        });
    }


    private void loadAds() {
        AdManager.showNativeAd(this, "n_start", adLayout, R.layout.layout_navite_ad_start);
        try {
            // The shadow images sit inside the ad layout filled by showNativeAd. Any exception
            // while loading them is caught and ignored.
            Picasso.with(this).load(R.drawable.shadow_imgads).into((ImageView) adLayout.findViewById(R.id.img_shadow));
            Picasso.with(this).load(R.drawable.shadow_icon).into((ImageView) adLayout.findViewById(R.id.img_shadow_line));
        } catch (Exception e) {
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back works only once the countdown has hidden its text.
        if (countDownText.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }
}
