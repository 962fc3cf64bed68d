/*
 * Offers a fixed set of widths, 300 to 500 in steps of 50, through popSetting for fpQdWithText.
 * The choices are passed as strings.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 副屏购物车宽度 */
public class FpQdWithPopListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public FpQdWithPopListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(dialogBody.fpQdWithText, new String[]{"300", "350", "400", "450", "500"}, 1);
    }
}
