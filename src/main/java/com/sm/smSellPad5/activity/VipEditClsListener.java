/*
 * Passes the current class ID and both class views to loadClsDialog; card-number generation and
 * submit both stop while that ID view stays empty.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 卡类别: 分类选择弹窗
 */
public class VipEditClsListener implements View.OnClickListener {
    private final VipEditBody body;

    public VipEditClsListener(VipEditBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.vipActivity.loadClsDialog(body.vipClsIdView.getText().toString(), body.vipClsView, body.vipClsIdView, true);
    }
}
