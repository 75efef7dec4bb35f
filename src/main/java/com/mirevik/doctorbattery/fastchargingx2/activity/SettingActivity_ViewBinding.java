/*
 * Binds four fields of a SettingActivity and gives the switch and five rows a debouncing click
 * listener each, all calling target.onClick. The clickable views are kept in their own fields
 * because unbind needs them to detach the listeners, and the activity holds none of the rows.
 * Binding happens once, in the constructor. unbind undoes it and throws if called again.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners. The switch is also
   * stored in the activity; the rows are not.
   */
  private View viewSwitchSmartCharging;

  private View viewPolicy;

  private View viewBatteryDetails;

  private View viewWhiteList;

  private View viewSmartCharging;

  private View viewFeedback;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each value is copied into its own field before the
    // next lookup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup is untyped first so the same View can get both the typed field and the click
    // listener. The error message names both uses.
    view = Utils.findRequiredView(source, R.id.switch_smart_charging, "field 'switchSmartCharging' and method 'onClick'");
    target.switchSmartCharging = Utils.castView(view, R.id.switch_smart_charging, "field 'switchSmartCharging'", SwitchCompat.class);
    viewSwitchSmartCharging = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ads_container, "field 'nativeAdContainer'", RelativeLayout.class);
    // Rows get only a click listener and no field, which is why the error message is shorter.
    view = Utils.findRequiredView(source, R.id.layout_policy, "method 'onClick'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_battery_details, "method 'onClick'");
    viewBatteryDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_white_list, "method 'onClick'");
    viewWhiteList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_smart_chargin, "method 'onClick'");
    viewSmartCharging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeat unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.switchSmartCharging = null;
    target.imgBackground = null;
    target.nativeAdContainer = null;

    // Listeners are removed before the references are dropped, so these views no longer call
    // onClick on the released activity.
    viewSwitchSmartCharging.setOnClickListener(null);
    viewSwitchSmartCharging = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewBatteryDetails.setOnClickListener(null);
    viewBatteryDetails = null;
    viewWhiteList.setOnClickListener(null);
    viewWhiteList = null;
    viewSmartCharging.setOnClickListener(null);
    viewSmartCharging = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
