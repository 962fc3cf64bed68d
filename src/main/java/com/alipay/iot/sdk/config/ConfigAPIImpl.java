/*
 * A client for a remote config service in another app package, reached by binding an Android
 * service. initialize saves the context, listens for package changes and starts a main-thread loop
 * that tries to bind every 60 seconds. Once connected, each key still waiting gets one remote
 * change callback, whose events fan out to every local listener saved for that key. getValue
 * tracks one-shot requests by an increasing id so they can be cancelled. finallize stops the loop,
 * unbinds, removes the receiver and empties all local lists without unregistering anything
 * remotely.
 */
package com.alipay.iot.sdk.config;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.alipay.iot.service.config.IConfigChangedCallback;
import com.alipay.iot.service.config.IConfigInterface;
import com.alipay.iot.service.config.IGetConfigCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConfigAPIImpl implements ConfigAPI {
    private static final String TAG = "sdk_config";

    private IConfigInterface configInterface = null;
    private Context context;
    /**
     * Holds one entry per key: the single remote callback stub plus cookieReal. A cookieReal of 0
     * means the key is not registered on the current connection, and any other value is what the
     * remote register call returned.
     */
    public static class RegisterInfo {
        public IConfigChangedCallback.Stub callback;
        public Integer cookieReal;
        public RegisterInfo(IConfigChangedCallback.Stub callback, Integer cookieReal) {
            this.callback = callback;
            this.cookieReal = cookieReal;
        }
    }
    /**
     * One local listener for one key. A key may have several, but saveKeyAndCallback keeps out a
     * second entry with the same key and the same callback instance.
     */
    public static class CallbackInfo {
        public String key;
        public ConfigValueChangedCallback callback;
        public CallbackInfo(String key, ConfigValueChangedCallback callback) {
            this.key = key;
            this.callback = callback;
        }
    }
    /**
     * Reconnect tasks run on the main thread, so bind attempts are made from there.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver packageReceiver;
    /**
     * These collections use synchronized wrappers, but every iteration locks on the collection
     * itself, because the wrapper does not protect iterators.
     */
    public Map<String, RegisterInfo> registerInfoMap = Collections.synchronizedMap(new HashMap<String, RegisterInfo>());
    public List<CallbackInfo> listCallback = Collections.synchronizedList(new ArrayList<CallbackInfo>());
    /**
     * Holds pending getValue requests by id. An entry leaves when its answer arrives, when it is
     * cancelled, or when the remote call fails.
     */
    public Map<Integer, GetConfigCallback> mapGetValueCallback = Collections.synchronizedMap(new HashMap<Integer, GetConfigCallback>());
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Registers any key added before the connection or reset by a disconnect.
            configInterface = IConfigInterface.Stub.asInterface(service);
            checkNeedToRegisterCallback();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Resets every cookie to 0 so the next connection registers every key again, reusing
            // the stored stubs.
            configInterface = null;
            synchronized (registerInfoMap) {
                for (Map.Entry<String, RegisterInfo> entry : registerInfoMap.entrySet()) {
                    RegisterInfo value = entry.getValue();
                    value.cookieReal = 0;
                }
            }
            // 重连
            bindConfigService();
        }
    };

    /**
     * Each run tries to bind and then schedules itself again, so the loop never stops until
     * finallize. Other methods call removeCallbacks before posting so that they restart the single
     * 60-second cycle instead of starting a second one. While connected, each run returns early in
     * bindConfigService.
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            bindConfigService();
            // 60秒后重试
            mainHandler.postDelayed(reconnectTask, 60 * 1000);
        }
    };

    @Override
    public void initialize(Context applicationContext, String appidDefault) {
        String message = "context == " + applicationContext
                + "， isvId = " + appidDefault;
        // The context must be set first, because checkServiceExist and observePackageChanged both
        // use it.
        context = applicationContext;
        checkServiceExist();
        observePackageChanged();
        // The first bind attempt runs later on the main thread, not inside this call.
        mainHandler.post(reconnectTask);
    }

    @Override
    public void finallize() {
        // Releases the binding and package receiver and clears local state. No remote unregister
        // happens here.
        mainHandler.removeCallbacks(reconnectTask);
        // unbindService throws when no binding exists, for example if the service never connected.
        // That exception is caught and printed so that cleanup carries on.
        if (context != null) {
            try {
                context.unbindService(mServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        unregisterPackageReceiver();
        configInterface = null;
        registerInfoMap.clear();
        listCallback.clear();
        mapGetValueCallback.clear();
    }


    /**
     * Does nothing when already connected or when the service does not resolve. The result of
     * bindService is ignored, and success arrives through onServiceConnected.
     */
    private void bindConfigService() {
        if (null != configInterface) {
            return;
        }

        if (!checkServiceExist()) {
            return;
        }
        String message = "bindConfigService， context = " + context;
        Intent intent = new Intent();
        intent.setAction("com.alipay.iot.service.config");
        intent.setPackage("com.alipay.iot.service");

        try {
            context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkNeedToRegisterCallback() {
        // Reads the field once so that every registration in this pass uses the same binder, even
        // if a disconnect clears the field meanwhile.
        IConfigInterface iface = configInterface;
        if (null == iface) {
            // 重连
            mainHandler.removeCallbacks(reconnectTask);
            mainHandler.post(reconnectTask);
            return;
        }
        synchronized (registerInfoMap) {
            Iterator<Map.Entry<String, RegisterInfo>> iterator = registerInfoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, RegisterInfo> entry = iterator.next();
                String key = entry.getKey();
                RegisterInfo registerInfo = entry.getValue();
                // A nonzero cookie means the key is already registered on this connection, so
                // repeated calls do not register it twice.
                if(registerInfo.cookieReal != 0) {
                    continue;
                }

                try {
                    // If this throws RemoteException, the cookie stays 0 and the key is tried
                    // again on the next check.
                    registerInfo.cookieReal = iface.registerValueChangedNotification(key, registerInfo.callback);
                    String message = "registerValueChangedNotification cookieReal="+ registerInfo.cookieReal + ", key = " + key + ", callback = " + registerInfo.callback;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Updates configServiceExist as a side effect. The package receiver compares the value before
     * and after the call. For example, if the service is installed after startup, the value goes
     * from false to true and a reconnect starts at once.
     */
    private boolean checkServiceExist() {
        if (context == null) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }

        Intent intent = new Intent();
        intent.setAction("com.alipay.iot.service.config");
        intent.setPackage("com.alipay.iot.service");
        List<ResolveInfo> services = pm.queryIntentServices(intent, PackageManager.MATCH_ALL);

        configServiceExist = (services != null) && !services.isEmpty();

        String message = "service exist = " + configServiceExist;
        return configServiceExist;
    }
    public boolean configServiceExist = false;


    /**
     * Creates one stub per key. It matches the incoming key against listCallback at delivery time,
     * so a listener removed locally stops receiving events even though the remote registration
     * stays.
     */
    private IConfigChangedCallback.Stub newCallack() {
        return new IConfigChangedCallback.Stub() {

            @Override
            public void onConfigChanged(String key, String value) throws RemoteException {
                synchronized (listCallback) {
                    // Iterates over a copy so that a listener changing listCallback during
                    // onValueChanged cannot break the loop. Listeners still run while the lock is
                    // held, on the thread delivering the remote call.
                    for (CallbackInfo info : new ArrayList<CallbackInfo>(listCallback)) {
                        if(key.equals(info.key)) {
                            info.callback.onValueChanged(key, value);
                            String message = "onValueChanged key = " + key + ", value = " + value;
                        }
                    }
                }
            }
        };
    }

    private void observePackageChanged() {
        // 监听config的包变化
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");

        // Drops any earlier receiver so that calling initialize again does not leave two receivers
        // registered.
        unregisterPackageReceiver();
        packageReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                boolean preExsit = configServiceExist;
                checkServiceExist();

                // Only a change from missing to present triggers a reconnect. A removal is just
                // recorded, and loss of the connection is handled by onServiceDisconnected.
                if (!preExsit && configServiceExist) {
                    // bind
                    mainHandler.removeCallbacks(reconnectTask);
                    mainHandler.post(reconnectTask);
                }
            }
        };
        context.registerReceiver(packageReceiver, intentFilter);
    }

    private void unregisterPackageReceiver() {
        if (packageReceiver == null || context == null) {
            return;
        }
        try {
            context.unregisterReceiver(packageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        packageReceiver = null;
    }

    /**
     * Callbacks are compared by identity, so the same listener registered for two keys gives two
     * entries.
     */
    private void saveKeyAndCallback(String key, ConfigValueChangedCallback callback) {
        // 不允许传入相同kv
        synchronized (listCallback) {
            for (CallbackInfo info : listCallback) {
                if (key.equals(info.key) && info.callback == callback) {
                    return;
                }
            }
            listCallback.add(new CallbackInfo(key, callback));
        }
    }

    /**
     * The id is incremented under the map's lock, so each request gets a different id. For
     * example, the first call gets 1 and the next gets 2.
     */
    public volatile Integer getValueCallbackId = 0;

    @Override
    public boolean getValue(final String key, final GetConfigCallback callback) {
        // Set only once the request is stored, so the catch block removes an entry only if one
        // exists.
        Integer pendingId = null;
        try {
            // When not connected, this returns false, restarts the reconnect cycle and never calls
            // the callback.
            if (configInterface == null) {
                // 重连
                mainHandler.removeCallbacks(reconnectTask);
                mainHandler.post(reconnectTask);
                return false;
            }
            final Integer id;
            synchronized (mapGetValueCallback) {
                id = ++getValueCallbackId;
                mapGetValueCallback.put(id, callback);
            }
            pendingId = id;
            configInterface.getValue(key, new IGetConfigCallback.Stub() {
                @Override
                public void onConfigCome(boolean isGet, String k, String value) throws RemoteException {
                    // Looks the callback up by id instead of using the captured one, so a
                    // cancelGetValue before the answer arrives stops delivery. Removing the entry
                    // afterwards means each id fires at most once.
                    GetConfigCallback getConfigCallback = mapGetValueCallback.get(id);
                    if (getConfigCallback != null) {
                        getConfigCallback.onGetValue(isGet, k, value);
                    }
                    mapGetValueCallback.remove(id);
                }
            });
            return true;
        } catch (Exception e) {
            // Any failure, including a RemoteException from the remote getValue, returns false and
            // drops the pending entry.
            e.printStackTrace();
            if (pendingId != null) {
                mapGetValueCallback.remove(pendingId);
            }
        }
        return false;
    }

    @Override
    public void cancelGetValue(GetConfigCallback callback) {
        synchronized (mapGetValueCallback) {
            Iterator<Map.Entry<Integer, GetConfigCallback>> iterator = mapGetValueCallback.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue() == callback) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void registerValueChangedNotification(String key, ConfigValueChangedCallback callback) {
        if (key == null || callback == null) {
            return;
        }
        String message = "registerValueChangedNotification, "
                + " key = " + key + ", callback = " + callback;
        saveKeyAndCallback(key, callback);

        // 设置一个RemoteInterface中的callback， 后面分发这个callback中传来的事件（通过String key注册的）
        synchronized (registerInfoMap) {
            if (!registerInfoMap.containsKey( key)) {
                registerInfoMap.put(key, new RegisterInfo(newCallack(), 0));
                String putMessage = "registerInfoMap.put, "
                        + " key = " + key;
            }
        }

        checkNeedToRegisterCallback();
    }

    @Override
    public void unregisterValueChangedNotification(String key, ConfigValueChangedCallback callback) {
        synchronized (listCallback) {
            for (CallbackInfo info : listCallback) {
                if (key.equals(info.key) && info.callback == callback) {
                    listCallback.remove(info);
                    break;
                }
            }
        }
    }
}
