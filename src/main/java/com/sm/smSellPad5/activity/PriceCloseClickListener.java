package com.sm.smSellPad5.activity;

import android.view.View;

/** 关闭改价弹窗 */
public class PriceCloseClickListener implements View.OnClickListener {
    public final PriceEditDialogBody owner;

    public PriceCloseClickListener(PriceEditDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (CustomizeRetailActivity.getPayDialog3(owner.activity) != null) {
            CustomizeRetailActivity.getPayDialog3(owner.activity).dialogDismiss();
            CustomizeRetailActivity.setPayDialog2(owner.activity, null);
        }
    }
}
