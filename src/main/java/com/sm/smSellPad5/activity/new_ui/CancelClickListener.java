/*
 * Closes the activity's member dialog when the cancel text is clicked, through the
 * ReturnAllBodyView that owns the host helper and activity.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 取消按钮：关闭确认弹窗。
 */
public class CancelClickListener implements View.OnClickListener {

    public final ReturnAllBodyView body;

    public CancelClickListener(ReturnAllBodyView body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // Only acts when the dialog exists and is visible, so a repeated click after it closed
        // does nothing.
        if (CustomizeRetailYouthActivity.getMemberDialog(body.host.activity) != null
                && CustomizeRetailYouthActivity.getMemberDialog(body.host.activity).isVisible()) {
            CustomizeRetailYouthActivity.getMemberDialog(body.host.activity).dialogDismiss();
            // Clearing the stored reference lets later null checks treat the member dialog as
            // gone.
            CustomizeRetailYouthActivity.setMemberDialog(body.host.activity, null);
        }
    }
}
