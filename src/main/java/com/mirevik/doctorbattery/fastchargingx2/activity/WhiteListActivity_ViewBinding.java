/*
 * Finds WhiteListActivity's toolbar, list, empty-state layout and background image by id, and
 * stores them in its fields. Each lookup fails when the view is missing or has the wrong type.
 * unbind sets all four fields back to null.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class WhiteListActivity_ViewBinding implements Unbinder {
    private WhiteListActivity target;

    @UiThread
    public WhiteListActivity_ViewBinding(WhiteListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recvListAppLock = Utils.findRequiredViewAsType(source, R.id.recv_list_app_lock, "field 'recvListAppLock'", RecyclerView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    }

    @CallSuper
    public void unbind() {
        WhiteListActivity target = this.target;
        // The target is cleared on the first unbind, so calling it a second time throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recvListAppLock = null;
        target.layoutContent = null;
        target.imgBackground = null;

    }
}
