/*
 * Forwards every TinyAppAPI call, lifecycle included, to the TinyAPIAdapter singleton and returns
 * its status codes unchanged, keeping no state of its own.
 */
package com.alipay.iot.sdk.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alipay.iot.sdk.adapter.TinyAPIAdapter;

public class TinyAppAPIImpl implements TinyAppAPI {
    private static final String TAG = "TinyApp";
    @Override
    public void initialize(Context applicationContext, String applicationId) {
        TinyAPIAdapter.getInstance().initialize(applicationContext, applicationId);
    }

    @Override
    public void finallize() {
        TinyAPIAdapter.getInstance().finallize();
    }

    /**
     * Forwarded to the adapter just like the other calls; this class does nothing of its own on
     * reconnect.
     */
    public void registerReconnect() {
        TinyAPIAdapter.getInstance().registerReconnect();
    }

    @Override
    public int registerTinyAppHandleCallback(@NonNull String appId, @NonNull TinyAppHandleCallback callback) {
        return TinyAPIAdapter.getInstance().registerTinyAppHandleCallback(appId,callback);
    }

    @Override
    public int reportTinyAppRunState(@NonNull String appId, @NonNull TinyAppInfo tinyAppInfo) {
        return TinyAPIAdapter.getInstance().reportTinyAppRunState(appId,tinyAppInfo);
    }

    @Override
    public int unregisterTinyAppHandle(@NonNull String appId) {
        return TinyAPIAdapter.getInstance().unregisterTinyAppHandle(appId);
    }

    /**
     * Overload chosen by the static type of the info argument; both overloads reach an adapter
     * method named reportTinyAppRunState.
     */
    @Override
    public int reportTinyAppRunState(@NonNull String appId, @NonNull TinyAppInfoPro tinyAppInfo) {
        return TinyAPIAdapter.getInstance().reportTinyAppRunState(appId,tinyAppInfo);
    }
}
