package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.bumptech.glide.Glide;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Cooling screen that after 5 seconds moves on to ResultActivity with the cooler result card.
 */
public class CoolerActivity extends AppCompatActivity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler);
        Glide.with(this).load(R.drawable.bg_main_circle).into((ImageView) findViewById(R.id.img_background));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(CoolerActivity.this, ResultActivity.class);
                intent.putExtra("batterysaver", 2);
                startActivity(intent);
                finish();
            }
        }, 5000);
    }

    /**
     * A screen recreated during the wait drops its own pending result; the new one schedules its
     * own.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
