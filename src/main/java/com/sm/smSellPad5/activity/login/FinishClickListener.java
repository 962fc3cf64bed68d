/*
 * Closes the renewal dialog when its close image is tapped. The dialog the activity tracks is
 * dismissed and the activity's reference is set to null; if that reference is already null, the
 * tap does nothing.
 */
package com.sm.smSellPad5.activity.login;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {

    public final RenewDialog renewDialog;

    public FinishClickListener(RenewDialog renewDialog) {
        this.renewDialog = renewDialog;
    }
    @Override
    public void onClick(View v) {
        if (LoginNewActivity.getRenewDialog(renewDialog.activity) != null) {
            LoginNewActivity.getRenewDialog(renewDialog.activity).dialogDismiss();
            LoginNewActivity.setRenewDialog(renewDialog.activity, null);
        }
    }
}
