/*
 * Sets up app-wide libraries once when the process starts: vector drawable support, crash
 * reporting, core initialization, Hawk storage and the default font.
 */
package com.mirevik.doctorbattery.fastchargingx2.app;

import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.core.CoreInitializer;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MainApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Lets AppCompat load vector drawables from resources on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Fabric.with(this, new Crashlytics());

        CoreInitializer.init(this);
        // This must run before any Hawk.get call, such as the one in UserModeAdapter's
        // constructor.
        Hawk.init(this)
                .build();

        // Views without their own fontPath attribute get this asset font.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/SF-UI-Display-Light.otf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }
}
