/*
 * Opens the sex drop-down for the sex text itself, passing the dataSexist array to popSetting with
 * sexText as the target.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 性别选择按钮的点击监听器（显示下拉菜单）
 */
class SexPickerClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    SexPickerClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.activity.popSetting(dialog.sexText, dialog.activity.getResources().getStringArray(R.array.dataSexist), 1);
    }
}
