/*
 * Shows a native ad inside a tips page. onCreateView inflates the layout and binds
 * adLayoutContainer through ButterKnife, then onViewCreated asks AdManager to render the "n_tip"
 * ad into that container, which the lifecycle has bound by then.
 */
package com.mirevik.doctorbattery.fastchargingx2.frags;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.core.AdManager;

public class AdTipsFragment extends Fragment {

    @BindView(R.id.ad_layout_container)
    LinearLayout adLayoutContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_battery_tips_ad, container, false);
        // Fills adLayoutContainer from the inflated layout; without it the ad call below would get
        // null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager.showNativeAd(getActivity(), "n_tip", adLayoutContainer, R.layout.fragment_battery_tips_ad_layout);
    }
}
