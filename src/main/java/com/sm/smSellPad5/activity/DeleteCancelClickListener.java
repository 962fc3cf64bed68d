/*
 * Handles the cancel button. If the owner's activity holds a password dialog, it dismisses that
 * dialog. If no dialog is stored, the click does nothing.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 支付超时确认: 取消, 单据留在购物车 */
public class DeleteCancelClickListener implements View.OnClickListener {
    public final DeleteConfirmDialogBody owner;

    public DeleteCancelClickListener(DeleteConfirmDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (CustomizeRetailActivity.getPasswordDialog(owner.activity) != null) {
            CustomizeRetailActivity.getPasswordDialog(owner.activity).dialogDismiss();
            // The stored reference is cleared so that later null checks treat the dialog as gone.
            CustomizeRetailActivity.setPasswordDialog(owner.activity, null);
        }
    }
}
