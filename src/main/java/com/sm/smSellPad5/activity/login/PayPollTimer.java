/*
 * Delays the next payment-status query. Ticks do nothing, and onFinish calls
 * PayQrDialog.startPayQuery with the dialog and order held by the creating callback; with 6000 ms,
 * for example, that happens about 6 s later.
 */
package com.sm.smSellPad5.activity.login;

import android.os.CountDownTimer;

public class PayPollTimer extends CountDownTimer {

    public final PayQueryCallback payQueryCallback;

    public PayPollTimer(PayQueryCallback payQueryCallback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.payQueryCallback = payQueryCallback;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        PayQrDialog.startPayQuery(payQueryCallback.payQrDialog, payQueryCallback.payBean);
    }
}
