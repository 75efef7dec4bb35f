/*
 * Fragment that only inflates a static layout and holds no state; onDestroyView simply defers to
 * the base class.
 */
package com.mirevik.doctorbattery.fastchargingx2.lockscreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirevik.doctorbattery.fastchargingx2.R;

public class UnlockFragmentOne extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unlock_one, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
