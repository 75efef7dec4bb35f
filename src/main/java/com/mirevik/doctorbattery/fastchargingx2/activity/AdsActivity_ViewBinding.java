/*
 * Connects AdsActivity's annotated view fields and its onClicked handler to views found under a
 * given root view, and undoes that in unbind. The constructor fills the four fields and sends
 * clicks on the refresh and close views to onClicked. unbind nulls the fields and removes both
 * listeners.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.mirevik.doctorbattery.fastchargingx2.R;

public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity activity;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View refreshView;

  private View closeView;

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity activity, View view) {
    this.activity = activity;
    activity.layoutContainer = Utils.findRequiredViewAsType(view, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    activity.adContainer = Utils.findRequiredViewAsType(view, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    activity.lightBoxAnimation = Utils.findRequiredViewAsType(view, R.id.lightBoxAnimation, "field 'lightBoxAnimation'", LottieAnimationView.class);
    activity.giftAnimationView = Utils.findRequiredViewAsType(view, R.id.giftAnimationView, "field 'giftAnimationView'", LottieAnimationView.class);
    // The text passed here names the member that needs the view and is used in the error raised if
    // the id is absent from the layout.
    View refresh = Utils.findRequiredView(view, R.id.iv_refresh, "method 'onClicked'");
    this.refreshView = refresh;
    // A debouncing listener drops extra clicks that arrive before the next frame, so a fast double
    // tap on refresh does not start two ad requests.
    refresh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClicked(v);
      }
    });
    View close = Utils.findRequiredView(view, R.id.btn_close, "method 'onClicked'");
    this.closeView = close;
    close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdsActivity activity = this.activity;
    // A second unbind throws, because the first one already cleared the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.layoutContainer = null;
    activity.adContainer = null;
    activity.lightBoxAnimation = null;
    activity.giftAnimationView = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
