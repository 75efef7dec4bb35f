/*
 * Connects UnlockFragmentTwo to its layout. The constructor looks up every annotated view by id,
 * casting each to the field's type, and attaches debouncing click listeners to the app-name and
 * settings images that forward to target.onClicked. References to those two clickable views are
 * kept so unbind can detach their listeners after clearing every field. Unbind works once: the
 * target reference is nulled first, so a second call throws.
 */
package com.mirevik.doctorbattery.fastchargingx2.lockscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

import me.itangqi.waveloadingview.WaveLoadingView;

public class UnlockFragmentTwo_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone.
   */
  private UnlockFragmentTwo target;

  /**
   * Kept only so unbind can remove the click listener from the app-name image.
   */
  private View appNameView;

  private View settingsView;

  @UiThread
  public UnlockFragmentTwo_ViewBinding(final UnlockFragmentTwo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // class; the quoted text names the field in that message.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    View view;
    // For clickable views the lookup and the cast are split so one View can both fill the field
    // and receive the listener; the description also names the method for the error message.
    view = Utils.findRequiredView(source, R.id.img_app_name, "field 'ivAppName' and method 'onClicked'");
    target.ivAppName = Utils.castView(view, R.id.img_app_name, "field 'ivAppName'", ImageView.class);
    appNameView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap gives a single onClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.donutRam = Utils.findRequiredViewAsType(source, R.id.donut_ram, "field 'donutRam'", DonutProgress.class);
    target.tvRam = Utils.findRequiredViewAsType(source, R.id.tv_ram, "field 'tvRam'", TextView.class);
    target.layoutRam = Utils.findRequiredViewAsType(source, R.id.layout_ram, "field 'layoutRam'", LinearLayout.class);
    target.donutBattery = Utils.findRequiredViewAsType(source, R.id.donut_battery, "field 'donutBattery'", DonutProgress.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.donutStorage = Utils.findRequiredViewAsType(source, R.id.donut_storage, "field 'donutStorage'", DonutProgress.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_setting, "field 'icSettings' and method 'onClicked'");
    target.icSettings = Utils.castView(view, R.id.ic_setting, "field 'icSettings'", ImageView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.waveLoadingView, "field 'waveLoadingView'", WaveLoadingView.class);
    target.layoutCharging = Utils.findRequiredViewAsType(source, R.id.layout_chargning, "field 'layoutCharging'", RelativeLayout.class);
    target.layoutProgresses = Utils.findRequiredViewAsType(source, R.id.layout_progresses, "field 'layoutProgresses'", RelativeLayout.class);
    target.layoutLargeTime = Utils.findRequiredViewAsType(source, R.id.layout_large_time, "field 'layoutLargeTime'", LinearLayout.class);
    // layoutChargingTime is declared as plain View, so no cast is needed.
    target.layoutChargingTime = Utils.findRequiredView(source, R.id.layout_charging_time, "field 'layoutChargingTime'");
    target.tvChargingTime = Utils.findRequiredViewAsType(source, R.id.tv_charging_time, "field 'tvChargingTime'", TextView.class);
    target.tvChargingPercent = Utils.findRequiredViewAsType(source, R.id.tv_charging_percent, "field 'tvChargingPercent'", TextView.class);
    target.layoutSmallTime = Utils.findRequiredViewAsType(source, R.id.layout_small_time, "field 'layoutSmallTime'", LinearLayout.class);
    target.tvHourSmall = Utils.findRequiredViewAsType(source, R.id.tv_hour_small, "field 'tvHourSmall'", TextView.class);
    target.tvDateSmall = Utils.findRequiredViewAsType(source, R.id.tv_calendar_small, "field 'tvDateSmall'", TextView.class);
    // The ad container is bound like the rest, so loadNativeAd can fill it once the fragment
    // resumes.
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_layout_container, "field 'nativeAdContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails at the check above.
    this.target = null;

    target.imgBg = null;
    target.ivAppName = null;
    target.tvHour = null;
    target.tvCalendar = null;
    target.layout = null;
    target.donutRam = null;
    target.tvRam = null;
    target.layoutRam = null;
    target.donutBattery = null;
    target.tvBattery = null;
    target.donutStorage = null;
    target.tvStorage = null;
    target.layoutMain = null;
    target.icSettings = null;
    target.waveLoadingView = null;
    target.layoutCharging = null;
    target.layoutProgresses = null;
    target.layoutLargeTime = null;
    target.layoutChargingTime = null;
    target.tvChargingTime = null;
    target.tvChargingPercent = null;
    target.layoutSmallTime = null;
    target.tvHourSmall = null;
    target.tvDateSmall = null;
    target.nativeAdContainer = null;

    // Removing the listeners drops the anonymous objects that hold the fragment, so these views no
    // longer keep it reachable.
    appNameView.setOnClickListener(null);
    appNameView = null;

    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
