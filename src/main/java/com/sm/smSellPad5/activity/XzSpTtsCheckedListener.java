/*
 * When this switch turns on, it also turns on the body's speech switch, reached through
 * getTtsCheck. Turning this switch off leaves the speech switch as it is.
 */
package com.sm.smSellPad5.activity;

import android.widget.CompoundButton;

/** 选商品播报: 开启时同时开启语音播报 */
public class XzSpTtsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomizeRetailDialogBody dialogBody;

    public XzSpTtsCheckedListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CustomizeRetailDialogBody.getTtsCheck(dialogBody).setChecked(true);
        }
    }
}
