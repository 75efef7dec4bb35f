/*
 * Binds the toolbar, WebView and background image with ButterKnife, loads the background drawable
 * through Glide, and makes the toolbar the action bar with an up arrow and the policy title before
 * the WebView loads policy.html.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.bumptech.glide.Glide;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the privacy policy page shipped in the assets.
 */
public class PolicyActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.img_background)
    ImageView imgBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        // Must follow setContentView; until then the three @BindView fields are null and the lines
        // below would fail.
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.bg_main_circle).into(imgBackground);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.policy);
        webview.loadUrl("file:///android_asset/policy.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow just finishes, which returns to whichever screen opened this one.
                finish();
                break;
        }
        // super is still called for every item, including home after finish.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
