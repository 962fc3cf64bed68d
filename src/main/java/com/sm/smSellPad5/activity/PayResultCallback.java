/*
 * Handles the server's reply to a payment-result query. A "sucess" result fills the activity's
 * success body with the pay details and submits a settlement bean. A "PAYING" reply queries again
 * at once for low counts, waits 3 s for middle counts and hands off to pollPayTimeout at 30 or
 * more. Any other reply shows the server message. Network errors show a retry prompt and schedule
 * one delayed re-query. All timers share the activity's single pay-timer slot, the old one is
 * cancelled before a new one is stored, and each re-query runs only while the pay dialog is
 * showing.
 */
package com.sm.smSellPad5.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.google.gson.Gson;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.bodyBean.SmSkSuccessBodyBean;
import com.sm.smSellPad5.bean.bodyBean.SmYjzPostBean;
import com.sm.smSellPad5.bean.payBean.PayPostBean;
import com.sm.smSellPad5.bean.postBean.JzBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.CodeValidator;

class PayResultCallback implements RetrofitUtils.onSussceeOrError {
    /**
     * This activity owns the dialog, timer slot, query count and success body that the handlers
     * read and write, and the retry timers reach it through this field.
     */
    final CustomizeRetailUIActivity activity;
    final Gson gson;
    /**
     * The order body and query request are kept so that the retry timers can send the same query
     * again.
     */
    final JzBodyBean jzBodyItem;
    final PayPostBean payPostBean;

    PayResultCallback(CustomizeRetailUIActivity activity, Gson gson, JzBodyBean jzBodyItem, PayPostBean payPostBean) {
        this.activity = activity;
        this.gson = gson;
        this.jzBodyItem = jzBodyItem;
        this.payPostBean = payPostBean;
    }

    @Override
    public void Error(String Msg) {
        try {
            // Cancel the pay timer and clear it before scheduling a retry.
            if (activity.getPayTimer() != null) {
                activity.getPayTimer().cancel();
                activity.setPayTimer(null);
            }
            // The prompt shows the activity's query count between two string resources; when the
            // dialog is closed, nothing is scheduled.
            if (activity.getPayDialog() != null && activity.getPayDialog().isShowing()) {
                activity.getPayDialog().tipText.setText(activity.getString(R.string.base_qdjcx_an_cx) + " " + activity.getPayQueryCount() + activity.getString(R.string.scound));
                activity.getPayDialog().retryBtn.setVisibility(View.VISIBLE);
                // 3000 ms with 1000 ms ticks, and only onFinish acts, so one re-query fires after
                // 3 s. It is stored through setPayTimer.
                CountDownTimer countDownTimer = new PayErrorRetryTimer(PayResultCallback.this, 3000, 1000);
                countDownTimer.start();
                activity.setPayTimer(countDownTimer);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void ErrorNoNetWork(String Msg) {
        try {
            if (activity.getPayDialog() != null && activity.getPayDialog().isShowing()) {
                // Cancel the pay timer and clear the slot before a new timer is
                // stored.
                if (activity.getPayTimer() != null) {
                    activity.getPayTimer().cancel();
                    activity.setPayTimer(null);
                }
                if (activity.getPayDialog() != null && activity.getPayDialog().isShowing()) {
                    activity.getPayDialog().tipText.setText(activity.getString(R.string.base_qdjcx_an_cx) + " " + activity.getPayQueryCount() + activity.getString(R.string.scound));
                    activity.getPayDialog().retryBtn.setVisibility(View.VISIBLE);
                }
                // This is the same 3 s one-shot re-query as in Error, built from its own timer
                // class.
                CountDownTimer countDownTimer = new PayNoNetRetryTimer(PayResultCallback.this, 3000, 1000);
                countDownTimer.start();
                activity.setPayTimer(countDownTimer);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void Success(String result) {
        try {
            // The parsed body is stored on the activity before any branch, so every later step
            // reads it through getSuccessBody.
            activity.setSuccessBody(gson.fromJson(result, SmSkSuccessBodyBean.class));
            // The literal "sucess" must match the reply exactly; a null result throws into the
            // outer catch, which shows a parse error together with the raw reply.
            if (activity.getSuccessBody().result.equals("sucess")) {
                activity.setPayStep(1);
                // The auth code and amount come from the order body, not the reply, and pay_way is
                // derived from the auth code.
                activity.getSuccessBody().pay_auth_code = jzBodyItem.master.pay_auth_code;
                activity.getSuccessBody().pay_money = jzBodyItem.master.pay_money;
                activity.getSuccessBody().pay_way = CodeValidator.resolvePayWay(activity.getSuccessBody().pay_auth_code);
                SmYjzPostBean yjzPostBean = new SmYjzPostBean();
                yjzPostBean.open_id = activity.getSuccessBody().open_id;
                yjzPostBean.req_id = payPostBean.req_id;
                yjzPostBean.pay_result = activity.getSuccessBody().result;
                yjzPostBean.pay_msg = activity.getSuccessBody().msg;
                yjzPostBean.pay_state = "支付成功";
                yjzPostBean.pay_ord_id = activity.getSuccessBody().pay_ord_id;
                yjzPostBean.third_ord_id = activity.getSuccessBody().third_ord_id;
                // return_bill defaults to "N" and becomes "Y" only when BaseApp.isSetPostGbl is
                // set.
                yjzPostBean.return_bill = "N";
                if (BaseApp.isSetPostGbl) {
                    yjzPostBean.return_bill = "Y";
                }
                activity.setPageStatus(1);
                activity.submitPayResult(jzBodyItem, yjzPostBean);
            } else if (activity.getSuccessBody().msg.equals("PAYING")) {
                // Payment still pending: query again, delayed after the first few attempts, until the limit
                if (activity.getPayDialog() != null && activity.getPayDialog().isShowing()) {
                    // Example: a count of 3 re-queries at once, a count of 12 waits 3 s through
                    // PayPollTimer, and a count of 30 calls pollPayTimeout.
                    int nums = activity.getPayQueryCount();
                    if (nums <= 5) {
                        if (activity.getPayDialog() != null && activity.getPayDialog().isShowing()) {
                            activity.queryPayResult(payPostBean, jzBodyItem, false);
                        }
                    } else if (activity.getPayQueryCount() >= 30) {
                        activity.pollPayTimeout(payPostBean, jzBodyItem);
                    } else {
                        if (activity.getPayTimer() != null) {
                            activity.getPayTimer().cancel();
                            activity.setPayTimer(null);
                        }
                        CountDownTimer countDownTimer = new PayPollTimer(PayResultCallback.this, 3000, 1000);
                        countDownTimer.start();
                        activity.setPayTimer(countDownTimer);
                    }
                }
            } else {
                // The inner catch keeps a failure while showing the message from falling through
                // to the parse-error message.
                try {
                    activity.showErrorMsg("" + activity.getSuccessBody().msg);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            activity.showErrorMsg("解析错误:" + result);
        }
    }
}
