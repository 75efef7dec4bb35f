/*
 * Shows running apps as a grid of icons only. The count comes from the list passed in rather than
 * from ArrayAdapter's own storage, which this constructor leaves empty.
 */
package com.mirevik.doctorbattery.fastchargingx2.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.mirevik.doctorbattery.fastchargingx2.R;
import com.mirevik.doctorbattery.fastchargingx2.model.RunningAppInfo;

import java.util.List;

public class RunningAppGridAdapter extends ArrayAdapter {
    private Context context;
    List<RunningAppInfo> runningApps;

    public RunningAppGridAdapter(Context context,List<RunningAppInfo> runningApps) {
        super(context, 0);
        this.context=context;
        this.runningApps=runningApps;
    }

    @Override
    public int getCount() {
        // Logs the whole list on every count query.
        Log.e("Gridview","list: "+runningApps);
        return runningApps.size();
    }


    /**
     * The annotation asks callers to run on API 21 or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Each call inflates its own cell with no parent.
        View gridview = LayoutInflater.from(context).inflate(R.layout.item_gridview_app_running,null);
        ImageView imgIcon = (ImageView)gridview.findViewById(R.id.img_icon_app_running);
        try {
            // Looking up the icon by package name throws NameNotFoundException for a missing
            // package; the cell then keeps the layout's default image.
            imgIcon.setImageDrawable(context.getPackageManager().getApplicationIcon(runningApps.get(position).getPackageName()));
            Log.e("gridview","listapp: "+runningApps);
            Log.e("gridview","imgIcon: "+context.getPackageManager().getApplicationIcon(runningApps.get(position).getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return gridview;
    }
}
