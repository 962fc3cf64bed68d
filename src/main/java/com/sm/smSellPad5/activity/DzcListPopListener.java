/*
 * Click handler that passes the Dzc name text view, the dataDZCList string array and 1 to the
 * activity's popSetting, reaching all three through the shared dialog body.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 电子秤类型弹窗监听器
 */
public class DzcListPopListener implements View.OnClickListener {
    /**
     * Shared dialog body; its activity field supplies the resources and popSetting.
     */
    public final CustomizeRetailDialogBody dialogBody;

    public DzcListPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(
                CustomizeRetailDialogBody.getDzcNameText(dialogBody),
                dialogBody.activity.getResources().getStringArray(R.array.dataDZCList),
                1
        );
    }
}
