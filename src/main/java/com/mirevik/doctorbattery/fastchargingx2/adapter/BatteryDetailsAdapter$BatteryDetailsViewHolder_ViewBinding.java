/*
 * Fills the four view fields of a BatteryDetailsViewHolder from its row view: the icon, title,
 * unit and details views. Any view that is missing or of the wrong type makes the lookup fail.
 * unbind sets the four fields back to null and throws if the holder was already unbound.
 */
package com.mirevik.doctorbattery.fastchargingx2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class BatteryDetailsAdapter$BatteryDetailsViewHolder_ViewBinding implements Unbinder {
    private BatteryDetailsAdapter.BatteryDetailsViewHolder target;

    @UiThread
    public BatteryDetailsAdapter$BatteryDetailsViewHolder_ViewBinding(BatteryDetailsAdapter.BatteryDetailsViewHolder target, View source) {
        // The source is the row view the holder passes in from its constructor, so lookups search
        // only that row.
        this.target = target;

        target.imgIconBatteryDetails = Utils.findRequiredViewAsType(source, R.id.img_icon_battery_details, "field 'imgIconBatteryDetails'", ImageView.class);
        target.tvBatteryDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_battery_details_title, "field 'tvBatteryDetailsTitle'", TextView.class);
        target.tvBatteryDetailsUnit = Utils.findRequiredViewAsType(source, R.id.tv_battery_details_unit, "field 'tvBatteryDetailsUnit'", TextView.class);
        target.tvBatteryDetails = Utils.findRequiredViewAsType(source, R.id.tv_battery_details, "field 'tvBatteryDetails'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        BatteryDetailsAdapter.BatteryDetailsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind hits the check above and
        // throws.
        this.target = null;

        target.imgIconBatteryDetails = null;
        target.tvBatteryDetailsTitle = null;
        target.tvBatteryDetailsUnit = null;
        target.tvBatteryDetails = null;

    }
}
