/*
 * Connects AdvanceSaverActivity's six annotated view fields and its onClick handler to views found
 * under a given root view, and undoes that in unbind. The boost button is both a field and a click
 * target, so its view serves both purposes. unbind nulls every field and detaches the one
 * listener.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class AdvanceSaverActivity_ViewBinding implements Unbinder {
  private AdvanceSaverActivity activity;

  private View boostButtonView;

  @UiThread
  public AdvanceSaverActivity_ViewBinding(AdvanceSaverActivity activity, View view) {
    this.activity = activity;
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Found once as a plain View and then cast, because the same view is needed both as the Button
    // field and as the click target.
    View view1 = Utils.findRequiredView(view, R.id.btn_speed, "field 'btnSpeed' and method 'onClick'");
    activity.btnSpeed = Utils.castView(view1, R.id.btn_speed, "field 'btnSpeed'", Button.class);
    // Kept so unbind can remove the listener from the same view.
    boostButtonView = view1;
    // Debouncing drops repeat taps that arrive before the next frame, so one quick double tap does
    // not run boostSelectedApps twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.imgBackground = Utils.findRequiredViewAsType(view, R.id.img_background, "field 'imgBackground'", ImageView.class);
    activity.layoutRcv = Utils.findRequiredViewAsType(view, R.id.layout_rcv, "field 'layoutRcv'", RelativeLayout.class);
    activity.spinKit = Utils.findRequiredViewAsType(view, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AdvanceSaverActivity activity = this.activity;
    // A second unbind throws, because the first one already cleared the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;
    activity.btnSpeed = null;
    activity.imgBackground = null;
    activity.layoutRcv = null;
    activity.spinKit = null;
    activity.toolbar = null;

    boostButtonView.setOnClickListener(null);
    boostButtonView = null;
  }
}
