/*
 * Binds AddAppLockActivity's three view fields to views under the given root, and clears those
 * fields again on unbind.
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

public class AddAppLockActivity_ViewBinding implements Unbinder {
    private AddAppLockActivity target;
    
    @UiThread
    public AddAppLockActivity_ViewBinding(AddAppLockActivity target, View source) {
        this.target = target;
        
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recvAppLock = Utils.findRequiredViewAsType(source, R.id.recv_app_lock, "field 'recvAppLock'", RecyclerView.class);
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    }
    
    @Override
    public void unbind() {
        AddAppLockActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.toolbar = null;
        target.recvAppLock = null;
        target.imgBackground = null;
    }
}
