/*
 * Connects six views of an OptimazationActivity to its fields from a given root view, and sets
 * those fields back to null on unbind. The constructor looks up each id in source through
 * Utils.findRequiredViewAsType, which throws if the view is missing or is of another type. Call
 * unbind only once, after binding.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class OptimazationActivity_ViewBinding implements Unbinder {
  /**
   * Kept only to know which activity to clear. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private OptimazationActivity target;

  @UiThread
  public OptimazationActivity_ViewBinding(OptimazationActivity target, View source) {
    this.target = target;

    // Each lookup puts the field name in its error message, so a layout without a matching view
    // reports which field failed.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.tvTimeRemainOptimize = Utils.findRequiredViewAsType(source, R.id.tv_time_remain_optimize, "field 'tvTimeRemainOptimize'", TextView.class);
    target.tvNumberAppRunning = Utils.findRequiredViewAsType(source, R.id.tv_number_app_running, "field 'tvNumberAppRunning'", TextView.class);
    target.layoutGridview = Utils.findRequiredViewAsType(source, R.id.layout_grid_view, "field 'layoutGridview'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimazationActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.imgBackground = null;
    target.tvTimeRemainOptimize = null;
    target.tvNumberAppRunning = null;
    target.layoutGridview = null;
    target.progressBar = null;
  }
}
