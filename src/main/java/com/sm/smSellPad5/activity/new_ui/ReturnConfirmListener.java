/*
 * Sends a SetPostShop request with oper "DH_ID" for the exchange shown in the detail dialog, then
 * closes the mall dialog; it is attached by ExchangeDetailBodyView.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.SetPostShop;

import app.util.LogUtil;
import app.util.PrefsUtil;

/**
 * 详情弹窗的确认按钮：按兑换单号提交请求，然后关闭弹窗。
 */
public class ReturnConfirmListener implements View.OnClickListener {

    public final ExchangeDetailBodyView body;

    public ReturnConfirmListener(ExchangeDetailBodyView body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        try {
            SetPostShop setPostShop = new SetPostShop();
            setPostShop.oper = "DH_ID";
            setPostShop.chg_user_id = "" + PrefsUtil.f("user_id", "");
            setPostShop.vip_id = "" + body.host.activity.txVipCardId.getText().toString();
            // The exchange id is read from the displayed text view, so it matches what the user
            // saw, including "null" when the item had none.
            setPostShop.dh_id = "" + ExchangeDetailBodyView.getDhIdText(body).getText().toString();
            setPostShop.qh_yn_id = "sipYqh";
            setPostShop.mall_id = "" + PrefsUtil.f("mall_id", "");
            // The final argument true is passed on to postShopChange as given.
            VipJfExchangeHelper.postShopChange(body.host, setPostShop, true);
            // The dismiss is inside the try, so when building or posting throws, the dialog stays
            // open and only a log line is written.
            if (CustomizeRetailYouthActivity.getMallDialog(body.host.activity) != null
                    && CustomizeRetailYouthActivity.getMallDialog(body.host.activity).isVisible()) {
                CustomizeRetailYouthActivity.getMallDialog(body.host.activity).dialogDismiss();
                CustomizeRetailYouthActivity.setMallDialog(body.host.activity, null);
            }
        } catch (Exception e) {
            LogUtil.c("错误:" + e);
        }
    }
}
