/*
 * Switches RenewDialog to the renewal-package panel by showing renewLayout and hiding
 * activateLayout; UnpaidClickListener does the reverse.
 */
package com.sm.smSellPad5.activity.login;

import android.view.View;

public class AllOrderClickListener implements View.OnClickListener {

    public final RenewDialog renewDialog;

    public AllOrderClickListener(RenewDialog renewDialog) {
        this.renewDialog = renewDialog;
    }
    @Override
    public void onClick(View v) {
        RenewDialog.getRenewLayout(renewDialog).setVisibility(View.VISIBLE);
        RenewDialog.getActivateLayout(renewDialog).setVisibility(View.GONE);
    }
}
