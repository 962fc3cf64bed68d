/*
 * Click handler that opens the activity's setting picker for the text view from getKxBtlText,
 * offering the baud rates held by SettingDataUtil's shared instance.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.util.SettingDataUtil;

/** 客显波特率 */
public class KxBtlPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public KxBtlPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(CustomizeRetailDialogBody.getKxBtlText(dialogBody), SettingDataUtil.getInstance().baudRates, 1);
    }
}
