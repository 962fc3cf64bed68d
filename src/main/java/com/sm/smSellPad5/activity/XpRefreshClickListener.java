/*
 * Passes a click straight to the dialog body's setXpSetting, so all the work happens in that
 * method. The listener keeps no state besides the body.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 小票设置: 保存并刷新预览 */
public class XpRefreshClickListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public XpRefreshClickListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.setXpSetting();
    }
}
