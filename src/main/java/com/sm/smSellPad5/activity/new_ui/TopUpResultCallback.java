/*
 * Handles the reply to a points top-up request. Errors show the message. The reply is parsed to
 * VipCzBodyBean, and a non-empty now_jf is written to the panel and activity point fields. If
 * printing is ticked, a receipt is printed with cz_or_tk set from the request's oper. The points
 * input is cleared whenever the reply parses to non-null.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.VipCzBodyBean;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.new_print.PrintReceipt;

public class TopUpResultCallback implements RetrofitUtils.onSussceeOrError {
    private final SelVipNewActivity.JfExchangePanel parent;
    private final Gson gson;
    /**
     * The request this reply answers; only its oper is read.
     */
    private final VipChongBean bean;

    public TopUpResultCallback(SelVipNewActivity.JfExchangePanel parent, Gson gson, VipChongBean bean) {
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
            VipCzBodyBean czBody = gson.fromJson(posBody, VipCzBodyBean.class);
            if (czBody != null) {
                if (czBody.data != null && !TextUtils.isEmpty(czBody.data.now_jf)) {
                    parent.getNowJfView().setText("" + czBody.data.now_jf);
                    parent.activity.txVipJf.setText("" + czBody.data.now_jf);

                    if (parent.getPrintCheckBox().isChecked()) {
                        // Example: oper "ADD" gives cz_or_tk 0, and any other oper gives 1.
                        if (bean.oper.equals("ADD")) {
                            czBody.cz_or_tk = 0;
                        } else {
                            czBody.cz_or_tk = 1;
                        }
                        new PrintReceipt(parent.activity, parent.activity).printJfRecharge(czBody);
                    }
                }

                // This runs even when now_jf is empty, but not when parsing returned null or
                // threw.
                parent.getJfInputView().setText("");
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void ErrorNoNetWork(String msg) {
    }
}
