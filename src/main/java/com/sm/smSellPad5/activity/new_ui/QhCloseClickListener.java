/*
 * Closes and clears the activity's tost dialog from the switch-all dialog's cancel button without
 * posting anything; a missing or hidden dialog is left alone.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

public class QhCloseClickListener implements View.OnClickListener {
    private final SwitchAllDialogBody body;

    public QhCloseClickListener(SwitchAllDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        if (body.parent.activity.getTostDialog() != null && body.parent.activity.getTostDialog().isVisible()) {
            body.parent.activity.getTostDialog().dialogDismiss();
            body.parent.activity.setTostDialog(null);
        }
    }
}
