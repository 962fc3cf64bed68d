/*
 * Click handler that opens the activity's setting picker for the text view from getKxLjDkText,
 * offering the ports SettingDataUtil lists for type 0, which are fetched again on every click.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.util.SettingDataUtil;

/** 客显连接端口 */
public class KxLjDkPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public KxLjDkPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(CustomizeRetailDialogBody.getKxLjDkText(dialogBody), SettingDataUtil.getInstance().listPortsByType(0), 1);
    }
}
