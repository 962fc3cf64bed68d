/*
 * Switches the points dialog between its exchange-products panel and its pending-pickup panel as
 * the radio selection changes, showing one layout and hiding the other. Choosing the
 * pending-pickup panel also reloads its list through loadDqhList. Other ids change nothing.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.sm.smSellPd.R;

public class ModeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{
    private final SelVipActivity.VipJfDialog jfDialog;

    public ModeCheckedChangeListener(SelVipActivity.VipJfDialog jfDialog){
        this.jfDialog=jfDialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Selecting the product panel only toggles visibility and triggers no reload.
            case R.id.rad_dh_sp:
                SelVipActivity.VipJfDialog.getDhSpLayout(jfDialog).setVisibility(View.VISIBLE);
                SelVipActivity.VipJfDialog.getDqhLayout(jfDialog).setVisibility(View.GONE);
                break;
            case R.id.rad_dqh:
                SelVipActivity.VipJfDialog.getDhSpLayout(jfDialog).setVisibility(View.GONE);
                SelVipActivity.VipJfDialog.getDqhLayout(jfDialog).setVisibility(View.VISIBLE);

                SelVipActivity.VipJfDialog.loadDqhList(jfDialog, true);
                break;
        }
    }
}
