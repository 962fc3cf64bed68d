/*
 * Runs a content service as a transaction tracked by AsyncTaskExecutor. doTransaction registers
 * the task and stores the returned id. run snapshots the fields and starts the service with an
 * internal callback rather than the caller's. That callback unregisters the id and removes the
 * "AdContent" component view when the request's stage was "destory". It then passes the response
 * to the caller's callback under the shared BaseTask.class lock.
 */
package com.alipay.iot.app.booth.content;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.BPaaSApiImpl;
import com.alipay.iot.bpaas.api.asynctask.AsyncTaskExecutor;
import com.alipay.iot.bpaas.api.component.ComponentFactory;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.utils.BPaaSUtils;

import java.util.HashMap;
import java.util.Map;

public class ContentServiceTransactionTask extends BaseTask {
    private String mTransactionId;
    /**
     * Volatile because run writes it and the response handler may read it on another thread.
     */
    private volatile String stage;
    private BPaaSCallback mCreateCallBack = new BPaaSCallback() {
        public void onResponse(BPaaSResponse response) {
            Log.i(TAG, "[response] this.mTransactionId=" + mTransactionId + "，response=" + response + ",bundle=" + bundleToString(response.getResult()));
            AsyncTaskExecutor.getInstance().removeTransaction(mTransactionId);
            Log.i(TAG, "stage: " + stage);
            // The match is exact against the literal "destory", so callers must put that same
            // string under "stage".
            if(!TextUtils.isEmpty(stage) && stage.equals("destory")) {
                ComponentFactory.getInstance().removeComponentView("AdContent");
            }
            // This lock is the one clear() takes, so the callback cannot be nulled between the
            // check and the call.
            synchronized (BaseTask.class) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        }

        @Override
        public void onEvent(String status, String data, Bundle extra) {

        }
    };

    public ContentServiceTransactionTask(BPaaSApiImpl api, String code, String serviceCode, Map<String, Object> params, BPaaSCallback callback) {
        super(api, code, serviceCode, params, callback);
    }

    public void doTransaction() {
        // The response handler removes whatever id this field holds when the response arrives.
        mTransactionId = AsyncTaskExecutor.getInstance().addTransaction(this, getClass().getSimpleName());
        Log.i(TAG, "[doTransaction] mTransactionId=" + mTransactionId);
    }

    @Override
    public void run() {
        BPaaSApiImpl bPaaSApiImpl;
        String appId;
        String serviceCode;
        Map<String, Object> params;
        synchronized (BaseTask.class) {
            bPaaSApiImpl = this.bPaaSApiImpl;
            appId = this.appId;
            serviceCode = this.serviceCode;
            params = new HashMap<>(this.params);
        }
        if (bPaaSApiImpl != null) {
            // The value under "stage" must be a String or null. Any other type throws
            // ClassCastException here.
            stage = (String) params.get("stage");
            Log.i(TAG, "this.mTransactionId=" + mTransactionId + " stage: " + stage);
            bPaaSApiImpl.startService(appId, serviceCode, BPaaSUtils.map2Bundle(params), mCreateCallBack);
        }
    }
}
