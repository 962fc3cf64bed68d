package com.sm.smSellPad5.activity;

import android.widget.CompoundButton;

/**
 * Turning on face membership (iotVipFaceCheck) fetches the member card template; TemplateIdCallback
 * keeps the check only when the ids were saved.
 */
public class EnableFaceCallback implements CompoundButton.OnCheckedChangeListener {
    public final CustomizeRetailDialogBody dialogBody;

    public EnableFaceCallback(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dialogBody.getTemplateId(true);
        }
    }
}
