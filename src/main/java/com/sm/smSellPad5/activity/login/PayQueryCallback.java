/*
 * Interprets one payment-status reply and decides whether to finish or query again. It serves two
 * screens: built with a PayQrDialog it works on LoginNewActivity, and built with a LoginPayQrView
 * it works on LoginActivity. A "sucess" result closes the dialogs and passes the order on. A
 * PAYING message schedules another query after a 6 s timer, up to a count of 50.
 */
package com.sm.smSellPad5.activity.login;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.DxCzBodyBean;
import com.sm.smSellPad5.bean.bodyBean.SmSkSuccessBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;

import app.util.LogUtil;

public class PayQueryCallback implements RetrofitUtils.onSussceeOrError {

    public final PayQrDialog payQrDialog;
    public final Gson gson;
    /**
     * payBean and bean always hold the same order, because both constructors assign the given
     * order to each.
     */
    public final DxCzBodyBean payBean;

    /** 旧登录页 (LoginActivity) 的支付码 */
    public final LoginPayQrView payView;
    public final DxCzBodyBean bean;

    public PayQueryCallback(PayQrDialog payQrDialog, Gson gson, DxCzBodyBean payBean) {
        this.payQrDialog = payQrDialog;
        this.gson = gson;
        this.payBean = payBean;
        this.payView = null;
        this.bean = payBean;
    }

    public PayQueryCallback(LoginPayQrView payView, Gson gson, DxCzBodyBean bean) {
        this.payQrDialog = null;
        this.gson = gson;
        this.payBean = bean;
        this.payView = payView;
        this.bean = bean;
    }

    @Override
    public void Success(String result) {
        // On the LoginActivity path the reply is parsed into a local object, not stored on the
        // activity.
        if (payView != null) {
            SmSkSuccessBodyBean payResult = gson.fromJson(result, SmSkSuccessBodyBean.class);
            if (payResult.result.equals("sucess")) {
                LoginActivity.getRechargeDialog(payView.activity).dialogDismiss();
                payView.activity.showPaySuccessDialog(bean);
            } else if (payResult.msg.equals("PAYING") && LoginActivity.getPendingCount(payView.activity) < 50) {
                payView.activity.countDownTimer = new PayQueryTimer(this, 6000L, 1000L).start();
            }
            return;
        }
        // The parsed reply is stored on the activity, and the status checks below read it back
        // from there.
        LoginNewActivity.setPayResult(payQrDialog.activity, gson.fromJson(result, SmSkSuccessBodyBean.class));
        if (LoginNewActivity.getPayResult(payQrDialog.activity).result.equals("sucess")){
            LoginNewActivity.setPayState(payQrDialog.activity, 1);
            // Each dialog is closed only if it is still visible, and its reference is cleared so
            // that the close listeners later find nothing to dismiss.
            if (LoginNewActivity.getRenewDialog(payQrDialog.activity) != null && LoginNewActivity.getRenewDialog(payQrDialog.activity).isVisible()){
                LoginNewActivity.getRenewDialog(payQrDialog.activity).dialogDismiss();
                LoginNewActivity.setRenewDialog(payQrDialog.activity, null);
            }
            if (LoginNewActivity.getPayQrDialog(payQrDialog.activity) != null && LoginNewActivity.getPayQrDialog(payQrDialog.activity).isVisible()){
                LoginNewActivity.getPayQrDialog(payQrDialog.activity).dialogDismiss();
                LoginNewActivity.setPayQrDialog(payQrDialog.activity, null);
            }
            LoginNewActivity.handlePaySuccess(payQrDialog.activity, payBean);
        }else {
            if (LoginNewActivity.getPayResult(payQrDialog.activity).msg.equals("PAYING")){
                // Stops once the count reaches 50; with a 6 s delay per round, that is at least
                // 300 s of waiting before the checks end.
                if (LoginNewActivity.getPollCount(payQrDialog.activity)>=50){
                    return;
                }
                LoginNewActivity.setPollCount(payQrDialog.activity, LoginNewActivity.nextPollCount(payQrDialog.activity));
                // 轮询支付结果
                LoginNewActivity.setPayPollTimer(payQrDialog.activity, new PayPollTimer(this,6000L,1000L).start());
            }
        }
    }

    @Override
    public void ErrorNoNetWork(String msg) {

    }

    @Override
    public void Error(String msg) {
        LogUtil.error("错误:"+msg);
    }
}
