/*
 * Closes the AI-data confirm dialog held in rechargeDialog and stores null there; the saved
 * recognition data is left as it was.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 关闭清除AI数据确认 */
public class ConfirmCloseClick implements View.OnClickListener {
    public final ConfirmDialogBody confirmBody;

    public ConfirmCloseClick(ConfirmDialogBody confirmBody) {
        this.confirmBody = confirmBody;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailActivity.getRechargeDialog(confirmBody.dialogBody.activity).dialogDismiss();
        CustomizeRetailActivity.setRechargeDialog(confirmBody.dialogBody.activity, null);
    }
}
