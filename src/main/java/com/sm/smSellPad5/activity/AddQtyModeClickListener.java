/*
 * Switches the add-product dialog to quantity-entry mode (mode 1), sets autoCalc back to true for
 * keyBoardSet, and moves the highlight background from the price field to the quantity layout.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/** 切换到输入数量模式 */
public class AddQtyModeClickListener implements View.OnClickListener {
    public final AddProductDialogBody owner;

    public AddQtyModeClickListener(AddProductDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.mode = 1;
        owner.autoCalc = true;
        owner.priceView.setBackgroundResource(R.drawable.bg_radio2_e4e7f4_bk);
        owner.numLayout.setBackgroundResource(R.drawable.bg_radio2_ff533c_bk);
    }
}
