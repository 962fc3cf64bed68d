/*
 * Passes the xxDdTx text view, the dataYSist array and 1 to popSetting. The same array serves the
 * kqCd and spLj listeners, and this text is saved as xx_dd_tx_setting.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * xx_dd_tx 选项弹窗监听器
 */
public class SyYSistPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public SyYSistPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(
                CustomizeRetailDialogBody.getXxDdTxText(dialogBody),
                dialogBody.activity.getResources().getStringArray(R.array.dataYSist),
                1
        );
    }
}
