package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 选择会员分类 (GET_VIP_CLS_INFO, 已加载则直接弹出)
 */
public class CustomizeRetailYouthActivity$9$SelectClsClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$SelectClsClick(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailYouthActivity$9.callLoadClsList(this$1, CustomizeRetailYouthActivity$9.getClsIdText(this$1).getText().toString(),
                CustomizeRetailYouthActivity$9.getClsNameText(this$1), CustomizeRetailYouthActivity$9.getClsIdText(this$1), true);
    }
}
