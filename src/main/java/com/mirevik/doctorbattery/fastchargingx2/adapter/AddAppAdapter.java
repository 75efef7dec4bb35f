/*
 * Lists installed apps by package name so the user can pick them, showing each app's icon and
 * label from the package manager. A tap on a row passes that row's package name to the
 * AppSelectListener given at construction, then collapses the row in place. The package list
 * itself is never changed here, so the row count stays the same after a pick. The caller owns the
 * list; the adapter reads it on every bind and count query and keeps only the reference.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirevik.doctorbattery.fastchargingx2.R;

import java.util.List;

public class AddAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Used to inflate rows and to reach the package manager for icon and label lookups.
     */
    Context context;
    List<String> packageNames;
    private final AppSelectListener listener;

    /**
     * Callback for a tapped row; it receives the package name exactly as stored in the list.
     */
    public interface AppSelectListener{
        void onAppSelected(String packageName);
    }
    public AddAppAdapter(Context context, List<String> packageNames,AppSelectListener listener) {
        this.packageNames = packageNames;
        this.context = context;
        this.listener=listener;
    }


    /**
     * Holds the row's icon, name and clickable container, looked up once for each inflated row.
     */
    public class AddAppViewHolder extends RecyclerView.ViewHolder{
        public ImageView ivIcon;
        public TextView tvName;
        public RelativeLayout layoutItem;
        public AddAppViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.img_icon_app_lock);
            tvName=(TextView) itemView.findViewById(R.id.tv_lock_app_name);
            layoutItem = (RelativeLayout)itemView.findViewById(R.id.layout_item);
        }

        /**
         * Shows or collapses the row. Collapsing sets GONE plus zero width and height so the row
         * leaves no gap, and showing restores full width with wrapped height. The params are
         * written back through setLayoutParams so the new size gets a layout pass.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false so the RecyclerView attaches the row itself and the row
        // gets RecyclerView.LayoutParams, which setItemShown casts to.
        View view= LayoutInflater.from(context).inflate(R.layout.item_app_add,parent,false);
        return new AddAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AddAppViewHolder viewHolder = (AddAppViewHolder)holder;
        // A recycled holder may be one that a tap collapsed.
        viewHolder.setItemShown(true);

        ApplicationInfo info;
        // A package that cannot be found is logged and shown by its package name with no icon, and
        // the row is still bound with its click handler.
        try {
            info = context.getPackageManager().getApplicationInfo(packageNames.get(position), 0);
            viewHolder.ivIcon.setImageDrawable(context.getPackageManager().getApplicationIcon(info));
            viewHolder.tvName.setText(context.getPackageManager().getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            viewHolder.ivIcon.setImageDrawable(null);
            viewHolder.tvName.setText(packageNames.get(position));
        }
        // The handler captures the bind-time position. A tap reports that entry first and only
        // then hides the row.
        viewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAppSelected(packageNames.get(position));
                viewHolder.setItemShown(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty list shows no rows and collapsed rows still
        // count.
        return packageNames.size();
    }
}
