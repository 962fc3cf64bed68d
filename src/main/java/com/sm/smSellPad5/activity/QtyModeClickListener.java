/*
 * Switches the price-edit dialog to quantity-entry mode (mode 1), sets autoCalc back to true for
 * keyBoardSet, and moves the highlight background from the price field to the quantity layout.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/** 切换到输入数量模式 */
public class QtyModeClickListener implements View.OnClickListener {
    public final PriceEditDialogBody owner;

    public QtyModeClickListener(PriceEditDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.mode = 1; // 0=输入单价 ,1=输入数量
        owner.autoCalc = true;
        owner.priceView.setBackgroundResource(R.drawable.bg_radio2_e4e7f4_bk);
        owner.numLayout.setBackgroundResource(R.drawable.bg_radio2_ff533c_bk);
    }
}
