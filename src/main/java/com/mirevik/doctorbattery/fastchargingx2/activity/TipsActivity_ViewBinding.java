/*
 * Finds TipsActivity's pager, indicator and background views by id and stores them in its fields.
 * Lookup fails when a view is missing or has the wrong type. It also sends clicks on the three
 * dismiss ids to onClicked through debouncing listeners. unbind undoes this: it clears the fields
 * and removes the listeners.
 */
package com.mirevik.doctorbattery.fastchargingx2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevik.doctorbattery.fastchargingx2.R;

import me.relex.circleindicator.CircleIndicator;

public class TipsActivity_ViewBinding implements Unbinder {
    private TipsActivity target;
    /**
     * References to the clickable views are kept only so unbind can detach their listeners later.
     */
    private View viewDontShowNextTime;
    private View viewSkip;
    private View viewSkipIcon;

    @UiThread
    public TipsActivity_ViewBinding(final TipsActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_dontshow_nexttime, "method 'onClicked'");
        viewDontShowNextTime = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. A quick double tap therefore raises the read counter only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClicked'");
        viewSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_skip, "method 'onClicked'");
        viewSkipIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        TipsActivity target = this.target;
        // A second call to unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.imgBackground = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        viewDontShowNextTime.setOnClickListener((View.OnClickListener)null);
        viewDontShowNextTime = null;
        viewSkip.setOnClickListener((View.OnClickListener)null);
        viewSkip = null;
        viewSkipIcon.setOnClickListener((View.OnClickListener)null);
        viewSkipIcon = null;

    }
}
