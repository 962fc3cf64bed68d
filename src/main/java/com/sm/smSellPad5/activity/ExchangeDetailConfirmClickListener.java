package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.SetPostShop;

import app.util.PrefsUtil;
import app.util.LogUtil;

/**
 * Sends a single DH_ID request for the order shown in the detail dialog.
 */
public class ExchangeDetailConfirmClickListener implements View.OnClickListener {
    private final ExchangeDetailDialog e;

    public ExchangeDetailConfirmClickListener(ExchangeDetailDialog e) {
        this.e = e;
    }

    @Override
    public void onClick(View v) {
        try {
            SetPostShop postShop = new SetPostShop();
            postShop.oper = "DH_ID";
            postShop.chg_user_id = "" + PrefsUtil.getString("user_id", "");
            postShop.vip_id = "" + e.jfDialog.activity.txVipCardId.getText().toString();
            // This reads the dh_id that onCreateBodyView wrote into the text view, not the entity
            // itself.
            postShop.dh_id = "" + ExchangeDetailDialog.getDdDhIdText(e).getText().toString();
            postShop.qh_yn_id = "sipYqh";
            postShop.mall_id = "" + PrefsUtil.getString("mall_id", "");

            SelVipActivity.VipJfDialog.postQh(e.jfDialog, postShop, true);

            // The detail dialog is dismissed and its reference cleared right after postQh returns.
            if (SelVipActivity.getXmDialog(e.jfDialog.activity) != null && SelVipActivity.getXmDialog(e.jfDialog.activity).isVisible()) {
                SelVipActivity.getXmDialog(e.jfDialog.activity).dialogDismiss();
                SelVipActivity.setXmDialog(e.jfDialog.activity, null);
            }
        } catch (Exception exception) {
            // Any exception is only logged, so the dialog stays open.
            LogUtil.print("错误:" + exception);
        }
    }
}
