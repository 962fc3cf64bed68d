/*
 * Click handler that dismisses the activity's price dialog if one is stored, then clears the
 * reference, so a later click does nothing.
 */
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
        if (CustomizeRetailActivity.getPriceDialog(owner.activity) != null) {
            CustomizeRetailActivity.getPriceDialog(owner.activity).dialogDismiss();
            CustomizeRetailActivity.setPriceDialog(owner.activity, null);
        }
    }
}
