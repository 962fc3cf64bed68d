/*
 * Closes the tag dialog on cancel and leaves the tag list and the result view unchanged, so
 * nothing typed is written back.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 类名:CashDialogCancelClickListener
 * 功能:取消事件监听
 */
public class CashDialogCancelClickListener implements View.OnClickListener {
    private final DialogViewClickListener dialogListener;

    public CashDialogCancelClickListener(DialogViewClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        // 关闭对话框
        if (CustomizeRetailUIActivity.getTagDialog(dialogListener.activity) != null && CustomizeRetailUIActivity.getTagDialog(dialogListener.activity).isVisible()) {
            // Dismiss runs only for a visible dialog; the reference is then cleared so that later
            // null checks treat the dialog as gone.
            CustomizeRetailUIActivity.getTagDialog(dialogListener.activity).dialogDismiss();
            CustomizeRetailUIActivity.setTagDialog(dialogListener.activity, null);
        }
    }
}
