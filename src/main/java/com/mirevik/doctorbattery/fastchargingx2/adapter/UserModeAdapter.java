package com.mirevik.doctorbattery.fastchargingx2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.model.UserMode;

import java.util.List;

/**
 * Lists user modes and marks the one whose id equals the stored USERMODE_SELECTED value. Row taps
 * and edit taps are passed to the listener by position.
 */
public class UserModeAdapter extends RecyclerView.Adapter<UserModeAdapter.UserModeViewHolder> {

    List<UserMode> userModes;
    Context context;
    UserModeListener listener;
    String selectedMode;

    public void onBindViewHolder(UserModeViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public UserModeAdapter.UserModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public UserModeAdapter(List<UserMode> userModes, Context context, UserModeListener listener) {
        this.userModes = userModes;
        this.context = context;
        this.listener = listener;
        // This is read once, so a mode chosen later is marked only by a new adapter.
        this.selectedMode = Hawk.get("USERMODE_SELECTED");
    }

    public UserModeViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mode_system, parent, false);
        return new UserModeViewHolder(view);
    }


    public void bindItem(UserModeViewHolder holder, final int position) {
        UserMode userMode = userModes.get(position);
        holder.modeIcon.setImageResource(userMode.getIcon());
        holder.titleText.setText(userMode.getName());
        holder.systemModeText.setText(userMode.getDetail());
        // TextUtils.equals accepts nulls. A mode with a null id is shown enabled when nothing is
        // stored.
        if (TextUtils.equals(userMode.getId(), selectedMode))
            holder.checkedIcon.setImageResource(R.drawable.ic_mode_enable);
        else
            holder.checkedIcon.setImageResource(R.drawable.ic_mode_disable);
        // System modes show no edit icon, so only the user's own modes can be edited.
        if (userMode.isSystemMode()) {
            holder.editIcon.setVisibility(View.GONE);
        } else {
            holder.editIcon.setVisibility(View.VISIBLE);
        }
        // The final position is captured at bind time. Callbacks report the index as of the last
        // bind, not after later inserts or removes.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onModeSelected(position);
            }
        });
        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onModeEdit(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userModes.size();
    }


    /**
     * Views are looked up once per holder. rootView is the whole row and takes the select tap.
     */
    public static class UserModeViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, systemModeText;
        ImageView modeIcon, checkedIcon, editIcon;
        View rootView;

        public UserModeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            modeIcon = (ImageView) itemView.findViewById(R.id.img_mode_system);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            systemModeText = (TextView) itemView.findViewById(R.id.tv_system_mode);
            checkedIcon = (ImageView) itemView.findViewById(R.id.img_checked);
            editIcon = (ImageView) itemView.findViewById(R.id.img_edit);
        }
    }

    public interface UserModeListener {
        void onModeSelected(int position);

        void onModeEdit(int position);
    }
}
