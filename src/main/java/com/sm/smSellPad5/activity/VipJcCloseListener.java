/*
 * Closes the deposit dialog by handing the dialog from SelVipActivity.getVipJcDialog to the
 * activity's closeDialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 关闭寄存弹窗
 */
public class VipJcCloseListener implements View.OnClickListener {
    private final VipJcBody body;

    public VipJcCloseListener(VipJcBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.vipActivity.closeDialog(SelVipActivity.getVipJcDialog(body.vipActivity));
    }
}
