/*
 * Handles the server reply to an activation-code request sent from RenewDialog. On success it
 * shows a confirmation toast and closes the renewal dialog that the activity tracks. On either
 * error path it only shows the message it receives.
 */
package com.sm.smSellPad5.activity.login;

import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

public class ActivateCallback implements RetrofitUtils.onSussceeOrError {

    public final RenewDialog renewDialog;

    public ActivateCallback(RenewDialog renewDialog) {
        this.renewDialog = renewDialog;
    }
    @Override
    public void Success(String result) {
        renewDialog.activity.showTostView(renewDialog.activity.getString(R.string.base_jh_md_cg));
        // Only a dialog that is still showing is dismissed. Its reference on the activity is then
        // set to null so that later lookups find no open dialog.
        if (LoginNewActivity.getRenewDialog(renewDialog.activity) != null && LoginNewActivity.getRenewDialog(renewDialog.activity).isVisible()){
            LoginNewActivity.getRenewDialog(renewDialog.activity).dialogDismiss();
            LoginNewActivity.setRenewDialog(renewDialog.activity, null);
        }
    }

    @Override
    public void ErrorNoNetWork(String msg) {
        renewDialog.activity.showTostView(msg);
    }

    @Override
    public void Error(String msg) {
        renewDialog.activity.showTostView(msg);
    }
}
