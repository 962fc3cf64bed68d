/*
 * Opens the same member-state drop-down from the separate select button, writing the choice into
 * stateText for submit to convert.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 会员有效性（状态）选择的点击监听器
 */
class VipStateSelectClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    VipStateSelectClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.activity.popSetting(dialog.stateText, dialog.activity.getResources().getStringArray(R.array.dataVipStateList), 1);
    }
}
