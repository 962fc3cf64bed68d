/*
 * Passes the spLj text view, the dataYSist array and 1 to popSetting. SaveAllSettingsListener
 * later stores that view's text under sp_lj_setting.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * sp_lj 选项弹窗监听器
 */
public class ZdYSistPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public ZdYSistPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(
                CustomizeRetailDialogBody.getSpLjText(dialogBody),
                dialogBody.activity.getResources().getStringArray(R.array.dataYSist),
                1
        );
    }
}
