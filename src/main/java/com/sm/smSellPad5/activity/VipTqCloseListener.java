/*
 * Closes the pickup dialog: it takes the activity's detail dialog through
 * SelVipActivity.getDetailDialog, closes it, then sets that reference to null so VipTqPanel's
 * null-or-hidden check lets the next row tap open a new one.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 关闭提取弹窗
 */
public class VipTqCloseListener implements View.OnClickListener {
    private final VipTqBody body;

    public VipTqCloseListener(VipTqBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.panel.vipActivity.closeDialog(SelVipActivity.getDetailDialog(body.panel.vipActivity));
        SelVipActivity.setDetailDialog(body.panel.vipActivity, null);
    }
}
