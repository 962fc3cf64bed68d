package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;

import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;

/**
 * BPaaSApiImpl.invoke: a method of the host (the code is the methodId), sent like a service start
 * under the name "invoke".
 */
public class InvokeIpcFuture extends StartServiceIpcFuture {

    public InvokeIpcFuture(String appId, String methodId, AppInfo appInfo, Bundle params, Handler handler,
                           FutureListener<BPaaSResponse> listener) {
        super(appId, methodId, appInfo, params, handler, listener);
    }

    @Override
    String name() {
        return "invoke";
    }
}
