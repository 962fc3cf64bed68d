package com.sm.smSellPad5.network.localPay;

/**
 * 支付渠道的结果回调: Success 收到渠道应答原文, Error 收到失败原因
 */
public interface OnPaySucessOrError {
    void Success(String data);

    void Error(String error);
}
