/*
 * Handles the confirm button of the exchange-confirmation dialog. It builds a VipChongBean from
 * the product at the body's position, the stored mall and user ids, the card id shown on the
 * activity and the memo text, and passes it to the panel's postJfExchange with true. It then
 * closes the activity's payment-type dialog and clears the activity's reference to it.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.VipChongBean;

import app.util.PrefsUtil;

public class ConfirmExchangeClickListener implements View.OnClickListener {
    private final ExchangeConfirmDialogBody body;

    public ConfirmExchangeClickListener(ExchangeConfirmDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        try {
            VipChongBean chongBean = new VipChongBean();
            // The "" + prefix turns each value into a String, so a null pro_id or pro_name becomes
            // the text "null" rather than a null field.
            chongBean.pro_id = "" + body.parent.productBean.data.get(body.position).pro_id;
            chongBean.pro_name = "" + body.parent.productBean.data.get(body.position).pro_name;
            chongBean.mall_id = "" + PrefsUtil.get("mall_id", "");
            chongBean.vip_id = "" + body.parent.activity.txVipCardId.getText().toString();
            chongBean.chg_user_id = "" + PrefsUtil.get("user_id", "");
            chongBean.de_memo = body.parent.getMemoView().getText().toString();
            body.parent.postJfExchange(chongBean, true);
        } catch (Exception ignored) {
        }

        // This check sits after the try block, so the dialog closes even when building or posting
        // the request threw. Clearing the reference makes later null checks treat the dialog as
        // gone.
        if (body.parent.activity.getZfTypeDialog() != null && body.parent.activity.getZfTypeDialog().isVisible()) {
            body.parent.activity.getZfTypeDialog().dialogDismiss();
            body.parent.activity.setZfTypeDialog(null);
        }
    }
}
