/*
 * Clears the activity's aiPaused flag first. Then, only when a pick dialog is stored, it dismisses
 * that dialog and sets the reference to null; with no dialog stored, only the flag changes.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/** 关闭零售设置 */
public class SettingFinishClickListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public SettingFinishClickListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailActivity.setAiPaused(dialogBody.activity, false);
        if (CustomizeRetailActivity.getPickDialog(dialogBody.activity) != null) {
            CustomizeRetailActivity.getPickDialog(dialogBody.activity).dialogDismiss();
            CustomizeRetailActivity.setPickDialog(dialogBody.activity, null);
        }
    }
}
