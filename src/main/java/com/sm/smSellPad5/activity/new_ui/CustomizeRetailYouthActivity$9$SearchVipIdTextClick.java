package com.sm.smSellPad5.activity.new_ui;

import android.text.TextUtils;
import android.view.View;

/**
 * 编号为空时生成会员编号 (GET_AUTO_CODE), 否则查该编号是否已被占用 (GET_VIP_INFO)
 */
public class CustomizeRetailYouthActivity$9$SearchVipIdTextClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$SearchVipIdTextClick(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        String vipId = CustomizeRetailYouthActivity$9.getVipIdEdit(this$1).getText().toString();
        if (TextUtils.isEmpty(vipId)) {
            this$1.fetchAutoCode(true, 0, CustomizeRetailYouthActivity$9.getClsIdText(this$1).getText().toString(), CustomizeRetailYouthActivity$9.getVipIdEdit(this$1));
        } else {
            CustomizeRetailYouthActivity$9.callSearchVipInfo(this$1, vipId, vipId, true);
        }
    }
}
