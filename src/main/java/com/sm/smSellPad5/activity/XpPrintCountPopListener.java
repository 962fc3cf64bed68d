/*
 * Opens the activity's popSetting picker for the dialog body's print-count field dyFsEdit. It
 * offers the choices 1 through 5 and passes 1 as the final argument.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 小票打印份数 */
public class XpPrintCountPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public XpPrintCountPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(dialogBody.dyFsEdit, new String[]{"1", "2", "3", "4", "5"}, 1);
    }
}
