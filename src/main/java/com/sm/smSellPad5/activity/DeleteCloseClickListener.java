/*
 * Handles the close icon. If the owner's activity holds a password dialog, it dismisses that
 * dialog. Otherwise the click is a no-op.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 关闭支付超时确认 */
public class DeleteCloseClickListener implements View.OnClickListener {
    public final DeleteConfirmDialogBody owner;

    public DeleteCloseClickListener(DeleteConfirmDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (CustomizeRetailActivity.getPasswordDialog(owner.activity) != null) {
            CustomizeRetailActivity.getPasswordDialog(owner.activity).dialogDismiss();
            // Clearing the reference keeps a second click from dismissing a dialog that is already
            // gone.
            CustomizeRetailActivity.setPasswordDialog(owner.activity, null);
        }
    }
}
