/*
 * Connects a ResultCoolerViewHolder to its layout: the constructor looks up the optimized notice,
 * the cooler title, the cooled-temperature text and the enclosing layout in the row view and
 * writes them to the holder, and unbind sets all four back to null. One instance serves one holder
 * and can be unbound a single time.
 */
package com.mirevik.doctorbattery.fastchargingx2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class RecyclerviewResultAdapter$ResultCoolerViewHolder_ViewBinding implements Unbinder {
  private RecyclerviewResultAdapter.ResultCoolerViewHolder target;

  @UiThread
  public RecyclerviewResultAdapter$ResultCoolerViewHolder_ViewBinding(
      RecyclerviewResultAdapter.ResultCoolerViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout lacking one of these ids, or holding a different
    // view type under it, fails here rather than at first use.
    target.tvOptimized = Utils.findRequiredViewAsType(source, R.id.tv_optimized, "field 'tvOptimized'", TextView.class);
    target.tvCoolerTitle = Utils.findRequiredViewAsType(source, R.id.tv_cooler_title, "field 'tvCoolerTitle'", TextView.class);
    target.tvTemperatureCooled = Utils.findRequiredViewAsType(source, R.id.tv_temperature_cooled, "field 'tvTemperatureCooled'", TextView.class);
    target.layoutResultCooler = Utils.findRequiredViewAsType(source, R.id.layout_result_cooler, "field 'layoutResultCooler'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerviewResultAdapter.ResultCoolerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the null check above and
    // throws instead of clearing twice.
    this.target = null;

    target.tvOptimized = null;
    target.tvCoolerTitle = null;
    target.tvTemperatureCooled = null;
    target.layoutResultCooler = null;
  }
}
