/*
 * Shows the dataVipStateList array and writes the tapped entry's display text to the card-state
 * view; VipEditSubmitListener converts it with PayWayHelper.toValueText into the state it sends.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.app.AlertDialog;

import com.sm.smSellPd.R;

/**
 * 卡状态选择
 */
public class VipEditSelStateListener implements View.OnClickListener {
    private final VipEditBody body;

    public VipEditSelStateListener(VipEditBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        String[] items = body.vipActivity.getResources().getStringArray(R.array.dataVipStateList);
        new AlertDialog.Builder(body.vipActivity).setItems(items, (d, which) -> body.dqZtView.setText(items[which])).show();
    }
}
