/*
 * On click, shows the activity's dropdown of SettingDataUtil thresholds below the AI threshold
 * text (code 1), and the picked entry is written into that text view.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.util.SettingDataUtil;

/** AI识别阈值 */
public class AiSbCfPopupListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public AiSbCfPopupListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(dialogBody.aiSbCfText, SettingDataUtil.getInstance().thresholds, 1);
    }
}
