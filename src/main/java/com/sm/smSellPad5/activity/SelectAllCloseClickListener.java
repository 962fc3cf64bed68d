/*
 * Same steps as the cancel listener: it closes the activity's pay-confirm dialog through
 * dialog.jfDialog.activity, then resets the stored dialog to null.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 关闭全部取货确认弹窗
 */
public class SelectAllCloseClickListener implements View.OnClickListener {
    private final SelectAllDialog dialog;

    public SelectAllCloseClickListener(SelectAllDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.jfDialog.activity.closeDialog(SelVipActivity.getPayConfirmDialog(dialog.jfDialog.activity));
        SelVipActivity.setPayConfirmDialog(dialog.jfDialog.activity, null);
    }
}
