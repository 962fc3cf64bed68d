/*
 * Opens the same sex drop-down as the sex text does, but from the separate select button, writing
 * the choice into sexText.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 性别选择控件的点击监听器
 */
class SexSelectClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    SexSelectClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.activity.popSetting(dialog.sexText, dialog.activity.getResources().getStringArray(R.array.dataSexist), 1);
    }
}
