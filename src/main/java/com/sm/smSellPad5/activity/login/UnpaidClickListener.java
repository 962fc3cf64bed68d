/*
 * Switches RenewDialog to the activation-code panel by hiding renewLayout and showing
 * activateLayout, the reverse of AllOrderClickListener.
 */
package com.sm.smSellPad5.activity.login;

import android.view.View;

public class UnpaidClickListener implements View.OnClickListener {

    public final RenewDialog renewDialog;

    public UnpaidClickListener(RenewDialog renewDialog) {
        this.renewDialog = renewDialog;
    }
    @Override
    public void onClick(View v) {
        RenewDialog.getRenewLayout(renewDialog).setVisibility(View.GONE);
        RenewDialog.getActivateLayout(renewDialog).setVisibility(View.VISIBLE);
    }
}
