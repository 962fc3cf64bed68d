/*
 * Handles the return text in the order dialog. It posts a SetPostShop with oper "DH_ID", qh_yn_id
 * "sipYqh" and the order id read from the dialog, then closes the JcDetail dialog.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.SetPostShop;

import app.util.LogUtil;
import app.util.PrefsUtil;

public class ReturnOrderClickListener implements View.OnClickListener {
    private final ExchangeOrderDialogBody body;

    public ReturnOrderClickListener(ExchangeOrderDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        try {
            SetPostShop setPost = new SetPostShop();
            setPost.oper = "DH_ID";
            setPost.chg_user_id = "" + PrefsUtil.get("user_id", "");
            setPost.vip_id = "" + body.parent.activity.txVipCardId.getText().toString();
            // dh_id comes from the text view, not from the row, so it is whatever the body wrote
            // there; if the row was null, it is the layout's own text.
            setPost.dh_id = ("" + body.dhIdText.getText().toString());
            setPost.qh_yn_id = "sipYqh";
            setPost.mall_id = "" + PrefsUtil.get("mall_id", "");
            body.parent.postPickUp(setPost, true);

            // Closing sits inside the try, so a failure while building or posting leaves the
            // dialog open and only logs the error.
            if (body.parent.activity.getJcDetailDialog() != null && body.parent.activity.getJcDetailDialog().isVisible()) {
                body.parent.activity.getJcDetailDialog().dialogDismiss();
                body.parent.activity.setJcDetailDialog(null);
            }
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }
}
