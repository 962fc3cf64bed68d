package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 选择到期日期
 */
public class CustomizeRetailYouthActivity$9$ExpiryDateTextClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$ExpiryDateTextClick(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        this$1.this$0.selDateDialog(CustomizeRetailYouthActivity$9.getExpiryDateText(this$1));
    }
}
