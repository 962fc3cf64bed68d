/*
 * Acts on the member id field. When the field is empty, an automatic code is fetched for the
 * chosen class. Otherwise the typed id is looked up to check whether it already exists.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.text.TextUtils;
import android.view.View;

/**
 * 编号为空时生成会员编号 (GET_AUTO_CODE), 否则查该编号是否已被占用 (GET_VIP_INFO)
 */
public class VipFormSearchVipIdTextClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormSearchVipIdTextClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        String vipId = VipFormBody.getVipIdEdit(body).getText().toString();
        if (TextUtils.isEmpty(vipId)) {
            body.fetchAutoCode(true, 0, VipFormBody.getClsIdText(body).getText().toString(), VipFormBody.getVipIdEdit(body));
        } else {
            VipFormBody.callSearchVipInfo(body, vipId, vipId, true);
        }
    }
}
