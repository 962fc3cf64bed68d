/*
 * Binds to the host service by an explicit action and package, keeps its binder interface while
 * connected, and reports connect, failure and disconnect to registered listeners. Every request
 * goes through write, which sends a future over the binder or, when no service is held, fails it
 * at once. Requests for an app can wait in two maps keyed by appId: its pending init in one, and
 * everything else in a list in the other, until handleWaitRequests sends them or failWaitRequests
 * fails them. The maps, the listener list and the flags are not synchronized, so calls that touch
 * them must stay on one thread.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.IBPaaSService;
import com.alipay.iot.bpaas.api.ipc.IpcChannel;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.ipc.IpcListener;
import com.alipay.iot.bpaas.api.ipc.IpcResponse;
import com.alipay.iot.bpaas.api.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The binder connection to the BPaaS host's IBPaaSService. Requests made while it connects wait
 * here under their appId until that app's init has been answered.
 */
public class BPaaSIpcChannel implements IpcChannel {

    public static final String TAG = BPaaSIpcChannel.class.getSimpleName();

    /** The host's service: bound by this action in this package. */
    public static final String ACTION = "com.alipay.iot.bpaas.api.IBPaaSService";
    public static final String HOST_PACKAGE = "com.alipay.iot.master";

    private final Context mContext;
    private final List<IpcListener> mListeners = new ArrayList<>();
    /**
     * At most one init per appId; adding a second one for the same app replaces the first.
     */
    private final Map<String, IpcFuture> mInitWaitRequests = new HashMap<>();
    /**
     * Non-init requests per appId, kept and later written in the order they were added.
     */
    private final Map<String, List<IpcFuture>> mWaitRequests = new HashMap<>();
    private IBPaaSService mService;
    /**
     * True from a bind attempt until onServiceConnected runs or the bind fails; connect checks it
     * so a second call does not bind twice.
     */
    private boolean mConnecting;
    /**
     * Whether bindService accepted the bind; unbind checks it so unbindService runs at most once
     * per bind.
     */
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mConnecting = false;
            mService = IBPaaSService.Stub.asInterface(binder);
            // With no usable interface, the binding is released and listeners get a failure
            // instead of onConnected.
            if (mService == null) {
                Log.e(TAG, "no BPaaS host");
                unbind();
                // Listeners are iterated over a copy, so a listener can add or remove listeners
                // from inside its callback without breaking the loop.
                for (IpcListener listener : new ArrayList<>(mListeners)) {
                    listener.onConnectionFailed(BPaaSIpcChannel.this);
                }
                return;
            }
            for (IpcListener listener : new ArrayList<>(mListeners)) {
                listener.onConnected(BPaaSIpcChannel.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The service is cleared first, so isConnected is already false and a write made from
            // a listener fails fast with E69002.
            mService = null;
            // The binding is dropped rather than left for the system to restore, so a later
            // connect binds afresh.
            unbind();
            for (IpcListener listener : new ArrayList<>(mListeners)) {
                listener.onDisconnected(BPaaSIpcChannel.this);
            }
        }
    };

    public BPaaSIpcChannel(Context context) {
        mContext = context;
    }

    public void addRpcListener(IpcListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeRpcListener(IpcListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void connect() {
        // Already connected, or a bind is still in flight: nothing to do.
        if (isConnected() || mConnecting) {
            return;
        }
        mConnecting = true;
        Intent intent = new Intent(ACTION).setPackage(HOST_PACKAGE);
        try {
            // A false return and a SecurityException both count as a failed connect, which is
            // reported to the listeners at once.
            mBound = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            Log.e(TAG, e);
            mBound = false;
        }
        if (!mBound) {
            mConnecting = false;
            for (IpcListener listener : new ArrayList<>(mListeners)) {
                listener.onConnectionFailed(this);
            }
        }
    }

    private void unbind() {
        if (mBound) {
            mBound = false;
            mContext.unbindService(mConnection);
        }
    }

    @Override
    public boolean isConnected() {
        return mService != null;
    }

    @Override
    public boolean isConnecting() {
        return mConnecting;
    }

    /**
     * Sends an init: the given one, or, with null (on connecting), the inits waiting for the
     * connection.
     */
    public void startInitRequest(InitIpcFuture future) {
        if (future != null) {
            write(future);
            return;
        }
        // Iterates over a copy so the map can change during the loop; the inits stay in the map
        // and go out in hash order, not in the order they were added.
        for (IpcFuture waiting : new ArrayList<>(mInitWaitRequests.values())) {
            write(waiting);
        }
    }

    public void addInitWaitRequest(String appId, IpcFuture future) {
        mInitWaitRequests.put(appId, future);
    }

    public void removeInitWaitRequest(String appId) {
        mInitWaitRequests.remove(appId);
    }

    public void addWaitRequest(String appId, IpcFuture future) {
        // The list is created on an app's first wait; duplicates are kept, so a future added twice
        // is written twice.
        List<IpcFuture> list = mWaitRequests.get(appId);
        if (list == null) {
            list = new ArrayList<>();
            mWaitRequests.put(appId, list);
        }
        list.add(future);
    }

    /** The app's init succeeded: send what waited for it. */
    public void handleWaitRequests(String appId) {
        // Also clears the app's init entry, so a later startInitRequest(null) does not resend an
        // init that has been answered.
        mInitWaitRequests.remove(appId);
        // The whole list is removed so each future is written once; requests added afterwards
        // start a new list.
        List<IpcFuture> list = mWaitRequests.remove(appId);
        if (list != null) {
            for (IpcFuture future : list) {
                write(future);
            }
        }
    }

    /** The app's init failed: what waited for it fails with the same subCode. */
    @SuppressWarnings("unchecked")
    public void failWaitRequests(String appId, String subCode) {
        mInitWaitRequests.remove(appId);
        List<IpcFuture> list = mWaitRequests.remove(appId);
        if (list != null) {
            for (IpcFuture future : list) {
                // Each waiter gets errCode 1001 with the init's subCode; setResult posts, so their
                // listeners run later on each future's handler.
                future.setResult(new IpcResponse<>(false, 1001, subCode, null));
            }
        }
    }

    /** A request the host cannot be reached for fails at once with E69002. */
    @SuppressWarnings("unchecked")
    @Override
    public void write(IpcFuture future) {
        // Reads the field once, so a disconnect between the check and the send cannot null it
        // mid-call.
        IBPaaSService service = mService;
        try {
            if (service == null) {
                // Throwing here sends the not-connected case down the same failure path as a
                // binder error.
                throw new RemoteException("not connected");
            }
            future.send(service);
        } catch (RemoteException | RuntimeException e) {
            Log.e(TAG, e);
            future.setResult(new IpcResponse<>(false, 1001, "E69002", null));
        }
    }
}
