/*
 * Closes the QH_ALL confirm dialog from its close icon, the same way the cancel text does, without
 * sending anything.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    public final CancelConfirmHolder holder;

    public FinishClickListener(CancelConfirmHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when no dialog is stored or when it is no longer visible.
        if (CustomizeRetailUIActivity.getQhAllDialog(holder.owner.activity) != null) {
            if (CustomizeRetailUIActivity.getQhAllDialog(holder.owner.activity).isVisible()) {
                CustomizeRetailUIActivity.getQhAllDialog(holder.owner.activity).dismiss();
                CustomizeRetailUIActivity.setQhAllDialog(holder.owner.activity, null);
            }
        }
    }
}
