/*
 * Binds views of the main screen into the target activity's fields and sends clicks on twenty-one
 * of them to the activity's single onClick method. The constructor looks up each id under the
 * source view, checks its type and stores it on the target. For each clickable view it also keeps
 * its own reference and attaches a forwarding listener. unbind undoes all of this once: it nulls
 * the target's fields, then detaches and forgets every listener. A second call throws
 * IllegalStateException because target is already null by then.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mirevik.doctorbattery.fastchargingx2.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * The clickable views are held here as well as on the target, because three of them (rating,
   * feedback, cool-down tips) have no field on the target. These references are the only way
   * unbind can still reach every listener after the target's fields are cleared.
   */
  private View viewTriggerAdIcon;

  private View viewIcSetting;

  private View viewLayoutMode;

  private View viewLayoutAdvancedSaving;

  private View viewLayoutCooler;

  private View viewIcHomeWifi;

  private View viewIcHomeData;

  private View viewIcHomeBrightness;

  private View viewIcHomeRington;

  private View viewIcHomeVibrate;

  private View viewIcHomeGps;

  private View viewIcHomeBluetooth;

  private View viewIcHomePlan;

  private View viewIcHomeTimeout;

  private View viewIcHomeRotate;

  private View viewIcHomeAutosync;

  private View viewBtnOptimize;

  private View viewBtnActivate;

  private View viewBtnRating;

  private View viewBtnFeedback;

  private View viewBtnTipsCooldown;

  /**
   * Must run on the UI thread. ButterKnife's Utils throws IllegalStateException when a required id
   * is missing under source or has the wrong type, and the quoted description names the field or
   * method in that message.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each one is fetched as a plain View first,
    // so the same object can be cast into the target's field and also kept for unbind.
    View view;
    // Display-only views use findRequiredViewAsType, which looks up and type-checks in one call.
    // No local reference is kept because there is no listener to remove.
    target.ivAppName = Utils.findRequiredViewAsType(source, R.id.iv_app_name, "field 'ivAppName'", ImageView.class);
    // Views without a listener fail on a missing id with an error naming only the field; clickable
    // ones name both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.trigger_ad_icon, "field 'icAds' and method 'onClick'");
    target.icAds = Utils.castView(view, R.id.trigger_ad_icon, "field 'icAds'", LottieAnimationView.class);
    viewTriggerAdIcon = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession. Each listener
    // passes the clicked view on, so onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_setting, "field 'icSetting' and method 'onClick'");
    target.icSetting = Utils.castView(view, R.id.ic_setting, "field 'icSetting'", ImageView.class);
    viewIcSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wave view is only stored; nothing here sets its level.
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.waveLoadingView, "field 'waveLoadingView'", WaveLoadingView.class);
    view = Utils.findRequiredView(source, R.id.layout_mode, "field 'layoutMode' and method 'onClick'");
    target.layoutMode = Utils.castView(view, R.id.layout_mode, "field 'layoutMode'", LinearLayout.class);
    viewLayoutMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_advanced_saving, "field 'layoutAdvancedSaving' and method 'onClick'");
    target.layoutAdvancedSaving = Utils.castView(view, R.id.layout_advanced_saving, "field 'layoutAdvancedSaving'", LinearLayout.class);
    viewLayoutAdvancedSaving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cooler, "field 'layoutCooler' and method 'onClick'");
    target.layoutCooler = Utils.castView(view, R.id.layout_cooler, "field 'layoutCooler'", LinearLayout.class);
    viewLayoutCooler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three battery readout text views are display-only and have no click handling.
    target.txtTemperature = Utils.findRequiredViewAsType(source, R.id.txt_temperature, "field 'txtTemperature'", TextView.class);
    target.txtVol = Utils.findRequiredViewAsType(source, R.id.txt_vol, "field 'txtVol'", TextView.class);
    target.txtCapacity = Utils.findRequiredViewAsType(source, R.id.txt_capacity, "field 'txtCapacity'", TextView.class);
    // Each quick-toggle icon from here through auto-sync follows the same pattern: cast into its
    // ImageView field, remembered for unbind, and forwarded to the same onClick.
    view = Utils.findRequiredView(source, R.id.ic_home_wifi, "field 'icHomeWifi' and method 'onClick'");
    target.icHomeWifi = Utils.castView(view, R.id.ic_home_wifi, "field 'icHomeWifi'", ImageView.class);
    viewIcHomeWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_home_data, "field 'icHomeData' and method 'onClick'");
    target.icHomeData = Utils.castView(view, R.id.ic_home_data, "field 'icHomeData'", ImageView.class);
    viewIcHomeData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_home_brightness, "field 'icHomeBrightness' and method 'onClick'");
    target.icHomeBrightness = Utils.castView(view, R.id.ic_home_brightness, "field 'icHomeBrightness'", ImageView.class);
    viewIcHomeBrightness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_home_rington, "field 'icHomeRington' and method 'onClick'");
    target.icHomeRington = Utils.castView(view, R.id.ic_home_rington, "field 'icHomeRington'", ImageView.class);
    viewIcHomeRington = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_home_vibrate, "field 'icHomeVibrate' and method 'onClick'");
    target.icHomeVibrate = Utils.castView(view, R.id.ic_home_vibrate, "field 'icHomeVibrate'", ImageView.class);
    viewIcHomeVibrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_home_gps, "field 'icHomeGps' and method 'onClick'");
    target.icHomeGps = Utils.castView(view, R.id.ic_home_gps, "field 'icHomeGps'", ImageView.class);
    viewIcHomeGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_home_bluetooth, "field 'icHomeBluetooth' and method 'onClick'");
    target.icHomeBluetooth = Utils.castView(view, R.id.ic_home_bluetooth, "field 'icHomeBluetooth'", ImageView.class);
    viewIcHomeBluetooth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_home_plan, "field 'icHomePlan' and method 'onClick'");
    target.icHomePlan = Utils.castView(view, R.id.ic_home_plan, "field 'icHomePlan'", ImageView.class);
    viewIcHomePlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_home_timeout, "field 'icHomeTimeout' and method 'onClick'");
    target.icHomeTimeout = Utils.castView(view, R.id.ic_home_timeout, "field 'icHomeTimeout'", ImageView.class);
    viewIcHomeTimeout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_home_rotate, "field 'icHomeRotate' and method 'onClick'");
    target.icHomeRotate = Utils.castView(view, R.id.ic_home_rotate, "field 'icHomeRotate'", ImageView.class);
    viewIcHomeRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_home_autosync, "field 'icHomeAutosync' and method 'onClick'");
    target.icHomeAutosync = Utils.castView(view, R.id.ic_home_autosync, "field 'icHomeAutosync'", ImageView.class);
    viewIcHomeAutosync = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The optimize and activate buttons are cast to Button, so a layout that declares them as
    // another view type fails here.
    view = Utils.findRequiredView(source, R.id.btn_optimize, "field 'btnOptimize' and method 'onClick'");
    target.btnOptimize = Utils.castView(view, R.id.btn_optimize, "field 'btnOptimize'", Button.class);
    viewBtnOptimize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activate, "field 'btnActivate' and method 'onClick'");
    target.btnActivate = Utils.castView(view, R.id.btn_activate, "field 'btnActivate'", Button.class);
    viewBtnActivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // More display-only views, including the container the activity uses for native ads.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.layoutSmartCharging = Utils.findRequiredViewAsType(source, R.id.layout_smart_charging, "field 'layoutSmartCharging'", RelativeLayout.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ads_container, "field 'nativeAdContainer'", RelativeLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.ivRatingBackground = Utils.findRequiredViewAsType(source, R.id.iv_rating_background, "field 'ivRatingBackground'", ImageView.class);
    target.ivRatingChampion = Utils.findRequiredViewAsType(source, R.id.iv_rating_champion, "field 'ivRatingChampion'", ImageView.class);
    target.ivFeedbackLogo = Utils.findRequiredViewAsType(source, R.id.iv_feedback_logo, "field 'ivFeedbackLogo'", ImageView.class);
    // These three views are bound for clicks only. The description names just the method because
    // the target has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_rating, "method 'onClick'");
    viewBtnRating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    viewBtnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id must match the generated resource constant exactly, including its non-ASCII letter,
    // or this line will not compile.
    view = Utils.findRequiredView(source, R.id.btn_tips_cooldơwn, "method 'onClick'");
    viewBtnTipsCooldown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called once, when the activity no longer needs its views.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear the target's fields.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds references to views from its old
    // layout.
    target.ivAppName = null;
    target.icAds = null;
    target.icSetting = null;
    target.waveLoadingView = null;
    target.layoutMode = null;
    target.layoutAdvancedSaving = null;
    target.layoutCooler = null;
    target.txtTemperature = null;
    target.txtVol = null;
    target.txtCapacity = null;
    target.icHomeWifi = null;
    target.icHomeData = null;
    target.icHomeBrightness = null;
    target.icHomeRington = null;
    target.icHomeVibrate = null;
    target.icHomeGps = null;
    target.icHomeBluetooth = null;
    target.icHomePlan = null;
    target.icHomeTimeout = null;
    target.icHomeRotate = null;
    target.icHomeAutosync = null;
    target.btnOptimize = null;
    target.btnActivate = null;
    target.imgBackground = null;
    target.layoutSmartCharging = null;
    target.nativeAdContainer = null;
    target.tvPercent = null;
    target.ivRatingBackground = null;
    target.ivRatingChampion = null;
    target.ivFeedbackLogo = null;

    // Every listener captured the final target parameter, so it would keep calling onClick even
    // after this.target is null. Detaching the listeners is what actually cuts the views' path
    // back to the activity.
    viewTriggerAdIcon.setOnClickListener(null);
    viewTriggerAdIcon = null;
    viewIcSetting.setOnClickListener(null);
    viewIcSetting = null;
    viewLayoutMode.setOnClickListener(null);
    viewLayoutMode = null;
    viewLayoutAdvancedSaving.setOnClickListener(null);
    viewLayoutAdvancedSaving = null;
    viewLayoutCooler.setOnClickListener(null);
    viewLayoutCooler = null;
    viewIcHomeWifi.setOnClickListener(null);
    viewIcHomeWifi = null;
    viewIcHomeData.setOnClickListener(null);
    viewIcHomeData = null;
    viewIcHomeBrightness.setOnClickListener(null);
    viewIcHomeBrightness = null;
    viewIcHomeRington.setOnClickListener(null);
    viewIcHomeRington = null;
    viewIcHomeVibrate.setOnClickListener(null);
    viewIcHomeVibrate = null;
    viewIcHomeGps.setOnClickListener(null);
    viewIcHomeGps = null;
    viewIcHomeBluetooth.setOnClickListener(null);
    viewIcHomeBluetooth = null;
    viewIcHomePlan.setOnClickListener(null);
    viewIcHomePlan = null;
    viewIcHomeTimeout.setOnClickListener(null);
    viewIcHomeTimeout = null;
    viewIcHomeRotate.setOnClickListener(null);
    viewIcHomeRotate = null;
    viewIcHomeAutosync.setOnClickListener(null);
    viewIcHomeAutosync = null;
    viewBtnOptimize.setOnClickListener(null);
    viewBtnOptimize = null;
    viewBtnActivate.setOnClickListener(null);
    viewBtnActivate = null;
    viewBtnRating.setOnClickListener(null);
    viewBtnRating = null;
    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
    viewBtnTipsCooldown.setOnClickListener(null);
    viewBtnTipsCooldown = null;
  }
}
