/*
 * Passes the ljDk text view, the dataXpDkist array and 1 to popSetting. PrintTypeTextWatcher reads
 * that same view to set the port type and the saved device name.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 小票端口弹窗监听器
 */
public class XpDkPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public XpDkPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(
                CustomizeRetailDialogBody.getLjDkText(dialogBody),
                dialogBody.activity.getResources().getStringArray(R.array.dataXpDkist),
                1
        );
    }
}
