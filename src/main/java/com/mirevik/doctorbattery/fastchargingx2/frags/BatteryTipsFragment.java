/*
 * Shows one battery tip chosen by a stored counter. ButterKnife binds the views and three parallel
 * string arrays, and onViewCreated takes a title, description and image name at the same index.
 * The image name becomes a drawable id at runtime and is loaded with Picasso, while the app icon
 * is loaded with Glide.
 */
package com.mirevik.doctorbattery.fastchargingx2.frags;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

public class BatteryTipsFragment extends Fragment {

    @BindView(R.id.iv_app_icon)
    ImageView ivAppIcon;

    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;

    @BindView(R.id.tv_tip_desc)
    TextView tvTipDesc;

    @BindView(R.id.iv_tip_image)
    ImageView ivTipImage;

    @BindArray(R.array.battery_tips_titles)
    String[] tipTitles;

    @BindArray(R.array.battery_tips_descs)
    String[] tipDescs;

    @BindArray(R.array.battery_tips_images)
    String[] tipImages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_battery_tips, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Glide.with(this).load(R.drawable.icon_tran).into(ivAppIcon);
        // The counter comes from Hawk storage with a default of 0 and is taken modulo 10, so all
        // three arrays need at least ten entries in matching order; a count of 23 selects index 3.
        int tipIndex = Hawk.get("STARTUP_TIPS_READ_COUNT", 0) % 10;
        tvTipTitle.setText(tipTitles[tipIndex]);
        tvTipDesc.setText(tipDescs[tipIndex]);

        // Looks up the drawable whose resource name equals the array entry, within this app's
        // package.
        int drawableResourceId = this.getContext().getResources().getIdentifier(tipImages[tipIndex], "drawable", this.getContext().getPackageName());
        Picasso.with(this.getContext()).load(drawableResourceId).into(ivTipImage);
    }
}
