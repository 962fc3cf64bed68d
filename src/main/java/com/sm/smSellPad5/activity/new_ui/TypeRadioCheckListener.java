/*
 * Switches the panel between its Dh and Dqh layouts when the radio selection changes. rad_dh_sp
 * shows the Dh layout and the print checkbox. rad_dqh shows the Dqh layout, hides the checkbox
 * while keeping its space, and reloads the Dqh list. Any other id changes nothing.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;
import android.widget.RadioGroup;

import com.sm.smSellPd.R;

public class TypeRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final SelVipNewActivity.JfExchangePanel parent;

    public TypeRadioCheckListener(SelVipNewActivity.JfExchangePanel parent) {
        this.parent = parent;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rad_dh_sp) {
            parent.getDhLayout().setVisibility(View.VISIBLE);
            parent.getDqhLayout().setVisibility(View.GONE);
            parent.getPrintCheckBox().setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rad_dqh) {
            parent.getDhLayout().setVisibility(View.GONE);
            parent.getDqhLayout().setVisibility(View.VISIBLE);
            parent.getPrintCheckBox().setVisibility(View.INVISIBLE);
            parent.loadDqhList(true);
        }
    }
}
