/*
 * Opens popSetting on the scale port text view, with the ports listed by
 * SettingDataUtil.listPortsByType(1). The list is fetched again on every click rather than kept
 * here.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.util.SettingDataUtil;

/** 电子秤连接端口 */
public class DzcLjDkPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public DzcLjDkPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(CustomizeRetailDialogBody.getDzcLjDkText(dialogBody), SettingDataUtil.getInstance().listPortsByType(1), 1);
    }
}
