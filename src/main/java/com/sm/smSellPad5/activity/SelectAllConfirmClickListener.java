/*
 * Runs when the pick-up-all prompt is confirmed. It builds a request with oper "QH_ALL" for the
 * member card shown on the activity and sends it with postQh. It then closes the activity's
 * pay-confirm dialog if that dialog is visible and clears it to null. No order id is set, so the
 * request covers the whole card, and exceptions are not caught here.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.SetPostShop;

import app.util.PrefsUtil;

public class SelectAllConfirmClickListener implements View.OnClickListener{
    private final SelectAllDialog selectAllDialog;

    public SelectAllConfirmClickListener(SelectAllDialog selectAllDialog) {
        this.selectAllDialog = selectAllDialog;
    }

    @Override
    public void onClick(View v) {
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "QH_ALL";
        setPostShop.chg_user_id = PrefsUtil.getString("user_id", "") + "";
        setPostShop.vip_id = selectAllDialog.jfDialog.activity.txVipCardId.getText().toString() + "";
        setPostShop.mall_id = PrefsUtil.getString("mall_id", "") + "";
        setPostShop.qh_yn_id = "sipYqh";

        // The dialog is closed right after postQh returns, without checking how the request ended.
        SelVipActivity.VipJfDialog.postQh(selectAllDialog.jfDialog, setPostShop, true);

        if (SelVipActivity.getPayConfirmDialog(selectAllDialog.jfDialog.activity) != null && SelVipActivity.getPayConfirmDialog(selectAllDialog.jfDialog.activity).isVisible()) {
            SelVipActivity.getPayConfirmDialog(selectAllDialog.jfDialog.activity).dialogDismiss();
            SelVipActivity.setPayConfirmDialog(selectAllDialog.jfDialog.activity, null);
        }
    }
}
