/*
 * Closes the delete confirmation: dismisses the activity's delete dialog if visible and clears the
 * reference, the same action as cancel.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;

/**
 * 关闭删除确认弹窗
 */
class DeleteDialogCloseClickListener implements View.OnClickListener {
    private final DeleteConfirmDialog dialog;

    DeleteDialogCloseClickListener(DeleteConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.activity.deleteDialog != null && dialog.activity.deleteDialog.isVisible()) {
            dialog.activity.deleteDialog.dismiss();
            // Clearing the field leaves showDeleteDialog with no old dialog to compare against
            // when it is next opened.
            dialog.activity.deleteDialog = null;
        }
    }
}
