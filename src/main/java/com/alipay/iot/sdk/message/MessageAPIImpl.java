/*
 * Connects the app to an external message service through an Android bound service and delivers
 * that service's messages to app callbacks by key. registerInfoMap holds one binder stub per key,
 * plus the cookie the service returned for it. listCallback holds the app's callbacks, and each
 * stub fans a message out to every callback with a matching key. A self-repeating reconnect task
 * and a package-change receiver keep trying to bind. On disconnect all cookies drop back to 0 so
 * that the next connection registers every key again. initialize must run first, because it
 * supplies the Context that binding and service lookup use.
 */
package com.alipay.iot.sdk.message;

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

import com.alipay.iot.service.message.IMessageComeCallback;
import com.alipay.iot.service.message.IMessageInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAPIImpl implements MessageAPI {
    private static final String TAG = "sdk_message";

    /**
     * Null whenever the service is not bound; several methods use that to decide whether to
     * schedule a reconnect.
     */
    private IMessageInterface messageInterface = null;

    private Context context;

    /**
     * Reconnect attempts are posted to the main looper so that they all run on one thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private BroadcastReceiver packageReceiver = null;

    /**
     * Key to RegisterInfo; a cookieReal of 0 marks a key not yet registered with the current
     * service connection.
     */
    public Map<String, RegisterInfo> registerInfoMap = Collections.synchronizedMap(new HashMap<String, RegisterInfo>());

    public List<CallbackInfo> listCallback = Collections.synchronizedList(new ArrayList<CallbackInfo>());

    /**
     * Updated as a side effect of every checkServiceExist call; the package receiver compares old
     * and new values.
     */
    public boolean msgServiceExist = false;

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messageInterface = IMessageInterface.Stub.asInterface(service);
            checkNeedToRegisterCallback();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            messageInterface = null;
            // Resetting every cookie to 0 makes checkNeedToRegisterCallback register each key
            // again once a new connection arrives.
            synchronized (registerInfoMap) {
                for (Map.Entry<String, RegisterInfo> entry : registerInfoMap.entrySet()) {
                    RegisterInfo registerInfo = entry.getValue();
                    registerInfo.cookieReal = 0;
                }
            }
            bindConfigService();
        }
    };

    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            // Reposting before binding makes the task repeat every 150 000 ms, at 0, 150 and 300
            // seconds and so on, until removeCallbacks stops it; while connected, each run returns
            // at once.
            mainHandler.postDelayed(reconnectTask, 150 * 1000);
            bindConfigService();
        }
    };

    private void bindConfigService() {
        if (messageInterface != null) {
            return;
        }
        if (!checkServiceExist()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.alipay.iot.service.message");
        intent.setPackage("com.alipay.iot.service");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The bind result is not checked; success shows up later in onServiceConnected.
            context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
        }
    }

    private void checkNeedToRegisterCallback() {
        if (messageInterface == null) {
            // Removing before posting leaves exactly one pending copy of the reconnect cycle
            // instead of stacking several.
            mainHandler.removeCallbacks(reconnectTask);
            mainHandler.post(reconnectTask);
            return;
        }
        synchronized (registerInfoMap) {
            for (Map.Entry<String, RegisterInfo> entry : registerInfoMap.entrySet()) {
                String key = entry.getKey();
                RegisterInfo registerInfo = entry.getValue();

                // Keys that already hold a cookie were registered on this connection and are
                // skipped.
                if (registerInfo.cookieReal != 0) {
                    continue;
                }
                try {
                    // If this throws, the cookie stays 0 and the key is tried again on the next
                    // call.
                    registerInfo.cookieReal = messageInterface.registerMessageNotification(key, registerInfo.callback);
                    String str = "registerMessageNotification registerInfo.cookieReal = " + registerInfo.cookieReal;
                } catch (Exception e) {
                    String str = "Exception = " + e.toString();
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean checkServiceExist() {
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent servIntent = new Intent();
        servIntent.setAction("com.alipay.iot.service.message");
        servIntent.setPackage("com.alipay.iot.service");
        // The service counts as present when any component in the target package resolves the
        // action.
        List<ResolveInfo> servInfo = packageManager.queryIntentServices(servIntent, PackageManager.MATCH_ALL);
        msgServiceExist = (servInfo != null && !servInfo.isEmpty());
        String str = "service exist = " + msgServiceExist;
        return msgServiceExist;
    }

    private IMessageComeCallback.Stub newCallack() {
        return new IMessageComeCallback.Stub() {
            @Override
            public void onMessageCome(String messageId, String key, long createTime, String content) throws RemoteException {
                synchronized (listCallback) {
                    // A snapshot is iterated, and every callback whose key matches receives the
                    // message, all under the list lock.
                    for (CallbackInfo callbackInfo : new ArrayList<CallbackInfo>(listCallback)) {
                        if (key.equals(callbackInfo.key)) {
                            callbackInfo.callback.onMessageCome(messageId, key, createTime, content);
                        }
                    }
                }
            }
        };
    }

    private void observePackageChanged() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addAction("android.intent.action.PACKAGE_CHANGED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        intentFilter.addDataScheme("package");
        context.registerReceiver(packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a change from absent to present triggers an immediate reconnect; other
                // package events just refresh the flag.
                boolean tempMsgServiceExist = msgServiceExist;
                checkServiceExist();
                if (!tempMsgServiceExist) {
                    if (msgServiceExist) {
                        mainHandler.removeCallbacks(reconnectTask);
                        mainHandler.post(reconnectTask);
                    }
                }
            }
        }, intentFilter);
    }

    private void saveKeyAndCallback(String key, MessageComeCallback callback) {
        synchronized (listCallback) {
            for (CallbackInfo info : listCallback) {
                // Callbacks are compared by identity, so the same object registered twice for one
                // key is stored only once.
                if (key.equals(info.key) && info.callback == callback) {
                    String str = "has register, no need to register again,  key = " + key + ", callback = " + callback;
                    return;
                }
            }
            listCallback.add(new CallbackInfo(key, callback));
        }
    }

    @Override
    public void initialize(Context context, String key){
        this.context = context;
        checkServiceExist();
        observePackageChanged();
        // Starts the reconnect cycle, which binds if the service is present.
        mainHandler.post(reconnectTask);
    }

    @Override
    public void finallize() {
        // Stops retries, releases the service binding and package receiver, and clears local state.
        mainHandler.removeCallbacks(reconnectTask);
        if (context != null) {
            try {
                context.unbindService(mServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (packageReceiver != null) {
                context.unregisterReceiver(packageReceiver);
                packageReceiver = null;
            }
        }
        messageInterface = null;
        // Both tables are emptied, so keys must be registered again after a later initialize.
        registerInfoMap.clear();
        listCallback.clear();
    }

    @Override
    public void registerMessageNotification(String key, MessageComeCallback callback){
        if (key == null || callback == null) {
            return;
        }
        saveKeyAndCallback(key, callback);
        synchronized (registerInfoMap) {
            // One stub per key serves every app callback for that key; later registrations reuse
            // it and keep its cookie.
            if (!registerInfoMap.containsKey(key)) {
                registerInfoMap.put(key, new RegisterInfo(newCallack(), 0));
            }
        }
        // Registers the key with the service right away if connected; otherwise it restarts the
        // reconnect cycle.
        checkNeedToRegisterCallback();
    }

    @Override
    public void unregisterMessageNotification(String key, MessageComeCallback callback) {
        synchronized (listCallback) {
            for (CallbackInfo cbInfo : listCallback) {
                // Only the first matching entry is removed; the key's stub and its service
                // registration are kept.
                if (key.equals(cbInfo.key) && cbInfo.callback == callback) {
                    listCallback.remove(cbInfo);
                    break;
                }
            }
        }
    }

    @Override
    public boolean reportMessageConsume(String messageId, String key, boolean isSuccess, String errorCode, String payload) {
        try {
            // Without a connection the report is dropped with false and a reconnect is scheduled;
            // it is not queued.
            if (messageInterface == null) {
                mainHandler.removeCallbacks(reconnectTask);
                mainHandler.post(reconnectTask);
                return false;
            }
            String str = "reportMessageConsume, messageId = " + messageId + ", success = " + isSuccess + ", errCode = " + errorCode + ", errMsg = " + payload;
            messageInterface.reportMessageConsume(messageId, key, isSuccess, errorCode, payload);
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    public static class RegisterInfo {
        public IMessageComeCallback.Stub callback;
        /**
         * 0 until the service returns a cookie for this key's stub, and reset to 0 on disconnect.
         */
        public Integer cookieReal;

        public RegisterInfo(IMessageComeCallback.Stub callback, Integer cookieReal) {
            this.callback = callback;
            this.cookieReal = cookieReal;
        }
    }

    /**
     * One app callback paired with the key it listens on.
     */
    public static class CallbackInfo {
        public String key;
        public MessageComeCallback callback;

        public CallbackInfo(String key, MessageComeCallback callback) {
            this.key = key;
            this.callback = callback;
        }
    }
}
