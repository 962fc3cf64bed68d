/*
 * Opens popSetting on fpZtSizeText with SettingDataUtil's sizeOptions as the choices. Unlike the
 * width picker, the list comes from the shared singleton.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.util.SettingDataUtil;

/** 副屏字体大小 */
public class FpZtSizePopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public FpZtSizePopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(dialogBody.fpZtSizeText, SettingDataUtil.getInstance().sizeOptions, 1);
    }
}
