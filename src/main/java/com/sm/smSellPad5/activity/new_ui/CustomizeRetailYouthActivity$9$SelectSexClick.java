package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * 选择性别
 */
public class CustomizeRetailYouthActivity$9$SelectSexClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$SelectSexClick(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        this$1.this$0.popSetting(CustomizeRetailYouthActivity$9.getSexText(this$1), null,
                this$1.this$0.getResources().getStringArray(R.array.dataVipSexList), null);
    }
}
