/*
 * Shows a list of BatteryDetailsModel items in a RecyclerView. Each row uses the
 * item_battery_details layout and shows an icon, title, details text and unit. A holder looks up
 * its views once, when it is created. onBindViewHolder then only copies the model's values into
 * those views.
 */
package com.mirevik.doctorbattery.fastchargingx2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.model.BatteryDetailsModel;

import java.util.ArrayList;

public class BatteryDetailsAdapter extends RecyclerView.Adapter<BatteryDetailsAdapter.BatteryDetailsViewHolder>{

    private Context context;
    /**
     * The list is stored as given, not copied, so later changes to it show only after the adapter
     * is notified.
     */
    private ArrayList<BatteryDetailsModel> items;

    public BatteryDetailsAdapter(Context context , ArrayList<BatteryDetailsModel> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public BatteryDetailsViewHolder onCreateViewHolder(ViewGroup parrent, int position) {
        // Passing false leaves attaching the row to RecyclerView, while the parent still supplies
        // layout parameters.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_battery_details,parrent,false);
        return new BatteryDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BatteryDetailsViewHolder holder, int position) {
        // getIconRes must return a drawable resource id for setImageResource.
        holder.imgIconBatteryDetails.setImageResource(items.get(position).getIconRes());
        holder.tvBatteryDetailsTitle.setText(items.get(position).getTitle());
        holder.tvBatteryDetails.setText(items.get(position).getDetails());
        holder.tvBatteryDetailsUnit.setText(items.get(position).getUnit());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Being an inner class, each holder carries a reference to its adapter.
     */
    public class BatteryDetailsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_icon_battery_details)
        ImageView imgIconBatteryDetails;
        @BindView(R.id.tv_battery_details_title)
        TextView tvBatteryDetailsTitle;
        @BindView(R.id.tv_battery_details_unit)
        TextView tvBatteryDetailsUnit;
        @BindView(R.id.tv_battery_details)
        TextView tvBatteryDetails;

        public BatteryDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
