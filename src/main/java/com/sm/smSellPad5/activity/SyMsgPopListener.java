/*
 * Passes the syMs text view, the dataSyMsist array and 1 to the activity's popSetting.
 * SaveAllSettingsListener later stores that view's text under sy_ms_setting.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 收银模式弹窗监听器
 */
public class SyMsgPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public SyMsgPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(
                CustomizeRetailDialogBody.getSyMsText(dialogBody),
                dialogBody.activity.getResources().getStringArray(R.array.dataSyMsist),
                1
        );
    }
}
