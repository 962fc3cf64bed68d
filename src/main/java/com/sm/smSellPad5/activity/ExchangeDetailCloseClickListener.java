/*
 * Closes the activity's exchange detail dialog through closeDialog, reaching the activity via
 * jfDialog. It then nulls the stored reference so later getXmDialog checks find nothing.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 关闭兑换单详情弹窗
 */
public class ExchangeDetailCloseClickListener implements View.OnClickListener {
    private final ExchangeDetailDialog dialog;

    public ExchangeDetailCloseClickListener(ExchangeDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.jfDialog.activity.closeDialog(SelVipActivity.getXmDialog(dialog.jfDialog.activity));
        SelVipActivity.setXmDialog(dialog.jfDialog.activity, null);
    }
}
