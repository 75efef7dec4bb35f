/*
 * Binds and releases the single view field of AdTipsFragment: the constructor finds the container
 * by id and casts it, and unbind clears it.
 */
package com.mirevik.doctorbattery.fastchargingx2.frags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class AdTipsFragment_ViewBinding implements Unbinder {

  private AdTipsFragment target;

  @UiThread
  public AdTipsFragment_ViewBinding(AdTipsFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout; the quoted text names the
    // field in that error.
    target.adLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ad_layout_container, "field 'adLayoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adLayoutContainer = null;
  }
}
