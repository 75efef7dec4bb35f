/*
 * Shows the fixed screen-off timeout choices from AppSettings.timeoutLabels as a list, marks the
 * one equal to the system's current screen-off timeout, and passes the tapped value in
 * milliseconds to a TimeoutListener. The system value is read once when the adapter is built. The
 * map keys are copied into an array so that a row position can index them in the map's insertion
 * order.
 */
package com.mirevik.doctorbattery.fastchargingx2.adapter;

import android.content.Context;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.common.AppSettings;

public class TimeoutAdapter extends RecyclerView.Adapter<TimeoutAdapter.TimeoutViewHolder> {
    Context context;
    private TimeoutListener listener;
    private final Integer[] timeoutKeys;
    /**
     * Milliseconds, read once in the constructor; a later system change shows only in a new
     * adapter.
     */
    int screenOffTimeout = 0;

    public void onBindViewHolder(TimeoutViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public TimeoutAdapter.TimeoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public TimeoutAdapter(Context context, TimeoutListener listener) {
        this.context = context;
        this.listener = listener;
        // Falls back to 15000 ms when the setting is absent.
        screenOffTimeout = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
        // Key order follows insertion in the LinkedHashMap, so position 0 is 15000 and position 6
        // is 1800000.
        timeoutKeys = AppSettings.timeoutLabels.keySet().toArray(new Integer[AppSettings.timeoutLabels.size()]);
    }

    public TimeoutViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timout, parent, false);
        return new TimeoutViewHolder(view);
    }


    public void bindItem(TimeoutViewHolder holder, int position) {
        final int timeout = timeoutKeys[position];
        String label = AppSettings.timeoutLabels.get(timeout);
        holder.label.setText(label);
        // Exact match only: a system value not in the table, such as 45000, leaves every row
        // unchecked.
        if (timeout == screenOffTimeout) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the timeout value itself, not the row position.
                listener.onTimeoutSelected(timeout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return AppSettings.timeoutLabels.size();
    }


    public static class TimeoutViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView checkIcon;

        public TimeoutViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_timeout_child);
            checkIcon = (ImageView) itemView.findViewById(R.id.img_checked);
        }
    }

    public interface TimeoutListener {
        void onTimeoutSelected(int timeout);
    }
}
