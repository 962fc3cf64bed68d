package com.alipay.iot.bpaas.api;

/**
 * Result of BPaaSApiImpl.init: onSuccess once the host accepted the app, else onFail with the subCode.
 */
public interface BPaaSInitCallback {

    void onSuccess();

    void onFail(String subCode);
}
