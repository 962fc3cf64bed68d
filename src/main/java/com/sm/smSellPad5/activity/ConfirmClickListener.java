/*
 * Runs when a payment-result timeout is confirmed. It closes the activity's passwordDialog if one
 * is set, copies the request and third-party ids from the timed-out pay bean onto payBody, marks
 * the order as paying and submits it through submitOrder.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

/** 支付超时确认: 单据按 "支付中" 提交, 之后在单据查询里查询支付结果或人工补单 */
public class ConfirmClickListener implements View.OnClickListener {
    public final DeleteConfirmDialogBody owner;

    public ConfirmClickListener(DeleteConfirmDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (CustomizeRetailActivity.getPasswordDialog(owner.activity) != null) {
            CustomizeRetailActivity.getPasswordDialog(owner.activity).dialogDismiss();
            CustomizeRetailActivity.setPasswordDialog(owner.activity, null);
        }
        owner.activity.payBody.master.req_id = owner.bean.req_id;
        owner.activity.payBody.master.third_ord_id = owner.bean.third_ord_id;
        owner.activity.payBody.master.pay_state = owner.activity.getString(R.string.base_zf_zhong);
        owner.activity.submitOrder(owner.activity.payBody);
    }
}
