/*
 * One-shot delay before a refund retry: with 1000 ms total and a 1000 ms interval it does nothing
 * per tick, then onFinish increments the activity's retry count and calls refundAgain with the
 * callback's payBean.
 */
package com.sm.smSellPad5.activity;

import android.os.CountDownTimer;

public class RefundRetryTimer extends CountDownTimer {
    private final RefundCallback callback;

    public RefundRetryTimer(RefundCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }
    @Override
    public void onTick(long millisUntilFinished) {
    }
    @Override
    public void onFinish() {
        CustomizeRetailUIActivity.setRetryCount(callback.activity, CustomizeRetailUIActivity.getRetryCount(callback.activity) + 1);
        // 调用退款接口
        CustomizeRetailUIActivity.refundAgain(callback.activity, callback.payBean);
    }
}
