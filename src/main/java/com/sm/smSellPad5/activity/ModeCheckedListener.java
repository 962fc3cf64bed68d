/*
 * Switches the points dialog between its two panels when a radio button is chosen, showing one
 * layout and hiding the other.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.sm.smSellPd.R;

public class ModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final VipJfDialogBody owner;

    public ModeCheckedListener(VipJfDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // rad_dh_sp shows the dh sp panel and hides the dqh panel; unlike the dqh case, this
        // branch starts no load.
        if (checkedId == R.id.rad_dh_sp) {
            VipJfDialogBody.getDhSpLayout(owner).setVisibility(View.VISIBLE);
            VipJfDialogBody.getDqhLayout(owner).setVisibility(View.GONE);
        } else if (checkedId == R.id.rad_dqh) {
            VipJfDialogBody.getDhSpLayout(owner).setVisibility(View.GONE);
            VipJfDialogBody.getDqhLayout(owner).setVisibility(View.VISIBLE);
            // Choosing dqh also calls loadDqhList(true). Any other checked id leaves both panels
            // unchanged.
            VipJfDialogBody.loadDqhList(owner, true);
        }
    }


}
