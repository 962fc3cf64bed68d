/*
 * Shows the dataSexist string array and writes the tapped entry's display text to the sex view;
 * VipEditSubmitListener converts that text with PayWayHelper.toValueText before sending it.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.app.AlertDialog;

import com.sm.smSellPd.R;

/**
 * 性别选择
 */
public class VipEditSexListener implements View.OnClickListener {
    private final VipEditBody body;

    public VipEditSexListener(VipEditBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        String[] items = body.vipActivity.getResources().getStringArray(R.array.dataSexist);
        new AlertDialog.Builder(body.vipActivity).setItems(items, (d, which) -> body.vipSexView.setText(items[which])).show();
    }
}
