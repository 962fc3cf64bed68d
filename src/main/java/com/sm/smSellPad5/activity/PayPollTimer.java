/*
 * One-shot countdown used while a payment is still pending: its ticks do nothing, and when it
 * finishes it repeats the payment query with the callback's saved request and order body, but only
 * while the pay dialog is still showing.
 */
package com.sm.smSellPad5.activity;

import android.os.CountDownTimer;

class PayPollTimer extends CountDownTimer {
    private final PayResultCallback callback;

    PayPollTimer(PayResultCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (callback.activity.getPayDialog() != null && callback.activity.getPayDialog().isShowing()) {
            callback.activity.queryPayResult(callback.payPostBean, callback.jzBodyItem, false);
        }
    }
}
