/*
 * Gives clients one entry point to a remote BPaaS service over a single shared BPaaSIpcChannel.
 * init records the app, creates the channel on the first call, and either sends the init request
 * now or queues it until the channel connects. The connection listener restarts initialization on
 * every connect, and on a failure or disconnect it schedules a reconnect using delays from
 * mReconnectDelayCounter. invoke and startService check state and wrap the request in a future.
 * That future's listener turns results, failures and timeouts into BPaaSCallback responses and may
 * resend the request. write then sends it at once or queues it under the appId. Call init first
 * for an appId, before using it in invoke or startService.
 */
package com.alipay.iot.bpaas.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.ipc.IpcChannel;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.ipc.IpcListener;
import com.alipay.iot.bpaas.api.ipc.IpcResponse;
import com.alipay.iot.bpaas.api.ipc.impl.BPaaSIpcChannel;
import com.alipay.iot.bpaas.api.ipc.impl.InitIpcFuture;
import com.alipay.iot.bpaas.api.ipc.impl.InvokeIpcFuture;
import com.alipay.iot.bpaas.api.ipc.impl.StartServiceIpcFuture;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.log.Logger;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.utils.BPaaSUtils;
import com.alipay.iot.bpaas.api.utils.ErrorDelayCounter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BPaaSApiImpl {

    public final static String TAG = BPaaSApiImpl.class.getSimpleName();

    /**
     * Upper bound checked in needRetry: a future whose requestCount is above 2 is not resent. For
     * example, a count of 2 still allows one more attempt, and a count of 3 ends the retries.
     */
    private final static int MAX_RETRY_COUNT = 2;

    /**
     * Maps each appId passed to init to its AppInfo. invoke and startService reject any appId not
     * found here with subCode E69009. Entries are added before init completes and are never
     * removed in this class.
     */
    private final Map<String, AppInfo> mInitedApps = new HashMap<>();

    /**
     * Gives each invoke or startService call an id that is used only to tag log lines, so the
     * lines of one call and of its later result can be matched.
     */
    private final AtomicInteger mIdCounter = new AtomicInteger();

    /**
     * What-code handled by mHandler. It is posted with a delay after a connection failure or a
     * disconnect, and cleared on connect.
     */
    private final static int MSG_RECONNET = 1; //重连

    /**
     * Counts consecutive connection errors. Each failure or disconnect raises the count and yields
     * the delay for the next reconnect message, and a successful connect clears it. The delay goes
     * to sendEmptyMessageDelayed, which reads it in milliseconds.
     */
    private final ErrorDelayCounter mReconnectDelayCounter = new ErrorDelayCounter(200, 1000, 2000, 5000, 10000, 15000);

    /**
     * Bound to the main looper, so reconnect attempts run on the main thread. The same handler is
     * also handed to every future created here.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RECONNET:
                    Log.i(TAG, "reconnect MSG_START_INIT");
                    // Only reconnects a channel that already exists. The first init creates the
                    // channel, so a message that fires before then does nothing.
                    if (mBPaaSService != null) {
                        mBPaaSService.connect();
                    }
                    break;
            }
        }
    };

    /**
     * Holds the application context, not the caller's, so keeping it for the life of this object
     * does not keep an Activity alive.
     */
    private final Context mContext;

    /**
     * Created on the first init call and reused afterwards. It is null until then, which every
     * public method checks before use.
     */
    private BPaaSIpcChannel mBPaaSService;

    /**
     * Registered on the channel when the channel is created. It drives the reconnect loop and
     * restarts initialization on each connect.
     */
    private final IpcListener mIpcListener = new IpcListener() {

        @Override
        public void onConnected(IpcChannel channel) {
            Log.i(TAG, "onConnected");
            //连接成功 --- 首先初始化才能使用
            mHandler.removeMessages(MSG_RECONNET);
            // Resets the error count, so a later failure is counted from zero again.
            mReconnectDelayCounter.clearError();
            // Called with null, so the init request starts with no new future attached. Per the
            // comment above, the channel must be initialized before use after every connect.
            mBPaaSService.startInitRequest(null);
        }

        @Override
        public void onConnectionFailed(IpcChannel channel) {
            // Each failed attempt raises the error count and the delay. The scheduled message
            // calls connect again, so attempts continue until onConnected removes the pending
            // messages.
            int delay = mReconnectDelayCounter.incrementAndGetDelay();
            Log.i(TAG, "onConnectionFailed, count=" + mReconnectDelayCounter.getErrorCount());
            mHandler.sendEmptyMessageDelayed(MSG_RECONNET, delay);
        }

        @Override
        public void onDisconnected(IpcChannel channel) {
            int delay = mReconnectDelayCounter.incrementAndGetDelay();
            Log.i(TAG, "onDisconnected, count=" + mReconnectDelayCounter.getErrorCount());
            //断开 --- 需要重连
            mHandler.sendEmptyMessageDelayed(MSG_RECONNET, delay);
        }
    };

    public BPaaSApiImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Listeners added before the first init have no channel to attach to and are dropped without
     * notice.
     */
    public void addIpcListener(IpcListener ipcListener){
        if(mBPaaSService != null){
            mBPaaSService.addRpcListener(ipcListener);
        }
    }

    public void removeIpcListener(IpcListener ipcListener){
        if(mBPaaSService != null){
            mBPaaSService.removeRpcListener(ipcListener);
        }
    }

    /**
     * Registers appId and starts initialization with a timeout. The future's listener releases or
     * fails the requests queued for this appId, so invoke or startService calls made while
     * connecting wait for this result.
     */
    public void init(final String appId, final AppInfo appInfo, final Bundle params, long timeout, final BPaaSInitCallback callback) {
        // Registered before the outcome is known, so invoke and startService accept this appId as
        // soon as init has been called, even if init later fails or times out.
        mInitedApps.put(appId, appInfo);
        InitIpcFuture future = new InitIpcFuture(params, timeout, mHandler, callback, new IpcFuture.FutureListener<Void>() {
            @Override
            public void onResult(IpcFuture<Void> future) {
                IpcResponse<Void> response = future.getResult();
                if (response != null) {
                    if (response.success) {
                        if(mBPaaSService != null){
                            // Releases the requests queued for this appId while init was pending,
                            // before the caller hears of success.
                            mBPaaSService.handleWaitRequests(appId);
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        Log.e(TAG, "init fail, code=" + response.errCode + "; msg=" + response.subCode);
                        if (callback != null) {
                            callback.onFail(response.subCode);
                        }

                        if(mBPaaSService != null){
                            // Fails the queued requests for this appId with the same subCode that
                            // was reported to the init callback.
                            mBPaaSService.failWaitRequests(appId, response.subCode);
                        }
                    }
                } else {
                    Log.e(TAG, "init fail response null");
                    if (callback != null) {
                        // A missing response is reported with the fixed subCode E69006, both to
                        // the caller and to the queued requests.
                        callback.onFail("E69006");
                    }
                    if(mBPaaSService != null){
                        mBPaaSService.failWaitRequests(appId, "E69006");
                    }
                }
            }

            @Override
            public void onTimeout(IpcFuture<Void> future) {
                Log.e(TAG, "init fail response timeout, count=" + mReconnectDelayCounter.getErrorCount());
                if (callback != null) {
                    callback.onFail("E69007");
                }
                if(mBPaaSService != null){
                    // On timeout only the pending init entry is dropped; this code does not fail
                    // the requests already queued for the appId.
                    mBPaaSService.removeInitWaitRequest(appId);
                }
            }

            @Override
            public void onEvent(String event, String data, Bundle extra) {

            }
        });
        // The timer starts before the connection branch, so the timeout covers connecting as well
        // as the init call itself.
        future.startTimeoutTimer();
        // Three cases follow. With no channel yet, it creates one, attaches the listener, connects
        // and queues the init. With a channel that is neither connected nor connecting, it
        // reconnects and queues the init. Otherwise it sends the init request at once.
        if (mBPaaSService == null) {
            Log.i(TAG, "init channel:" + this);
            mBPaaSService = new BPaaSIpcChannel(mContext);
            mBPaaSService.addRpcListener(mIpcListener);
            mBPaaSService.connect();
            mBPaaSService.addInitWaitRequest(appId, future);
        } else if (!mBPaaSService.isConnected() && !mBPaaSService.isConnecting()) {
            Log.i(TAG, "init reconnect");
            mBPaaSService.connect();
            mBPaaSService.addInitWaitRequest(appId, future);
        } else {
            Log.i(TAG, "init start");
            mBPaaSService.startInitRequest(future);
        }
    }

    /**
     * Calls methodId of an initialized app, with params turned into a Bundle by
     * BPaaSUtils.map2Bundle. Check failures, null responses and timeouts reach the caller through
     * callback.onResponse with code 1001 and a subCode. Service-side failures pass on their own
     * errCode and subCode. A null callback silences all results.
     */
    public void invoke(final String appId, final String methodId, final Map<String, Object> params,
                       final BPaaSCallback callback) {

        final int id = mIdCounter.incrementAndGet();
        Log.i(TAG, "startService appId=" + appId + ",componentId=" + methodId + ",params=" + params + ",id=" + id
                + ",callback=" + callback);
        // Checked first, so an unknown appId yields E69009 even when the channel is missing or
        // methodId is empty.
        AppInfo appInfo = mInitedApps.get(appId);
        if (appInfo == null) {
            Log.e(TAG, "startService fail, BPaaSService should init success first");
            handleException(1001, "E69009", callback);
            return;
        }
        if (mBPaaSService == null) {
            Log.e(TAG, "startService fail, BPaaSService not init, id=" + id);
            handleException(1001, "E69008", callback);
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(methodId)) {
            Log.e(TAG, "startService fail, appId and serviceCode can not null!! id=" + id);
            handleException(1001, "E69003", callback);
            return;
        }



        // A request is still accepted while the channel is connecting, because write queues it
        // until the connect finishes. Only a channel that is neither connected nor connecting is
        // rejected, with E69010.
        if (mBPaaSService.isConnected() || mBPaaSService.isConnecting()) {
            //已连接或者正在连接
            InvokeIpcFuture future = new InvokeIpcFuture(appId, methodId, appInfo, BPaaSUtils.map2Bundle(params), mHandler
                    , new IpcFuture.FutureListener<BPaaSResponse>() {
                @Override
                public void onResult(IpcFuture<BPaaSResponse> future) {
                    if (callback == null) {
                        return;
                    }
                    IpcResponse<BPaaSResponse> ipcResponse = future.getResult();
                    if (ipcResponse != null) {
                        if (ipcResponse.success) {
                            InvokeIpcFuture invokeIpcFuture = (InvokeIpcFuture) future;
                            BPaaSResponse result = ipcResponse.result;
                            if (result != null) {
                                Log.i(TAG, "startService response success, result code=" + result.getCode() + "; subCode="
                                        + result.getSubCode() + "; count=" + invokeIpcFuture.requestCount + "; id=" + id);
                            } else {
                                Log.i(TAG, "startService response success, result null");
                            }
                            // A successful transport response may still carry a result that can be
                            // retried. In that case the same future is reset and written again, so
                            // the caller gets one onResponse, for the final attempt only.
                            if (needRetry(invokeIpcFuture, result)) {
                                Log.d(TAG, "retry");
                                invokeIpcFuture.reset();
                                write(appId, invokeIpcFuture);
                            } else {
                                callback.onResponse(ipcResponse.result);
                            }

                        } else {
                            Log.e(TAG, "startService fail, code=" + ipcResponse.errCode + "; subCode=" + ipcResponse.subCode + "; id=" + id);
                            handleException(ipcResponse.errCode, ipcResponse.subCode, callback);
                        }
                    } else {
                        Log.e(TAG, "startService fail response null, id=" + id);
                        handleException(1001, "E69001", callback);
                    }

                }

                @Override
                public void onTimeout(IpcFuture<BPaaSResponse> future) {
                    //设定时间内微应用端没有回应
                    Log.e(TAG, "startService fail response timeout, id=" + id);
                    if (callback == null) {
                        return;
                    }
                    // A timeout is delivered as a normal response with code 1001 and subCode
                    // E69001, the same as a null IPC response.
                    BPaaSResponse timeout = new BPaaSResponse(1001,
                            "E69001",
                            null, null);
                    callback.onResponse(timeout);
                }

                // Events from the service are ignored for invoke calls, unlike in startService.
                @Override
                public void onEvent(String event, String data, Bundle extra) {

                }
            });
            write(appId, future);
        } else {
            //BPaaSService连接断开
            Log.e(TAG, "startService fail, BPaaSService not connected, id=" + id);
            handleException(1001, "E69010", callback);
        }
    }

    /**
     * Uses the same checks, retry rule and error mapping as invoke. The differences are that the
     * caller's Bundle is passed as given, service events are forwarded to callback.onEvent, and
     * params may carry a timeout for this call.
     */
    public void startService(final String appId, final String serviceCode, final Bundle params, final BPaaSCallback callback) {

        final int id = mIdCounter.incrementAndGet();
        Log.i(TAG, "startService appId=" + appId + ",serviceId=" + serviceCode + ",params=" + params + ",id=" + id
                + ",callback=" + callback);
        AppInfo appInfo = mInitedApps.get(appId);
        if (appInfo == null) {
            Log.e(TAG, "startService fail, BPaaSService should init first");
            handleException(1001, "E69009", callback);
            return;
        }
        if (mBPaaSService == null) {
            Log.e(TAG, "startService fail, BPaaSService not init, id=" + id);
            handleException(1001, "E69008", callback);
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(serviceCode)) {
            Log.e(TAG, "startService fail, appId and serviceCode can not null!! id=" + id);
            handleException(1001, "E69003", callback);
            return;
        }


        if (mBPaaSService.isConnected() || mBPaaSService.isConnecting()) {
            //已连接或者正在连接
            IpcFuture<BPaaSResponse> ipcFuture = new StartServiceIpcFuture(appId, serviceCode, appInfo, params, mHandler
                    , new IpcFuture.FutureListener<BPaaSResponse>() {
                @Override
                public void onResult(IpcFuture<BPaaSResponse> future) {
                    if (callback == null) {
                        return;
                    }
                    IpcResponse<BPaaSResponse> ipcResponse = future.getResult();
                    if (ipcResponse != null) {
                        if (ipcResponse.success) {
                            StartServiceIpcFuture startServiceIpcFuture = (StartServiceIpcFuture) future;
                            BPaaSResponse result = ipcResponse.result;
                            if (result != null) {
                                Log.i(TAG, "startService response success, result code=" + result.getCode() + "; subCode="
                                        + result.getSubCode() + "; count=" + startServiceIpcFuture.requestCount + "; id=" + id);
                            } else {
                                Log.i(TAG, "startService response success, result null");
                            }
                            if (needRetry(startServiceIpcFuture, result)) {
                                Log.d(TAG, "retry");
                                startServiceIpcFuture.reset();
                                write(appId, startServiceIpcFuture);
                            } else {
                                callback.onResponse(ipcResponse.result);
                            }

                        } else {
                            Log.e(TAG, "startService fail, code=" + ipcResponse.errCode + "; subCode=" + ipcResponse.subCode + "; id=" + id);
                            handleException(ipcResponse.errCode, ipcResponse.subCode, callback);
                        }
                    } else {
                        Log.e(TAG, "startService fail response null, id=" + id);
                        handleException(1001, "E69001", callback);
                    }

                }

                @Override
                public void onTimeout(IpcFuture<BPaaSResponse> future) {
                    //设定时间内微应用端没有回应
                    Log.e(TAG, "startService fail response timeout, id=" + id);
                    if (callback == null) {
                        return;
                    }
                    BPaaSResponse timeout = new BPaaSResponse(1001,
                            "E69001",
                            null, null);
                    callback.onResponse(timeout);
                }

                @Override
                public void onEvent(String event, String data, Bundle extra) {
                    Log.i(TAG, "onEvent eventId=" + event + ",data=" + data + ",extra");
                    if (callback != null) {
                        callback.onEvent(event, data, extra);
                    }
                }
            });
            // The key __bpaas_ipc_timeout__ overrides the future's timeout. It is set before
            // write, which is where the timeout timer starts.
            if (params != null && params.containsKey("__bpaas_ipc_timeout__")) {
                long timeout = params.getLong("__bpaas_ipc_timeout__");
                ipcFuture.setTimeoutDuration(timeout);
                Log.i(TAG, "custom timeout " + timeout);
            }
            write(appId, ipcFuture);
        } else {
            //BPaaSService连接断开
            Log.e(TAG, "startService fail, BPaaSService not connected, id=" + id);
            handleException(1001, "E69010", callback);
        }
    }

    /**
     * Decides whether a response is resent. With no future, or a requestCount above 2, the answer
     * is no. A null result means yes, with no network check. Otherwise a retry needs code 1001,
     * subCode E69002 or E60002, and an active network. Example: count 1, code 1001, subCode E60002
     * and network up gives true; the same with the network down gives false.
     */
    private boolean needRetry(StartServiceIpcFuture startServiceIpcFuture, BPaaSResponse result) {
        if (startServiceIpcFuture == null) {
            return false;
        }
        if (startServiceIpcFuture.requestCount > MAX_RETRY_COUNT) {
            return false;
        }
        if (result == null) {
            return true;
        }
        if (result.getCode() != 1001) {
            return false;
        }

        String subCode = result.getSubCode();
        if (!("E69002".equals(subCode)
                || "E60002".equals(subCode))) {
            return false;
        }
        if (!isNetWorkAvailable(mContext)) {
            return false;
        }
        return true;

    }

    /**
     * Applies the same rule as the StartServiceIpcFuture overload, to invoke futures.
     */
    private boolean needRetry(InvokeIpcFuture invokeIpcFuture, BPaaSResponse result) {
        if (invokeIpcFuture == null) {
            return false;
        }
        if (invokeIpcFuture.requestCount > MAX_RETRY_COUNT) {
            return false;
        }
        if (result == null) {
            return true;
        }
        if (result.getCode() != 1001) {
            return false;
        }

        String subCode = result.getSubCode();
        if (!("E69002".equals(subCode)
                || "E60002".equals(subCode))) {
            return false;
        }
        if (!isNetWorkAvailable(mContext)) {
            return false;
        }
        return true;

    }

    /**
     * Shared send path for first attempts and retries, and it restarts the timeout timer each
     * time. If the channel is connected, the request is written now; otherwise it is queued under
     * appId on the channel. A null channel or future returns without telling the callback.
     */
    private void write(String appId, IpcFuture ipcFuture) {
        if(mBPaaSService == null){
            return;
        }
        if(ipcFuture == null){
            return;
        }
        ipcFuture.startTimeoutTimer();
        if (mBPaaSService.isConnected()) {
            mBPaaSService.write(ipcFuture);
        } else {
            mBPaaSService.addWaitRequest(appId, ipcFuture);
        }
    }

    /**
     * Returns true only when the active network reports itself connected. A missing
     * ConnectivityManager or any other exception gives false, which means needRetry does not
     * retry.
     */
    @SuppressLint("MissingPermission")
    private static boolean isNetWorkAvailable(Context context) {
        boolean available = true;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                available = false;
            }
            return available;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Turns local failures into a BPaaSResponse with no payload and passes it to onResponse, so
     * callers handle errors and results in one method. With a null callback it only logs.
     */
    private void handleException(int code, String subCode, BPaaSCallback callback) {
        Log.i(TAG, "handleException code=" + code + ",subCode=" + subCode + ",callback=" + callback);
        if (callback != null) {
            callback.onResponse(new BPaaSResponse(code, subCode, null, null));
        }
    }

    /**
     * Replaces the logger behind the shared static Log class, so the change affects every
     * instance, not just one.
     */
    public static void setLogger(Logger logger) {
        Log.setLogger(logger);
    }
}
