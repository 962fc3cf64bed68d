/*
 * Binder glue for a callback with two one-way calls: Stub decodes incoming transactions into
 * onEvent and onResult, and Proxy encodes them on a remote binder. onResult uses the first call
 * code and onEvent the next one, so both sides must use the same numbering. Each call writes the
 * interface token and then its fields in a fixed order, with each bundle preceded by an int flag
 * of 1, or by 0 for a null bundle.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback, in AIDL form, through which the BPaaS host answers IBPaaSService.startService:
 * events while the service runs, then one result bundle holding "code" (int), "subCode",
 * "subMessage" and the service's own "result" bundle. One-way.
 */
public interface IServiceCallback extends IInterface {

    void onEvent(String event, String data, Bundle extra) throws RemoteException;

    void onResult(Bundle result) throws RemoteException;

    abstract class Stub extends Binder implements IServiceCallback {

        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.IServiceCallback";

        /**
         * The codes are fixed offsets from FIRST_CALL_TRANSACTION; if the two were swapped on one
         * side, events would arrive as results.
         */
        public static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Attaching under the descriptor lets asInterface return this object directly to
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // An object in the same process is found through the descriptor and used without a
            // proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IServiceCallback) {
                return (IServiceCallback) iin;
            }
            // A binder from another process is wrapped in a Proxy.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onEvent: {
                    // Checks the token before any field is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Fields are read in the order Proxy.onEvent writes them: event, data, then
                    // the flagged extra bundle; reading in any other order would misparse the
                    // parcel.
                    String event = data.readString();
                    String eventData = data.readString();
                    Bundle extra = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    onEvent(event, eventData, extra);
                    return true;
                }
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 flag yields a null result bundle, which StartServiceIpcFuture turns into
                    // a null response.
                    Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    onResult(result);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IServiceCallback {

            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onEvent(String event, String data, Bundle extra) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(event);
                    _data.writeString(data);
                    if (extra != null) {
                        _data.writeInt(1);
                        extra.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // One-way, so the call returns once the transaction is queued and there is no
                    // reply parcel.
                    mRemote.transact(TRANSACTION_onEvent, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the pooled parcel is released even if transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override
            public void onResult(Bundle result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onResult, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
