package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * Opens the date dialog, which writes its result into the expiry date text. It matches
 * DateChooseClick.
 */
public class CustomizeRetailYouthActivity$ProEditBody$DatePickClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$ProEditBody this$1;

    public CustomizeRetailYouthActivity$ProEditBody$DatePickClick(CustomizeRetailYouthActivity$ProEditBody body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        this$1.this$0.selDateDialog(CustomizeRetailYouthActivity$ProEditBody.getExpiryDateText(this$1));
    }
}
