/*
 * When a product in the points dialog's exchange list is tapped, this builds an exchange request
 * and sends it with postJfDh. The request combines the product at that position in jfSpBody.data
 * with the member, mall, user and memo values.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;
import app.util.PrefsUtil;

public class VipChongItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final SelVipActivity.VipJfDialog jfDialog;

    public VipChongItemClickListener(SelVipActivity.VipJfDialog jfDialog) {
        this.jfDialog = jfDialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            VipChongBean vipChongBean = new VipChongBean();
            // The position indexes jfSpBody.data directly, so adapter rows must line up with that
            // list. A stale position or missing body throws, and the catch logs it and shows an
            // exchange error toast.
            vipChongBean.pro_id = "" + jfDialog.jfSpBody.data.get(position).pro_id;
            vipChongBean.pro_name = "" + jfDialog.jfSpBody.data.get(position).pro_name;
            vipChongBean.mall_id = "" + PrefsUtil.getString("mall_id", "");
            vipChongBean.vip_id = "" + jfDialog.activity.txVipCardId.getText().toString();
            vipChongBean.chg_user_id = "" + PrefsUtil.getString("user_id", "");
            // The memo is sent as de_memo, unlike the plain points change, which sends it as
            // user_memo.
            vipChongBean.de_memo = "" + SelVipActivity.VipJfDialog.getMemoEdit(jfDialog).getText().toString();

            SelVipActivity.VipJfDialog.postJfDh(jfDialog, vipChongBean, true);
        } catch (Exception e) {
            LogUtil.print("结果:" + e);
            jfDialog.activity.showTostView(jfDialog.activity.getString(R.string.base_dh_rc_cc));

        }
    }
}
