/*
 * Binds the mode screen's list, add button, toolbar and background into ModeActivity. Only the add
 * button gets a debounced click listener, which forwards to the activity's onClick. unbind clears
 * the four fields and detaches that listener, and it throws if it is called a second time.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class ModeActivity_ViewBinding implements Unbinder {
  private ModeActivity target;

  /**
   * Kept separately so unbind can still detach the listener after the target's fields are nulled.
   */
  private View viewBtnAddMode;

  @UiThread
  public ModeActivity_ViewBinding(final ModeActivity target, View source) {
    this.target = target;

    View view;
    target.rcvModeSystem = Utils.findRequiredViewAsType(source, R.id.rcv_mode_system, "field 'rcvModeSystem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_mode, "field 'btnAddMode' and method 'onClick'");
    target.btnAddMode = Utils.castView(view, R.id.btn_add_mode, "field 'btnAddMode'", ImageView.class);
    viewBtnAddMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captured target, so it stays wired to the activity until unbind removes it.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModeActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvModeSystem = null;
    target.btnAddMode = null;
    target.toolbar = null;
    target.imgBackground = null;

    viewBtnAddMode.setOnClickListener(null);
    viewBtnAddMode = null;
  }
}
