/*
 * Binds BatteryTipsFragment: the constructor finds four views by id and reads three string arrays
 * from the view's resources. Unbind clears only the view fields, so the arrays stay on the
 * fragment afterwards.
 */
package com.mirevik.doctorbattery.fastchargingx2.frags;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class BatteryTipsFragment_ViewBinding implements Unbinder {

  private BatteryTipsFragment target;

  @UiThread
  public BatteryTipsFragment_ViewBinding(BatteryTipsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field from
    // the quoted text.
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTipDesc = Utils.findRequiredViewAsType(source, R.id.tv_tip_desc, "field 'tvTipDesc'", TextView.class);
    target.ivTipImage = Utils.findRequiredViewAsType(source, R.id.iv_tip_image, "field 'ivTipImage'", ImageView.class);

    // Arrays are read through the bound view's context, so they follow its configuration, such as
    // locale.
    Resources res = source.getContext().getResources();
    target.tipTitles = res.getStringArray(R.array.battery_tips_titles);
    target.tipDescs = res.getStringArray(R.array.battery_tips_descs);
    target.tipImages = res.getStringArray(R.array.battery_tips_images);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryTipsFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
    target.tvTipTitle = null;
    target.tvTipDesc = null;
    target.ivTipImage = null;
  }
}
