/*
 * Sends one app's init to the host and turns the host's answer bundle into an IpcResponse through
 * toResponse. The answer arrives on a binder thread and goes to setResult, which moves it onto the
 * future's handler.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.BPaaSInitCallback;
import com.alipay.iot.bpaas.api.IBPaaSService;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.ipc.IpcResponse;
import com.alipay.iot.bpaas.api.service.IInitCallback;

/**
 * IBPaaSService.init for one app; the params carry the app's ids. The host answers "success"
 * and, on failure, a "subCode".
 */
public class InitIpcFuture extends IpcFuture<Void> {

    final Bundle params;
    final BPaaSInitCallback callback;

    public InitIpcFuture(Bundle params, long timeout, Handler handler, BPaaSInitCallback callback,
                         FutureListener<Void> listener) {
        super(timeout, handler, listener);
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void send(IBPaaSService service) throws RemoteException {
        // Counted before the call, so a send that throws still counts as a try.
        requestCount++;
        service.init(params, new IInitCallback.Stub() {
            @Override
            public void onResult(Bundle result) {
                setResult(toResponse(result));
            }
        });
    }

    static IpcResponse<Void> toResponse(Bundle result) {
        if (result == null) {
            // A null bundle gives a null response; setResult still ends the future, and its
            // listener sees a null result.
            return null;
        }
        // errCode is 1001 on success and on failure alike, so only the success flag tells the
        // outcome apart.
        return new IpcResponse<>(result.getBoolean("success"), 1001, result.getString("subCode"), null);
    }
}
