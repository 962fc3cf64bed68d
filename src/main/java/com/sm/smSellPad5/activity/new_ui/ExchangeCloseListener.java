/*
 * Closes the activity's mall dialog when the close image of the exchange detail body is clicked,
 * reaching the activity through the body's host helper.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 关闭兑换详情弹窗的监听器。
 */
public class ExchangeCloseListener implements View.OnClickListener {

    public final ExchangeDetailBodyView body;

    public ExchangeCloseListener(ExchangeDetailBodyView body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        if (CustomizeRetailYouthActivity.getMallDialog(body.host.activity) != null
                && CustomizeRetailYouthActivity.getMallDialog(body.host.activity).isVisible()) {
            CustomizeRetailYouthActivity.getMallDialog(body.host.activity).dialogDismiss();
            // Resetting the reference to null marks the mall dialog as closed for later visibility
            // checks.
            CustomizeRetailYouthActivity.setMallDialog(body.host.activity, null);
        }
    }
}
