/*
 * Runs a booth service as a transaction tracked by AsyncTaskExecutor. doTransaction registers the
 * task and keeps the returned id. run snapshots the fields under the BoothTask.class lock and
 * starts the service with an internal callback. That callback unregisters the transaction, then
 * forwards the response to the caller's callback under the same lock. Unlike the invoke variant,
 * it never clears the task.
 */
package com.alipay.iot.app.booth.module;

import android.content.Context;
import android.os.Bundle;

import com.alipay.iot.bpaas.api.BPaaSApiImpl;
import com.alipay.iot.bpaas.api.asynctask.AsyncTaskExecutor;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.utils.BPaaSUtils;

import java.util.HashMap;
import java.util.Map;

public class BoothServiceTransactionTask extends BoothTask {
    private String mTransactionId;
    public BPaaSCallback mCreateCallBack = new BPaaSCallback() {
        public void onResponse(BPaaSResponse response) {
            // The log reads the field at response time, so it shows the id stored by doTransaction
            // if that ran earlier.
            Log.i(TAG, "[response] this.mTransactionId=" + mTransactionId + "，response=" + response + ",bundle=" + bundleToString(response.getResult()));
            AsyncTaskExecutor.getInstance().removeTransaction(mTransactionId);
            // Shares the lock with clear(), so a callback nulled concurrently is skipped rather
            // than invoked as null.
            synchronized (BoothTask.class) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }

        @Override
        public void onEvent(String status, String data, Bundle extra) {

        }
    };

    public BoothServiceTransactionTask(Context context, BPaaSApiImpl api, String code, String serviceCode, Map<String, Object> params, BPaaSCallback callback) {
        super(context, api, code, serviceCode, params, callback);
    }

    public void doTransaction() {
        // This id is what the response handler later removes from the executor.
        mTransactionId = AsyncTaskExecutor.getInstance().addTransaction(this, getClass().getSimpleName());
        Log.i(TAG, "[doTransaction] mTransactionId=" + mTransactionId);
    }

    @Override
    public void run() {
        Log.i(TAG, "this.mTransactionId=" + mTransactionId);
        // The local copies, taken under the same lock as clear(), keep the check and the call on
        // one consistent set of values if clear() runs concurrently.
        BPaaSApiImpl bPaaSApiImpl;
        String appId;
        String serviceCode;
        Map<String, Object> params;
        synchronized (BoothTask.class) {
            bPaaSApiImpl = this.bPaaSApiImpl;
            appId = this.appId;
            serviceCode = this.serviceCode;
            params = new HashMap<>(this.params);
        }
        // A cleared task has a null API object, so nothing is started and the internal callback
        // never fires.
        if (bPaaSApiImpl != null) {
            bPaaSApiImpl.startService(appId, serviceCode, BPaaSUtils.map2Bundle(params), mCreateCallBack);
        }
    }
}
