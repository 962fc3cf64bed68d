/*
 * Closes the member add/edit dialog held by the activity, if it is showing, and clears the
 * activity's reference to it.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;

/**
 * 关闭新增/修改会员弹窗
 */
class CloseClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    CloseClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.activity.editDialog != null && dialog.activity.editDialog.isVisible()) {
            dialog.activity.editDialog.dismiss();
            // Dropping the reference leaves the activity's editDialog empty for the next
            // showEditDialog call.
            dialog.activity.editDialog = null;
        }
    }
}
