package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 类名:CashDialogDismissClickListener
 * 功能:关闭对话框点击事件
 */
public class CashDialogDismissClickListener implements View.OnClickListener {
    private final DialogViewClickListener dialogListener;

    public CashDialogDismissClickListener(DialogViewClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses only a visible tag dialog. Clearing the reference makes later null checks
        // treat it as closed. A hidden dialog is left untouched.
        if (CustomizeRetailUIActivity.getTagDialog(dialogListener.activity) != null && CustomizeRetailUIActivity.getTagDialog(dialogListener.activity).isVisible()) {
            CustomizeRetailUIActivity.getTagDialog(dialogListener.activity).dialogDismiss();
            CustomizeRetailUIActivity.setTagDialog(dialogListener.activity, null);
        }
    }
}
