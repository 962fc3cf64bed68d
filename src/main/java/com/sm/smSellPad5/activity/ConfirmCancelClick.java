/*
 * Dismisses the dialog held in the activity's rechargeDialog field and then stores null there,
 * leaving the saved AI recognition data untouched.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 取消清除AI数据 */
public class ConfirmCancelClick implements View.OnClickListener {
    public final ConfirmDialogBody confirmBody;

    public ConfirmCancelClick(ConfirmDialogBody confirmBody) {
        this.confirmBody = confirmBody;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailActivity.getRechargeDialog(confirmBody.dialogBody.activity).dialogDismiss();
        CustomizeRetailActivity.setRechargeDialog(confirmBody.dialogBody.activity, null);
    }
}
