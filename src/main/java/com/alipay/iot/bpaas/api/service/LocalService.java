/*
 * Base class for an Android bound service that lets other apps call local components over Binder
 * and receive events and results back. A client binds and registers a LocalServiceCallback, which
 * is tagged with the client's package name. It then calls invokeLocalService with a call id, which
 * records that id against the caller's package and hands the work to the subclass's localService.
 * The subclass reports through onEvent and onResult, which deliver only to callbacks registered
 * under that same package. onResult ends a call by dropping its id, and the id map is guarded by
 * the service instance's monitor.
 */
package com.alipay.iot.bpaas.api.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.iot.bpaas.api.LocalServiceInterface;
import com.alipay.iot.bpaas.api.log.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class LocalService extends Service {

    /**
     * Keys of the result bundle.
     */
    public static final String KEY_LOCAL_SUCCESS = "success";
    public static final String KEY_LOCAL_SUBCODE = "subCode";
    public static final String KEY_LOCAL_SUBMESSAGE = "subMessage";
    public static final String KEY_LOCAL_RESULT = "result";
    public static final String KEY_KEEP_CALLBACK = "keepCallback";

    public static final String TAG = LocalService.class.getSimpleName();

    /**
     * Binder stub returned to every client by onBind; it stays null until onCreate has run.
     */
    private LocalServiceImpl mLocalServiceImpl = null;

    /**
     * Registered client callbacks, each stored with the registering app's package name as its
     * cookie; RemoteCallbackList drops entries whose process dies.
     */
    private RemoteCallbackList<LocalServiceCallback> mCallbackList =
            new RemoteCallbackList<LocalServiceCallback>();

    // call id -> package name of the caller
    private Map<String, String> mOneshotEventIds = new HashMap<String, String>();

    /**
     * Builds the reply layout for this API: success flag, sub code and sub message, with the
     * payload nested under KEY_LOCAL_RESULT only when it is non-null, so receivers must treat a
     * missing key as no payload.
     */
    public static Bundle buildResult(boolean success, String subCode,
                                     String subMessage, Bundle result) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_LOCAL_SUCCESS, success);
        bundle.putString(KEY_LOCAL_SUBCODE, subCode);
        bundle.putString(KEY_LOCAL_SUBMESSAGE, subMessage);
        if (result != null) {
            bundle.putBundle(KEY_LOCAL_RESULT, result);
        }
        return bundle;
    }

    /**
     * Reports a failed call for id with a fixed error sub code. Going through onResult routes it
     * to the caller's package and also clears the id mapping.
     */
    private void onFailResult(String componentId, String id) {
        Bundle result = new Bundle();
        result.putBoolean(KEY_LOCAL_SUCCESS, false);
        result.putString(KEY_LOCAL_SUBCODE, "E69005");
        result.putString(KEY_LOCAL_SUBMESSAGE, "本地组件调用异常，componentId:"+componentId);
        onResult(componentId, result, id);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if its process is killed while
        // started.
        return START_STICKY;
    }

    /**
     * @param componentId  本地的组件ID
     * @param params  参数
     * @param id  参数id
     * @param extraInfo 额外信息
     */
    public abstract void localService(String componentId, Bundle params, String id, Bundle extraInfo);

    @Override
    public IBinder onBind(Intent intent) {
        return mLocalServiceImpl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocalServiceImpl = new LocalServiceImpl();
    }

    /**
     * Sends an intermediate event for call associateId to the callbacks of the app that issued it.
     * Unlike onResult it keeps the id mapping, so several events can come before the final result.
     */
    public synchronized void onEvent(String componentId, String data, Bundle extraInfo, String associateId) {
        Log.i(TAG, "onEvent componentId=" + componentId + ",id=" + associateId + ",data=" + data + ",extras=" + extraInfo);
        RemoteCallbackList<LocalServiceCallback> callbacks = mCallbackList;
        String packageName = mOneshotEventIds.get(associateId);
        // beginBroadcast and finishBroadcast must pair, and a RemoteCallbackList allows one
        // broadcast at a time; the synchronized method keeps onEvent and onResult from
        // overlapping.
        int N = callbacks.beginBroadcast();
        Log.i(TAG, "onEvent packageName=" +packageName+",N=" + N);
        for (int i = N - 1; i >= 0; i--) {
            try {
                // The cookie is the package name stored by registerListener. TextUtils.equals also
                // matches two nulls, so an unmapped id reaches only callbacks whose cookie is
                // null.
                String tag = (String) callbacks.getBroadcastCookie(i);
                if (TextUtils.equals(packageName, tag))
                    callbacks.getBroadcastItem(i).onEvent(componentId, data, extraInfo, associateId);
            } catch (Throwable t) {
                // Catching per callback lets one failing client leave delivery to the others
                // intact and ensures finishBroadcast is reached.
                Log.e(TAG, t);
            }
        }
        try {
            callbacks.finishBroadcast();
        } catch (Throwable t) {
            Log.e(TAG, t);
        }
    }

    /**
     * Delivers the final result for call associateId to the issuing app's callbacks, then forgets
     * the id.
     */
    public synchronized void onResult(String componentId, Bundle result, String associateId) {
        Log.i(TAG, "onResult componentId=" + componentId + ",id=" + associateId  + ",extras=" + result);
        RemoteCallbackList<LocalServiceCallback> callbacks = mCallbackList;
        String packageName = mOneshotEventIds.get(associateId);
        int N = callbacks.beginBroadcast();
        Log.i(TAG, "onResult packageName=" +packageName+",N=" + N);
        for (int i = N - 1; i >= 0; i--) {
            try {
                String tag = (String) callbacks.getBroadcastCookie(i);
                if (TextUtils.equals(packageName, tag))
                    callbacks.getBroadcastItem(i).onResult(componentId, result, associateId);
            } catch (Throwable t) {
                Log.e(TAG, t);
            }
        }
        try {
            callbacks.finishBroadcast();
        } catch (Throwable t) {
            Log.e(TAG, t);
        }
        // Removed after the broadcast, because the loop needs the package name. Later events for
        // this id find no package.
        mOneshotEventIds.remove(associateId);
    }

    public class LocalServiceImpl extends LocalServiceInterface.Stub {

        /**
         * Private, so only the outer service creates it, in onCreate.
         */
        private LocalServiceImpl() {
        }

        @Override
        public void invokeLocalService(String componentId, Bundle extras, String id) throws RemoteException {
            Log.i(TAG, "invokeLocalService componentId=" + componentId + ",id=" + id);
            // Binder.getCallingUid identifies the remote caller only while this incoming
            // transaction is being handled, so the package is resolved here first.
            String packageName = getPackageManager().getNameForUid(Binder.getCallingUid());
            synchronized (LocalService.this) {
                // A reused id overwrites the mapping of the earlier call.
                mOneshotEventIds.put(id, packageName);
            }
            Bundle params=null;
            if(extras != null){
                // Component parameters are read from the "params" entry, while the whole extras
                // bundle is still passed as extraInfo. With null extras both are null.
                params=extras.getBundle("params");
            }

            try {
                // Runs on the Binder thread outside the lock. The subclass may answer before
                // returning or later through onEvent and onResult.
                localService(componentId, params, id, extras);
            }catch (Throwable t){
                Log.e(TAG, t);
                // Any throwable from the subclass becomes a failure result for this id.
                onFailResult(componentId, id);
            }
        }

        @Override
        public void registerListener(LocalServiceCallback callback) throws RemoteException {
            String packageName = getPackageManager().getNameForUid(Binder.getCallingUid());
            // The calling app's package name becomes the cookie that onEvent and onResult match
            // against.
            mCallbackList.register(callback, packageName);
        }

        @Override
        public void unregisterListener(LocalServiceCallback callback) throws RemoteException {
            mCallbackList.unregister(callback);
        }
    }
}
