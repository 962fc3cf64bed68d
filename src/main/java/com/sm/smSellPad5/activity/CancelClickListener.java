/*
 * Closes the QH_ALL confirm dialog stored on the activity when its cancel text is tapped, and
 * sends nothing.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final CancelConfirmHolder holder;

    public CancelClickListener(CancelConfirmHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (CustomizeRetailUIActivity.getQhAllDialog(holder.owner.activity) != null) {
            if (CustomizeRetailUIActivity.getQhAllDialog(holder.owner.activity).isVisible()) {
                CustomizeRetailUIActivity.getQhAllDialog(holder.owner.activity).dismiss();
                // Clearing the stored reference after dismiss makes later null checks treat the
                // dialog as gone.
                CustomizeRetailUIActivity.setQhAllDialog(holder.owner.activity, null);
            }
        }
    }
}
