/*
 * Opens the activity's product picker, handing it the product ID, product name and unit views from
 * the deposit form.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 搜索商品: 本地商品选择弹窗, 选中后填入商品 ID/名称/单位
 */
public class VipJcSelProListener implements View.OnClickListener {
    private final VipJcBody body;

    public VipJcSelProListener(VipJcBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.vipActivity.selProSpDloagShow(body.proIdView, body.shopNameView, body.unitEdit);
    }
}
