/*
 * Opens the member-state drop-down for the state text itself, passing dataVipStateList to
 * popSetting with stateText as the target.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 会员状态选择按钮的点击监听器（显示下拉菜单）
 */
class VipStatePickerClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    VipStatePickerClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.activity.popSetting(dialog.stateText, dialog.activity.getResources().getStringArray(R.array.dataVipStateList), 1);
    }
}
