/*
 * Passes the kqCd text view, the dataYSist array and 1 to popSetting. SaveAllSettingsListener
 * stores that text and starts the kitchen thread only when it equals R.string.yes.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * kq_cd 选项弹窗监听器
 */
public class QdYSistPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public QdYSistPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(
                CustomizeRetailDialogBody.getKqCdText(dialogBody),
                dialogBody.activity.getResources().getStringArray(R.array.dataYSist),
                1
        );
    }
}
