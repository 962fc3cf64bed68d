/*
 * Works as the icon for the expiry date: it opens the same date dialog and writes the picked date
 * into the expiry date view.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 选择到期日期
 */
public class VipFormSelectExpiryDateImageClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormSelectExpiryDateImageClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.activity.selDateDialog(VipFormBody.getExpiryDateText(body));
    }
}
