/*
 * Starts one host service for an app: the app's info goes as JSON, together with the code, the
 * call name from name() and the params, and a binder callback brings events and the final bundle
 * back. Events go through dispatchEvent and the bundle through setResult; both post to the
 * handler, and events are dropped once a result or a timeout has ended the future. InvokeIpcFuture
 * reuses all of this and overrides only name().
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.IBPaaSService;
import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.ipc.IpcResponse;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

/**
 * IBPaaSService.startService of one service (the code) for an inited app. The host's result bundle
 * becomes the BPaaSResponse: its "code", "subCode", "subMessage", and the bundle itself as result.
 */
public class StartServiceIpcFuture extends IpcFuture<BPaaSResponse> {

    final String appId;
    final String code;
    final AppInfo appInfo;
    final Bundle params;

    public StartServiceIpcFuture(String appId, String code, AppInfo appInfo, Bundle params, Handler handler,
                                 FutureListener<BPaaSResponse> listener) {
        // Starts with the default 60-second timeout; setTimeoutDuration can change it before the
        // timer is started.
        super(DEFAULT_TIMEOUT, handler, listener);
        this.appId = appId;
        this.code = code;
        this.appInfo = appInfo;
        this.params = params;
    }

    /** The kind of call, sent as IBPaaSService.startService's name. */
    String name() {
        return "startService";
    }

    @Override
    public void send(IBPaaSService service) throws RemoteException {
        requestCount++;
        service.startService(appInfo.toJson(), code, name(), params, new IServiceCallback.Stub() {
            @Override
            public void onEvent(String event, String data, Bundle extra) {
                dispatchEvent(event, data, extra);
            }

            @Override
            public void onResult(Bundle result) {
                // Any bundle that arrives counts as a channel success (true, 0); the service's own
                // outcome is the code inside the BPaaSResponse, and getInt gives 0 when "code" is
                // absent. A null bundle gives a null response.
                setResult(result == null ? null : new IpcResponse<>(true, 0, null,
                        new BPaaSResponse(result.getInt("code"), result.getString("subCode"),
                                result.getString("subMessage"), result)));
            }
        });
    }
}
