/*
 * Passes the xpLx text view, the dataXpLxist array and 1 to the activity's popSetting, using the
 * dialog body for both the view and the resources.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 小票类型弹窗监听器
 */
public class XpLxPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public XpLxPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(
                CustomizeRetailDialogBody.getXpLxText(dialogBody),
                dialogBody.activity.getResources().getStringArray(R.array.dataXpLxist),
                1
        );
    }
}
