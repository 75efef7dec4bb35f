/*
 * Fills a title-less dialog with one UserMode's icon, name, detail and settings, writing each
 * setting as a labelled line of text. All views are bound once in the constructor, so the mode
 * shown stays fixed for the dialog's life. The Apply click handler reads the listener field at tap
 * time, so the listener can be set before or after the dialog is shown.
 */
package com.mirevik.doctorbattery.fastchargingx2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirevik.doctorbattery.fastchargingx2.common.AppSettings;
import com.mirevik.doctorbattery.fastchargingx2.model.UserMode;

/**
 * Shows one mode's settings, with an Apply button that hands over to the listener.
 */
public class ModeDetailDialog extends Dialog {

    public interface OnApplyListener {
        void onApply();
    }

    private OnApplyListener onApplyListener;

    public ModeDetailDialog(Context context, UserMode mode) {
        super(context);
        // requestWindowFeature must come before setContentView, because Android throws once
        // content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_mode_detail);
        ((ImageView) findViewById(R.id.img_mode_icon)).setImageResource(mode.getIcon());
        ((TextView) findViewById(R.id.tv_mode_name)).setText(mode.getName());
        ((TextView) findViewById(R.id.tv_mode_detail)).setText(mode.getDetail());
        ((TextView) findViewById(R.id.tv_mode_brightness)).setText("Brightness: " + mode.getBrightness() + "%");
        ((TextView) findViewById(R.id.tv_mode_timeout)).setText("Screen timeout: " + AppSettings.timeoutLabels.get(mode.getScreenTimeout()));
        ((TextView) findViewById(R.id.tv_mode_vibrate)).setText("Vibrate: " + onOff(mode.isVibrate()));
        ((TextView) findViewById(R.id.tv_mode_wifi)).setText("Wi-Fi: " + onOff(mode.isWifiEnabled()));
        ((TextView) findViewById(R.id.tv_mode_autosync)).setText("Auto-sync: " + onOff(mode.isAutoSync()));
        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing. The dialog does not dismiss itself
                // here, so closing it after Apply is left to the listener.
                if (onApplyListener != null) {
                    onApplyListener.onApply();
                }
            }
        });
    }

    /**
     * Turns a flag into the word after each label; for example, true gives "Wi-Fi: on".
     */
    private static String onOff(boolean on) {
        return on ? "on" : "off";
    }

    /**
     * Replaces any earlier listener, and passing null makes Apply a no-op.
     */
    public void setOnApplyListener(OnApplyListener onApplyListener) {
        this.onApplyListener = onApplyListener;
    }
}
