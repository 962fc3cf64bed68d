/*
 * Dismisses the points dialog held on the activity and clears that stored reference, so the dialog
 * is built anew next time.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final VipJfDialogBody owner;

    public CloseClickListener(VipJfDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CustomizeRetailUIActivity.getVipJfDialog(owner.activity).dismiss();
        CustomizeRetailUIActivity.setVipJfDialog(owner.activity, null);
    }


}
