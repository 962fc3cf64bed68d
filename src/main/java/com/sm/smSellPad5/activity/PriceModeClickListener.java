/*
 * Switches the price-edit dialog to price-entry mode (mode 0), sets autoCalc back to true for
 * keyBoardSet, and moves the highlight background from the quantity layout to the price field.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/** 切换到输入单价模式 */
public class PriceModeClickListener implements View.OnClickListener {
    public final PriceEditDialogBody owner;

    public PriceModeClickListener(PriceEditDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.mode = 0; // 0=输入单价 ,1=输入数量
        owner.autoCalc = true;
        owner.priceView.setBackgroundResource(R.drawable.bg_radio2_ff533c_bk);
        owner.numLayout.setBackgroundResource(R.drawable.bg_radio2_e4e7f4_bk);
    }
}
