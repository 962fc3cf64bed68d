/*
 * Handles the reply to a points exchange request. It shows the base_dh_cg string first, then
 * parses the reply. When now_jf is present, it prints an exchange receipt if printing is ticked.
 * It then writes the new points and the two-decimal yf_now_money to the panel and the activity.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.VipCzBodyBean;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.new_print.PrintReceipt;
import com.sm.smSellPd.R;

import app.util.NumberUtils;

public class TopUpSuccessCallback implements RetrofitUtils.onSussceeOrError {
    private final SelVipNewActivity.JfExchangePanel parent;
    private final Gson gson;
    /**
     * The request that was posted; its pro_id and pro_name are copied onto the reply's data before
     * printing, because the receipt is printed from the reply.
     */
    private final VipChongBean bean;

    public TopUpSuccessCallback(SelVipNewActivity.JfExchangePanel parent, Gson gson, VipChongBean bean) {
        this.parent = parent;
        this.gson = gson;
        this.bean = bean;
    }

    @Override
    public void Error(String msg) {
        parent.activity.showTostView(msg);
    }

    @Override
    public void Success(String posBody) {
        try {
            // The toast comes before parsing, so it appears even if the reply cannot be parsed.
            parent.activity.showTostView(parent.activity.getString(R.string.base_dh_cg));
            VipCzBodyBean czBody = gson.fromJson(posBody, VipCzBodyBean.class);
            // Only null is rejected here, so an empty now_jf still updates the views, unlike
            // TopUpResultCallback's isEmpty check.
            if (czBody != null && czBody.data != null && czBody.data.now_jf != null) {
                if (parent.getPrintCheckBox().isChecked()) {
                    czBody.data.pro_id = bean.pro_id;
                    czBody.data.pro_name = bean.pro_name;
                    new PrintReceipt(parent.activity, parent.activity).printJfExchange(czBody);
                }

                parent.getNowJfView().setText("" + czBody.data.now_jf);
                parent.activity.txVipJf.setText("" + czBody.data.now_jf);
                parent.activity.txVipYePrice.setText("" + NumberUtils.formatTwoDecimals(czBody.data.yf_now_money));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void ErrorNoNetWork(String msg) {
    }
}
