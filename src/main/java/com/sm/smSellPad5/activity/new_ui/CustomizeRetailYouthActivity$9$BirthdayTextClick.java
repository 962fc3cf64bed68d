package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 选择生日
 */
public class CustomizeRetailYouthActivity$9$BirthdayTextClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$BirthdayTextClick(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        this$1.this$0.selDateDialog(CustomizeRetailYouthActivity$9.getBirthdayText(this$1));
    }
}
