/*
 * Asks VipFormBody to fetch an automatic member code for the currently chosen class code and put
 * it into the member id field.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 生成会员编号 (GET_AUTO_CODE, 按所选分类)
 */
public class VipFormSearchVipIdClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormSearchVipIdClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.fetchAutoCode(true, 0, VipFormBody.getClsIdText(body).getText().toString(), VipFormBody.getVipIdEdit(body));
    }
}
