/*
 * Shows running apps as rows with an icon, a label and a checkbox whose state comes from each
 * entry's isActive flag. Checking or unchecking a box reports the row position and new state to
 * the AppCheckListener. The adapter never changes the list, so entries keep their old flag unless
 * the listener updates them, and a rebound row shows that stored flag again.
 */
package com.mirevik.doctorbattery.fastchargingx2.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.model.RunningAppInfo;

import java.util.List;

public class RunningAppAdapter extends RecyclerView.Adapter<RunningAppAdapter.RunningAppViewHolder>{

    Context context;
    List<RunningAppInfo> runningApps;
    AppCheckListener listener;

    /**
     * Receives the position captured when the row was bound, along with the new checked state.
     */
    public interface AppCheckListener{
        void onAppChecked(int position, boolean isChecked);
    }
    public RunningAppAdapter(List<RunningAppInfo> runningApps, Context context, AppCheckListener listener) {
        this.listener = listener;
        this.runningApps = runningApps;
        this.context = context;
    }

    @Override
    public RunningAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_running_app, parent, false);
        return new RunningAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RunningAppViewHolder vh, final int position) {

        // Looks up the app by package name; when it is not found, the row shows the raw package
        // name and no icon.
        ApplicationInfo info = null;
        try {
            info = context.getPackageManager().getApplicationInfo(runningApps.get(position).getPackageName(), 0);
            vh.ivIcon.setImageDrawable(context.getPackageManager().getApplicationIcon(info));
            vh.tvName.setText(context.getPackageManager().getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            vh.ivIcon.setImageDrawable(null);
            vh.tvName.setText(runningApps.get(position).getPackageName());
        }

        // A new listener replaces the old one on each bind, so a recycled checkbox reports its new
        // position. The checked state is set after this line; before it, the previous row's
        // listener would fire.
        vh.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change is logged as well as reported.
                listener.onAppChecked(position, isChecked);
                Log.e("tuyetmai","isCheck = "+isChecked);
            }
        });
        // If this call changes the box, the listener just set fires with this row's position; if
        // the state already matches, no callback fires.
        vh.cbSelect.setChecked(runningApps.get(position).isActive());



    }

    @Override
    public int getItemCount() {
        return runningApps.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; rootView is the whole row.
     */
    public static class RunningAppViewHolder extends RecyclerView.ViewHolder{

        TextView tvName;
        ImageView ivIcon;
        CheckBox cbSelect;
        View rootView;

        public RunningAppViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ivIcon = (ImageView) itemView.findViewById(R.id.img_app);
            tvName = (TextView) itemView.findViewById(R.id.tv_app_name);
            cbSelect = (CheckBox)itemView.findViewById(R.id.checkbox);
        }


    }
}
