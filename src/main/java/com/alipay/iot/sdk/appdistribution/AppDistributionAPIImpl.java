/*
 * Connects to the app-distribution service through a binder obtained from the worker-to-service
 * interface, then forwards handler registration, run-state reports and config requests to it. Tiny
 * app handlers, native app handlers and config-change keys are also kept in local maps, so
 * reconnect can replay them once the binder is obtained again. Calls made while no interface is
 * connected return -102 and remote failures return -101. Config requests fall back to the generic
 * config API unless the SDK version compares above 3.3.0. One-shot config reads are matched to
 * their callbacks through an incrementing id in a synchronized map.
 */
package com.alipay.iot.sdk.appdistribution;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.iot.api.appdistribution.AppDistributionInterface;
import com.alipay.iot.api.pojo.NativeAppInfo;
import com.alipay.iot.api.pojo.TinyAppInfo;
import com.alipay.iot.api.pojo.TinyAppInfoPro;
import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.config.ConfigValueChangedCallback;
import com.alipay.iot.sdk.config.GetConfigCallback;
import com.alipay.iot.sdk.utils.AlipayIoTLogger;
import com.alipay.iot.service.IWorker2ServiceInterface;
import com.alipay.iot.service.config.IGetConfigCallback;
import com.alipay.iot.util.SystemTools;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppDistributionAPIImpl implements AppDistributionAPI {
    private static final String TAG = AppDistributionAPIImpl.class.getSimpleName();
    /**
     * reconnect makes at most ten binder lookups with a 500 ms sleep after each failure, so it can
     * block its thread for about five seconds.
     */
    private static final int MAX_RECONNECT_COUNT = 10;
    private Context mContext = null;
    private AppDistributionInterface mAppDistributionInterface = null;
    /**
     * Plain HashMaps written by the register and unregister methods and read during replay in
     * reconnect; only entries whose remote unregister returned 0 are removed.
     */
    private Map<String, TinyAppHandleCallback> mTinyAppHandleMap = new HashMap<>();
    private Map<String, NativeAppHandleCallback> mNativeAppHandleMap = new HashMap<>();

    private Map<String, ConfigValueChangedCallback> mDistributionCallback = new HashMap();
    /**
     * Pending one-shot config reads by id; synchronized because binder callbacks remove entries on
     * binder threads while requests add them.
     */
    public Map<Integer, GetConfigCallback> mapGetValueCallback = Collections.synchronizedMap(new HashMap<Integer, GetConfigCallback>());
    /**
     * Last id handed out, starting at 0 so the first request gets 1; incremented under the
     * instance lock in getAppDistributionConfig.
     */
    public volatile Integer getValueCallbackId = 0;

    public void reconnect(IWorker2ServiceInterface worker2ServiceInterface) {
        try {
            // The loop stops at the first successful connection; after ten failures it still falls
            // through to the replay steps.
            for (int i = 0; i < MAX_RECONNECT_COUNT; i++) {
                if (connectAppDistribution(worker2ServiceInterface)) {
                    AlipayIoTLogger.i(TAG, "reconnect success ", new Object[0]);
                    break;
                } else {
                    Thread.sleep(500);
                }
            }
            // Each saved registration is sent again; re-putting an existing key does not change a
            // HashMap's structure, so calling the register methods while iterating does not fail.
            if (!mDistributionCallback.isEmpty()) {
                AlipayIoTLogger.d(TAG, "registerReconnect distribution config", new Object[0]);
                for (Map.Entry<String, ConfigValueChangedCallback> entry : mDistributionCallback.entrySet()) {
                    registerDistributionConfigChanged(entry.getKey(), entry.getValue());
                }
            }
            if (!mTinyAppHandleMap.isEmpty()) {
                AlipayIoTLogger.d(TAG, "registerReconnect tiny apps", new Object[0]);
                for (Map.Entry<String, TinyAppHandleCallback> entry : mTinyAppHandleMap.entrySet()) {
                    registerTinyAppHandleCallback(entry.getKey(), entry.getValue());
                }
            }
            if (!mNativeAppHandleMap.isEmpty()) {
                AlipayIoTLogger.d(TAG, "registerReconnect native apps", new Object[0]);
                for (Map.Entry<String, NativeAppHandleCallback> entry : mNativeAppHandleMap.entrySet()) {
                    registerNativeAppHandleCallback(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
        }
    }


    private boolean connectAppDistribution(IWorker2ServiceInterface worker2ServiceInterface) {

        try {
            AlipayIoTLogger.i(TAG, "connectAppDistribution", new Object[0]);
            // A failure in the lookup or conversion returns false and leaves the previous
            // interface in place.
            IBinder binder =  worker2ServiceInterface.queryBinder(1000);
            mAppDistributionInterface = AppDistributionInterface.Stub.asInterface(binder);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // A null binder gives a null interface and therefore false, which makes reconnect try
        // again.
        return mAppDistributionInterface != null;
    }

    @Override
    public void initialize(Context applicationContext, String applicationId) {
        // The service interface is not obtained here; it is set only by reconnect, so calls that
        // need it return -102, null or false until reconnect succeeds.
        this.mContext = applicationContext;
    }

    @Override
    public void finallize() {
        mContext = null;
    }

    @Override
    public boolean getAppDistributionConfig(@NonNull String key,@NonNull GetConfigCallback callback) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        String iotSdkVersion = APIManager.getInstance().getDeviceAPI().getIoTSDKVersion();
        if (TextUtils.isEmpty(iotSdkVersion)) {
            return false;
        }

        // The distribution service is used only when versionCompare returns a positive value
        // against 3.3.0; otherwise the request goes to the generic config API.
        if (SystemTools.versionCompare(iotSdkVersion, "3.3.0") > 0) {
            Integer pendingId = null;
            try {

                if (this.mAppDistributionInterface == null) {
                    return false;
                }
                final Integer id;
                // The read and increment happen under the instance lock so two concurrent requests
                // never get the same id; volatile alone would not make the increment atomic.
                synchronized (this) {
                    id = getValueCallbackId + 1;
                    getValueCallbackId = id;
                }
                // The callback is stored before the remote call so an early reply still finds it;
                // if the call throws, pendingId lets the catch remove the entry.
                mapGetValueCallback.put(id, callback);
                pendingId = id;
                mAppDistributionInterface.getAppDistributionConfig(key, new IGetConfigCallback.Stub() {
                    @Override
                    public void onConfigCome(boolean isChanged, String key, String value) throws RemoteException {
                        // Each id is used once: the entry is removed after delivery, so a second
                        // reply for the same id finds nothing and is dropped.
                        GetConfigCallback getConfigCallback = mapGetValueCallback.get(id);
                        if (getConfigCallback != null) {
                            getConfigCallback.onGetValue(isChanged,key,value);
                        }
                        mapGetValueCallback.remove(id);
                    }
                });
                // true means the request was sent, not that a value has arrived.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                if (pendingId != null) {
                    mapGetValueCallback.remove(pendingId);
                }
            }
            return false;
        } else {
            return APIManager.getInstance().getConfigAPI().getValue(key, callback);
        }
    }


    @Override
    public List<NativeAppInfo> getDeliveryNativeAppList()  {
        // Null is returned both when not connected and when the remote call fails, so a caller
        // cannot tell these two cases apart.
        if (this.mAppDistributionInterface == null) {
            return null;
        }

        try {
            return this.mAppDistributionInterface.getDeliveryNativeAppList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void registerDistributionConfigChanged(@NonNull final String key, final ConfigValueChangedCallback callback) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String iotSdkVersion = APIManager.getInstance().getDeviceAPI().getIoTSDKVersion();
        if (TextUtils.isEmpty(iotSdkVersion)) {
            return;
        }

        if (SystemTools.versionCompare(iotSdkVersion, "3.3.0") > 0) {
            try {

                // Saved before the connection check so reconnect can replay the key even when
                // nothing was connected at registration time; a second call with the same key
                // replaces the callback.
                mDistributionCallback.put(key, callback);
                if (this.mAppDistributionInterface == null) {
                    return;
                }
                // The remote listener looks up the map by key at delivery time, so a later
                // registration for the same key redirects earlier remote listeners to the newest
                // callback.
                mAppDistributionInterface.registerDistributionConfigChanged(key, new DistributionConfigCallback() {
                    @Override
                    public void onConfigChanged(String key, String value) {
                        AlipayIoTLogger.i(" onConfigChanged key : " + key + " value: " + value);
                        ConfigValueChangedCallback distributionCallback = mDistributionCallback.get(key);
                        if (distributionCallback != null) {
                            distributionCallback.onValueChanged(key,value);
                        }
                    }
                });
            } catch (Exception e) {
            }
            return;
        } else {
            // The fallback path does not record the key, so reconnect does not replay it.
            APIManager.getInstance().getConfigAPI().registerValueChangedNotification(key, callback);
        }
    }

    @Override
    public int registerNativeAppHandleCallback(@NonNull String appId, @NonNull NativeAppHandleCallback callback) {
        try {
            // Recorded before the connection check, so a registration made while disconnected is
            // still replayed by reconnect even though -102 is returned now.
            mNativeAppHandleMap.put(appId, callback);
            int ret;
            // The field is copied to a local so the null check and the remote call use the same
            // reference even if reconnect replaces the field.
            AppDistributionInterface iface = mAppDistributionInterface;
            if (iface == null) {
                return -102;
            }

            ret = iface.registerNativeAppHandleCallback(appId, callback);

            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public int registerTinyAppHandleCallback(@NonNull String appId, @NonNull TinyAppHandleCallback callBack) {
        try {
            // Same record-first pattern as the native variant, so reconnect replays tiny app
            // handlers too.
            mTinyAppHandleMap.put(appId, callBack);
            int ret;
            AppDistributionInterface iface = mAppDistributionInterface;
            if (iface == null) {
                return -102;
            }
            ret = iface.registerTinyAppHandleCallback(appId, callBack);
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public int reportTinyAppRunState(@NonNull String appId, @NonNull TinyAppInfo appInfo) {
        // Run-state reports are not recorded, so reconnect does not resend them.
        if(mAppDistributionInterface == null) {
            return -102;
        }
        try {
            return mAppDistributionInterface.reportTinyAppRunState(appId,appInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public int unregisterNativeAppHandle(@NonNull String appId) {
        if(mAppDistributionInterface == null) {
            return -102;
        }
        try {
            int ret = mAppDistributionInterface.unregisterNativeAppHandle(appId);
            // The local entry is dropped only when the service returns 0; otherwise it is replayed
            // on reconnect. The method returns the service's code whenever the remote call completes.
            if(ret == 0 && mNativeAppHandleMap.containsKey(appId)){
                mNativeAppHandleMap.remove(appId);
            }
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public int unregisterTinyAppHandle(@NonNull String appId) {
        if(mAppDistributionInterface == null) {
            return -102;
        }
        try {
            int ret =  mAppDistributionInterface.unregisterTinyAppHandle(appId);
            // Tiny app handles follow the same keep-unless-0 rule, so a failed unregister leaves
            // the handler to be registered again by reconnect.
            if(ret == 0 && mTinyAppHandleMap.containsKey(appId)){
                mTinyAppHandleMap.remove(appId);
            }
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public int reportTinyAppRunState(@NonNull String appId, @NonNull TinyAppInfoPro appInfo) {
        if(mAppDistributionInterface == null) {
            return -102;
        }
        try {
            // The Pro info goes to a separate service method, reportTinyAppProRunState, with the
            // same -102 and -101 codes.
            return mAppDistributionInterface.reportTinyAppProRunState(appId,appInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }
}
