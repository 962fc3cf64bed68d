/*
 * Opens the activity's popSetting picker for the dialog body's pwKhEdit field. It offers the
 * choices 1 through 9 and passes 1 as the final argument.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 小票走纸行数 */
public class XpSzPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public XpSzPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(dialogBody.pwKhEdit, new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9"}, 1);
    }
}
