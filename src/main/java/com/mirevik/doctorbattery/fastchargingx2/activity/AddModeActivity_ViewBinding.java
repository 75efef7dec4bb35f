/*
 * Binds AddModeActivity's view fields to views under the given root and routes clicks on seven
 * views to the activity's onClick. The clear and save views fill activity fields and take clicks.
 * The five layout rows are kept in this object only so their listeners can be removed. unbind
 * clears every activity field, detaches every listener and can run only once.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.nightonke.jellytogglebutton.JellyToggleButton;

public class AddModeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a later unbind detects the repeat through this field.
     */
    private AddModeActivity target;
    /**
     * These references are kept only so unbind can remove the click listeners set on them.
     */
    private View clearView;
    private View saveView;
    private View brightnessLayout;
    private View timeoutLayout;
    private View wifiLayout;
    private View vibrateLayout;
    private View autosyncLayout;

    @UiThread
    public AddModeActivity_ViewBinding(AddModeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edtAddNewMode = Utils.findRequiredViewAsType(source, R.id.edt_add_new_mode, "field 'edtAddNewMode'", EditText.class);
        // findRequiredView followed by castView gives the same checks as findRequiredViewAsType
        // while keeping the plain View for the listener. The description names both the field and
        // the method, so an error for a missing view shows what depends on it.
        View clearView = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
        target.imgClear = Utils.castView(clearView, R.id.img_clear, "field 'imgClear'", ImageView.class);
        this.clearView = clearView;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a quick double tap on save reaches onClick once.
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View saveView = Utils.findRequiredView(source, R.id.tv_btn_save_new_mode, "field 'tvBtnSaveNewMode' and method 'onClick'");
        target.tvBtnSaveNewMode = Utils.castView(saveView, R.id.tv_btn_save_new_mode, "field 'tvBtnSaveNewMode'", TextView.class);
        this.saveView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDetailBrightness = Utils.findRequiredViewAsType(source, R.id.tv_detail_brightness, "field 'tvDetailBrightness'", TextView.class);
        target.tvUnitTimeout = Utils.findRequiredViewAsType(source, R.id.tv_unit_timeout, "field 'tvUnitTimeout'", TextView.class);
        target.checkboxVibrate = Utils.findRequiredViewAsType(source, R.id.checkbox_vibrate, "field 'checkboxVibrate'", JellyToggleButton.class);
        target.checkboxWifi = Utils.findRequiredViewAsType(source, R.id.checkbox_wifi, "field 'checkboxWifi'", JellyToggleButton.class);
        target.checkboxAutosync = Utils.findRequiredViewAsType(source, R.id.checkbox_autosync, "field 'checkboxAutosync'", JellyToggleButton.class);
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
        // The rows have no field on the activity; they are looked up only to receive clicks, and a
        // missing row still throws.
        View brightnessLayout = Utils.findRequiredView(source, R.id.layout_brightness, "method 'onClick'");
        this.brightnessLayout = brightnessLayout;
        brightnessLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View timeoutLayout = Utils.findRequiredView(source, R.id.layout_timeout, "method 'onClick'");
        this.timeoutLayout = timeoutLayout;
        timeoutLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View wifiLayout = Utils.findRequiredView(source, R.id.layout_wifi, "method 'onClick'");
        this.wifiLayout = wifiLayout;
        wifiLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View vibrateLayout = Utils.findRequiredView(source, R.id.layout_vibrate, "method 'onClick'");
        this.vibrateLayout = vibrateLayout;
        vibrateLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View autosyncLayout = Utils.findRequiredView(source, R.id.layout_autosync, "method 'onClick'");
        this.autosyncLayout = autosyncLayout;
        autosyncLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddModeActivity target = this.target;
        // target was nulled by the first call, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.edtAddNewMode = null;
        target.imgClear = null;
        target.tvBtnSaveNewMode = null;
        target.tvDetailBrightness = null;
        target.tvUnitTimeout = null;
        target.checkboxVibrate = null;
        target.checkboxWifi = null;
        target.checkboxAutosync = null;
        target.imgBackground = null;

        // Removing the listeners means these views no longer hold the anonymous listeners that
        // reference the activity.
        clearView.setOnClickListener(null);
        clearView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        brightnessLayout.setOnClickListener(null);
        brightnessLayout = null;
        timeoutLayout.setOnClickListener(null);
        timeoutLayout = null;
        wifiLayout.setOnClickListener(null);
        wifiLayout = null;
        vibrateLayout.setOnClickListener(null);
        vibrateLayout = null;
        autosyncLayout.setOnClickListener(null);
        autosyncLayout = null;
    }
}
