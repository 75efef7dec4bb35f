/*
 * Lists the package names on a white list, each with its icon, label and a minus icon to take it
 * off. A tap on the minus collapses the row in place first and then reports the package name
 * through the same AppSelectListener type that AddAppAdapter uses. The list is never changed here,
 * so removing the entry is left to the listener. The list and listener fields are public, so the
 * owner can read or replace them.
 */
package com.mirevik.doctorbattery.fastchargingx2.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.activity.WhiteListActivity;

import java.util.List;

public class WhiteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Shared with the caller; the count and every bind read it directly.
     */
    public List<String> packageNames;
    Context context;
    public AddAppAdapter.AppSelectListener listener;
    WhiteListActivity activity;
    public WhiteListAdapter(WhiteListActivity activity,  AddAppAdapter.AppSelectListener listener, List<String> packageNames) {
        this.activity=activity;
        // The application context is kept for inflation and package lookups.
        this.context = activity.getApplicationContext();
        this.listener=listener;
        this.packageNames=packageNames;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_add_added,parent,false);
        return new WhiteListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder builds only WhiteListViewHolder.
        final WhiteListViewHolder viewHolder = (WhiteListViewHolder)holder;
        // A recycled holder may be one that the minus icon collapsed.
        viewHolder.setItemShown(true);

        ApplicationInfo info;
        // A package that cannot be found is logged and shown by its package name with no icon, and
        // the minus icon still gets its handler.
        try {
            info = context.getPackageManager().getApplicationInfo(packageNames.get(position), 0);
            viewHolder.ivIcon.setImageDrawable(context.getPackageManager().getApplicationIcon(info));
            viewHolder.tvName.setText(context.getPackageManager().getApplicationLabel(info));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            viewHolder.ivIcon.setImageDrawable(null);
            viewHolder.tvName.setText(packageNames.get(position));
        }
        // The handler captures the bind-time position. The row is hidden before the listener runs,
        // so a listener that changes the list finds the row already collapsed.
        viewHolder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // xoá app trong white list
                viewHolder.setItemShown(false);
                listener.onAppSelected(packageNames.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the list size, so collapsed rows still count until the list itself shrinks.
        return packageNames.size();
    }


    /**
     * Row holder with the app icon, its name and the minus icon.
     */
    public class WhiteListViewHolder extends RecyclerView.ViewHolder{
        public ImageView ivIcon;
        public TextView tvName;
        public ImageView ivMinus;
        public WhiteListViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.img_icon_app_lock);
            tvName=(TextView) itemView.findViewById(R.id.tv_lock_app_name);
            ivMinus = (ImageView) itemView.findViewById(R.id.img_icon_minus);
        }

        /**
         * Collapsing sets GONE and zero size so no gap remains, and showing restores full width
         * with wrapped height; setLayoutParams applies either one.
         */
        public void setItemShown(boolean isRowNeedToBeShown) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isRowNeedToBeShown) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            }

            itemView.setLayoutParams(params);
        }
    }
}
