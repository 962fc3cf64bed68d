package com.sm.smSellPad5.activity.login;

import android.view.View;

public class PayCloseClickListener implements View.OnClickListener {

    public final PayQrDialog payQrDialog;

    public PayCloseClickListener(PayQrDialog payQrDialog) {
        this.payQrDialog = payQrDialog;
    }
    @Override
    public void onClick(View v) {
    }
}
