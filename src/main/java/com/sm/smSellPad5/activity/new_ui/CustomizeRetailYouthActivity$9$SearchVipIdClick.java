package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 生成会员编号 (GET_AUTO_CODE, 按所选分类)
 */
public class CustomizeRetailYouthActivity$9$SearchVipIdClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$SearchVipIdClick(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        this$1.fetchAutoCode(true, 0, CustomizeRetailYouthActivity$9.getClsIdText(this$1).getText().toString(), CustomizeRetailYouthActivity$9.getVipIdEdit(this$1));
    }
}
