/*
 * Closes the activity's confirm-pay dialog on click and then sets the activity's progress dialog
 * to null; there is no null check, so the confirm-pay dialog must exist when the click arrives.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 点击后关闭弹窗。
 */
public class DismissClickListener implements View.OnClickListener {

    public final VipJfExchangeHelper host;

    public DismissClickListener(VipJfExchangeHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailYouthActivity.getConfirmPayDialog(host.activity).dialogDismiss();
        CustomizeRetailYouthActivity.setProgressDialog(host.activity, null);
    }
}
