/*
 * Opens the activity's popSetting picker for the text view returned by getSxtIdText. It offers the
 * list from SettingDataUtil.getIndexList and passes 1 as the last argument.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.util.SettingDataUtil;

/** 摄像头编号 */
public class SxtIdPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public SxtIdPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(CustomizeRetailDialogBody.getSxtIdText(dialogBody), SettingDataUtil.getIndexList(), 1);
    }
}
