/*
 * Holds everything needed for one service call and performs it when run: the API object, app id,
 * service code, a private parameter map and the caller's callback. run snapshots these fields
 * under a lock on BaseTask.class, converts the parameters to a Bundle and hands them to
 * startService. clear() empties the task under the same lock, after which run does nothing.
 * Because the lock is the class object, every BaseTask and subclass instance shares one lock.
 */
package com.alipay.iot.app.booth.content;

import android.os.Bundle;

import com.alipay.iot.bpaas.api.BPaaSApiImpl;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.utils.BPaaSUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BaseTask implements Runnable {
    public String TAG = this.getClass().getSimpleName();
    public BPaaSApiImpl bPaaSApiImpl;
    public String appId;
    public String serviceCode;
    public Map<String, Object> params;
    public BPaaSCallback callback;

    /**
     * Copies the given parameters into a fresh map, so later edits to the caller's map do not
     * reach this task. A null map leaves it empty.
     */
    public BaseTask(BPaaSApiImpl api, String code, String serviceCode, Map<String, Object> initialParams, BPaaSCallback callback) {
        params = new HashMap<>();
        bPaaSApiImpl = api;
        appId = code;
        this.serviceCode = serviceCode;
        if (initialParams != null) {
            params.putAll(initialParams);
        }
        this.callback = callback;
    }

    /**
     * Renders a Bundle as "{key=value,...}" for logging. For keys a and b it yields "{a=1,b=x}".
     * The comma is added only once the builder holds more than the opening brace. String arrays
     * are wrapped as lists so their contents print instead of an array identity. A null bundle
     * returns null.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) return null;
        StringBuilder builder = new StringBuilder(123);
        builder.append('{');

        for (String key : bundle.keySet()) {
            if (builder.length() > 1) {
                builder.append(',');
            }

            Object val = bundle.get(key);

            if (val instanceof String[]) val = Arrays.asList((String[]) val);
            builder.append(key).append('=').append(val);
        }

        builder.append('}');

        return builder.toString();
    }

    /**
     * Nulls every reference and empties params but keeps the map object, so later copies in run
     * still work.
     */
    public void clear() {
        synchronized (BaseTask.class) {
            bPaaSApiImpl = null;
            appId = null;
            serviceCode = null;
            params.clear();
            callback = null;
        }
    }

    public void run() {
        // The local copies, taken under the same lock as clear(), keep the null check and the call
        // on one consistent set of values even if clear() runs in between.
        BPaaSApiImpl bPaaSApiImpl;
        String appId;
        String serviceCode;
        Map<String, Object> params;
        BPaaSCallback callback;
        synchronized (BaseTask.class) {
            bPaaSApiImpl = this.bPaaSApiImpl;
            appId = this.appId;
            serviceCode = this.serviceCode;
            // A copy, so the Bundle built outside the lock never sees a concurrent clear().
            params = new HashMap<>(this.params);
            callback = this.callback;
        }
        Log.i(TAG, "[run] bPaaSApiImpl=" + bPaaSApiImpl + ",params=" + params);
        // A cleared task has a null API object and skips the call.
        if (bPaaSApiImpl != null) {
            bPaaSApiImpl.startService(appId, serviceCode, BPaaSUtils.map2Bundle(params), callback);
        }
    }
}
