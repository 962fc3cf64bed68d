/*
 * Closes the add/edit member dialog by passing the dialog held on the activity, fetched through
 * SelVipActivity.getAddVipDialog, to closeDialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 关闭新增/修改会员弹窗
 */
public class VipEditCloseListener implements View.OnClickListener {
    private final VipEditBody body;

    public VipEditCloseListener(VipEditBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.vipActivity.closeDialog(SelVipActivity.getAddVipDialog(body.vipActivity));
    }
}
