/*
 * Does the same as tapping the class name: it passes the current class code and the class name and
 * code views to the shared class loader in VipFormBody.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 选择会员分类 (GET_VIP_CLS_INFO, 已加载则直接弹出)
 */
public class VipFormSelectClsClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormSelectClsClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        VipFormBody.callLoadClsList(body, VipFormBody.getClsIdText(body).getText().toString(),
                VipFormBody.getClsNameText(body), VipFormBody.getClsIdText(body), true);
    }
}
