/*
 * Handles the close image of the same member dialog as CancelClickListener and behaves the same
 * way: dismiss, then drop the activity's reference.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 关闭按钮：关闭确认弹窗。
 */
public class CloseClickListener implements View.OnClickListener {

    public final ReturnAllBodyView body;

    public CloseClickListener(ReturnAllBodyView body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // A null or hidden dialog is left alone, so clicking twice is harmless.
        if (CustomizeRetailYouthActivity.getMemberDialog(body.host.activity) != null
                && CustomizeRetailYouthActivity.getMemberDialog(body.host.activity).isVisible()) {
            CustomizeRetailYouthActivity.getMemberDialog(body.host.activity).dialogDismiss();
            CustomizeRetailYouthActivity.setMemberDialog(body.host.activity, null);
        }
    }
}
