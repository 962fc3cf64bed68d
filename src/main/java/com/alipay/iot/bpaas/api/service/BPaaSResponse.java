package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

/**
 * Response of a BPaaS service. code 1001 is a call that did not get through (subCode E69xxx);
 * result is the host's answer bundle, whose "result" entry holds the service's own result.
 */
public class BPaaSResponse {

    private final int code;
    private final String subCode;
    private final String subMessage;
    private final Bundle result;

    public BPaaSResponse(int code, String subCode, String subMessage, Bundle result) {
        this.code = code;
        this.subCode = subCode;
        this.subMessage = subMessage;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public Bundle getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "BPaaSResponse{code=" + code + ", subCode=" + subCode + ", subMessage=" + subMessage
                + ", result=" + result + "}";
    }
}
