/*
 * Closes the payment QR dialog on tap. It first cancels and clears the activity's countDownTimer
 * if one is set. It then dismisses the QR dialog the activity tracks and sets that reference to
 * null; a null reference skips the dismissal.
 */
package com.sm.smSellPad5.activity.login;

import android.view.View;

public class PayCloseClickListener implements View.OnClickListener {

    public final PayQrDialog payQrDialog;

    public PayCloseClickListener(PayQrDialog payQrDialog) {
        this.payQrDialog = payQrDialog;
    }
    @Override
    public void onClick(View v) {
        // 关闭支付码并停止查询支付结果
        if (payQrDialog.activity.countDownTimer != null) {
            payQrDialog.activity.countDownTimer.cancel();
            payQrDialog.activity.countDownTimer = null;
        }
        if (LoginNewActivity.getPayQrDialog(payQrDialog.activity) != null) {
            LoginNewActivity.getPayQrDialog(payQrDialog.activity).dialogDismiss();
            LoginNewActivity.setPayQrDialog(payQrDialog.activity, null);
        }
    }
}
