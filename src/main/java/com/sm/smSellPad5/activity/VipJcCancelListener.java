/*
 * Closes the deposit dialog by passing the dialog held on the activity, fetched through
 * SelVipActivity.getVipJcDialog, to closeDialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 取消: 关闭寄存弹窗
 */
public class VipJcCancelListener implements View.OnClickListener {
    private final VipJcBody body;

    public VipJcCancelListener(VipJcBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.vipActivity.closeDialog(SelVipActivity.getVipJcDialog(body.vipActivity));
    }
}
