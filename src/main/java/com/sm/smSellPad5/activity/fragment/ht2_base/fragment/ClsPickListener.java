/*
 * Opens the fragment's cls chooser for a ClsPickerPanel and passes the panel's cls id and name
 * views so the choice can be written into them; with an empty clsList it shows the noQueryCls
 * toast instead.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

import com.sm.smSellPd.R;

public class ClsPickListener implements View.OnClickListener {

    public final ClsPickerPanel panel;
    public ClsPickListener(ClsPickerPanel panel) {
        this.panel=panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.fragment.clsList.size() > 0) {
            panel.fragment.selClsDloagShow(panel.fragment.clsList, ClsPickerPanel.getClsIdView(panel), ClsPickerPanel.getClsNameView(panel));
        } else {
            panel.fragment.showTostView(panel.fragment.getString(R.string.noQueryCls));
        }
    }
}
