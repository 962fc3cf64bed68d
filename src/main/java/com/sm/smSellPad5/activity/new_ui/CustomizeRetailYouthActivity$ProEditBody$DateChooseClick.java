package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * Opens the same date dialog as DatePickClick, which fills the expiry date text.
 */
public class CustomizeRetailYouthActivity$ProEditBody$DateChooseClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$ProEditBody this$1;

    public CustomizeRetailYouthActivity$ProEditBody$DateChooseClick(CustomizeRetailYouthActivity$ProEditBody body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        this$1.this$0.selDateDialog(CustomizeRetailYouthActivity$ProEditBody.getExpiryDateText(this$1));
    }
}
