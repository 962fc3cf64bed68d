/*
 * Does for a ClsPickerPanel what StateListener does for the gys form: it passes the panel's state
 * view and the dataZtist array to fragment.popSetting with flag 1.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

import com.sm.smSellPd.R;

public class ZtStateListener implements View.OnClickListener {

    public final ClsPickerPanel panel;
    public ZtStateListener(ClsPickerPanel panel) {
        this.panel=panel;
    }
    @Override
    public void onClick(View v) {
        panel.fragment.popSetting(ClsPickerPanel.getStateView(panel), panel.fragment.getResources().getStringArray(R.array.dataZtist), 1);
    }
}
