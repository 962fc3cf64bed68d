/*
 * Opens the activity's popSetting picker on the scale baud-rate text view, with SettingDataUtil's
 * baudRates as the choices. The trailing 1 is passed through unchanged.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.util.SettingDataUtil;

/** 电子秤波特率 */
public class DzcBtlPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public DzcBtlPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(CustomizeRetailDialogBody.getDzcBtlText(dialogBody), SettingDataUtil.getInstance().baudRates, 1);
    }
}
