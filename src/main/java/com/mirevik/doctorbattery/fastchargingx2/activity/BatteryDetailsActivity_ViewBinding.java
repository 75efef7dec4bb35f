/*
 * Fills BatteryDetailsActivity's toolbar, recycler view and background image fields from the views
 * under a given root view, and clears them again in unbind. No click handlers are bound for this
 * screen, so there are no listeners to detach.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class BatteryDetailsActivity_ViewBinding implements Unbinder {
  private BatteryDetailsActivity activity;

  @UiThread
  public BatteryDetailsActivity_ViewBinding(BatteryDetailsActivity activity, View view) {
    this.activity = activity;
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.imgBackground = Utils.findRequiredViewAsType(view, R.id.img_background, "field 'imgBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    BatteryDetailsActivity activity = this.activity;
    // A second unbind throws, because the first one already cleared the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolbar = null;
    activity.recyclerView = null;
    activity.imgBackground = null;
  }
}
