/*
 * Runs a booth invocation as a transaction tracked by AsyncTaskExecutor. doTransaction registers
 * the task and keeps the id. run snapshots app id, service code and parameters under the
 * BoothTask.class lock and calls the static InnerApi.invoke with an internal callback. On response
 * the callback unregisters the id and clears the task, and the caller's callback is never called
 * with the result here.
 */
package com.alipay.iot.app.booth.module;

import android.content.Context;
import android.os.Bundle;

import com.alipay.iot.bpaas.api.BPaaSApiImpl;
import com.alipay.iot.bpaas.api.InnerApi;
import com.alipay.iot.bpaas.api.asynctask.AsyncTaskExecutor;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;

import java.util.HashMap;
import java.util.Map;

public class BoothInvokeTransactionTask extends BoothTask {
    private String mTransactionId;
    public BPaaSCallback mCreateCallBack = new BPaaSCallback() {
        public void onResponse(BPaaSResponse response) {
            Log.i(TAG, "[response] this.mTransactionId=" + mTransactionId + "，response=" + response + ",bundle=" + bundleToString(response.getResult()));
            AsyncTaskExecutor.getInstance().removeTransaction(mTransactionId);
            // Releases context, API object, ids, parameters and callback once the single response
            // has arrived.
            clear();
        }

        @Override
        public void onEvent(String status, String data, Bundle extra) {

        }
    };

    public BoothInvokeTransactionTask(Context context, BPaaSApiImpl api, String code, String serviceCode, Map<String, Object> params, BPaaSCallback callback) {
        super(context, api, code, serviceCode, params, callback);
    }

    public void doTransaction() {
        mTransactionId = AsyncTaskExecutor.getInstance().addTransaction(this, getClass().getSimpleName());
        Log.i(TAG, "[doTransaction] mTransactionId=" + mTransactionId);
    }

    @Override
    public void run() {
        Log.i(TAG, "this.mTransactionId=" + mTransactionId);
        String appId;
        String serviceCode;
        Map<String, Object> params;
        // Shares the lock clear() uses. The copied map keeps invoke's parameters unaffected by a
        // concurrent clear().
        synchronized (BoothTask.class) {
            appId = this.appId;
            serviceCode = this.serviceCode;
            params = new HashMap<>(this.params);
        }
        // Goes through the static InnerApi, so the stored bPaaSApiImpl is neither read nor
        // null-checked on this path.
        InnerApi.invoke(appId, serviceCode, params, mCreateCallBack);
    }
}
