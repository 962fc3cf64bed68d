/*
 * Ties the enabled state of the getTtsPlayerText view to the switch: checking enables it and
 * unchecking disables it, without changing its content.
 */
package com.sm.smSellPad5.activity;

import android.widget.CompoundButton;

/** 语音播报: 关闭时不能选播报内容 */
public class TtsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomizeRetailDialogBody dialogBody;

    public TtsCheckedListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CustomizeRetailDialogBody.getTtsPlayerText(dialogBody).setEnabled(isChecked);
    }
}
