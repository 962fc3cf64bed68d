/*
 * Handles the answer to a refund request and shows failures in the refund dialog. A success answer
 * is parsed into SmSkSuccessBodyBean and stored on the activity. A finished refund records the
 * refund order id and calls finishRefund, a REFUNDING answer schedules a RefundRetryTimer, and any
 * other answer shows its msg. The fields are package-visible so that RefundRetryTimer can reach
 * the activity and payBean.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.SmSkSuccessBodyBean;
import com.sm.smSellPad5.bean.payBean.PayPostBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

public class RefundCallback implements RetrofitUtils.onSussceeOrError {
    final CustomizeRetailUIActivity activity;
    final Gson gson;
    final PayPostBean payBean;

    public RefundCallback(CustomizeRetailUIActivity activity, Gson gson, PayPostBean payBean) {
        this.activity = activity;
        this.gson = gson;
        this.payBean = payBean;
    }

    @Override
    public void Error(String body) {
        // Error text is shown only while the refund dialog is visible; the footer is hidden so the
        // message takes its place.
        if (CustomizeRetailUIActivity.getRefundDialog(activity) != null && CustomizeRetailUIActivity.getRefundDialog(activity).isVisible()) {
            CustomizeRetailUIActivity.getTotalTextView(activity).setText("" + body);
            CustomizeRetailUIActivity.getFooterLayout(activity).setVisibility(View.GONE);
            CustomizeRetailUIActivity.getTotalTextView(activity).setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void ErrorNoNetWork(String msg) {
        // Same display path as Error, used for the no-network message.
        if (CustomizeRetailUIActivity.getRefundDialog(activity) != null && CustomizeRetailUIActivity.getRefundDialog(activity).isVisible()) {
            CustomizeRetailUIActivity.getTotalTextView(activity).setText("" + msg);
            CustomizeRetailUIActivity.getFooterLayout(activity).setVisibility(View.GONE);
            CustomizeRetailUIActivity.getTotalTextView(activity).setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void Success(String body) {
        // Unparsable JSON, or a null result or msg, throws here, and the catch ends the handler
        // without changing the screen.
        try {
            CustomizeRetailUIActivity.setSuccessBody(activity, gson.fromJson(body, SmSkSuccessBodyBean.class));
            // Only the literal "sucess" counts as done; the change amount is set to "1" before
            // finishRefund is called with the base_sm label.
            if (CustomizeRetailUIActivity.getSuccessBody(activity).result.equals("sucess")) {
                CustomizeRetailUIActivity.setOrderId(activity, "" + CustomizeRetailUIActivity.getSuccessBody(activity).refund_ord_id);
                CustomizeRetailUIActivity.setChangeAmount(activity, "1");
                CustomizeRetailUIActivity.finishRefund(activity, "", activity.getString(R.string.base_sm), "", null);
            } else {
                if (CustomizeRetailUIActivity.getSuccessBody(activity).msg.equals("REFUNDING")) {
                    // The timer is kept on the activity; when it ends, RefundRetryTimer bumps the
                    // retry count and resends the same payBean.
                    CustomizeRetailUIActivity.setRefundTimer(activity, new RefundRetryTimer(RefundCallback.this, 1000, 1000).start());
                } else {
                    if (CustomizeRetailUIActivity.getRefundDialog(activity) != null && CustomizeRetailUIActivity.getRefundDialog(activity).isVisible()) {
                        CustomizeRetailUIActivity.getTotalTextView(activity).setText("" + CustomizeRetailUIActivity.getSuccessBody(activity).msg);
                        CustomizeRetailUIActivity.getFooterLayout(activity).setVisibility(View.GONE);
                        CustomizeRetailUIActivity.getTotalTextView(activity).setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
