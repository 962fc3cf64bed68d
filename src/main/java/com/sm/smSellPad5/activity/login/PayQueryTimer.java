/*
 * Countdown whose ticks do nothing; when it finishes, it re-runs the payment query for the
 * callback's view and bean, then adds one to the activity's pending count.
 */
package com.sm.smSellPad5.activity.login;

import android.os.CountDownTimer;

public class PayQueryTimer extends CountDownTimer {
    public final PayQueryCallback callback;

    public PayQueryTimer(PayQueryCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        LoginPayQrView.queryPay(callback.payView, callback.bean);
        LoginActivity.setPendingCount(callback.payView.activity, LoginActivity.getPendingCount(callback.payView.activity)+1);
    }
}
