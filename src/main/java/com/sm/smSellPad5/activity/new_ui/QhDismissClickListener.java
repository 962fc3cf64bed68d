/*
 * Closes and clears the activity's tost dialog from the switch-all dialog's close icon; its body
 * matches the cancel listener's, so both controls end the dialog the same way.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

public class QhDismissClickListener implements View.OnClickListener {
    private final SwitchAllDialogBody body;

    public QhDismissClickListener(SwitchAllDialogBody body) {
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
