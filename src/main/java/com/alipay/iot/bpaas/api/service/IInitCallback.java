/*
 * Binder glue for a single one-way result call. Stub receives the call in the receiving process
 * and decodes it into onResult; Proxy encodes a call on a remote binder. Both sides must agree on
 * the descriptor, the transaction code and the parcel layout: the interface token first, then an
 * int flag of 1 followed by the bundle, or 0 for a null bundle.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback, in AIDL form, through which the BPaaS host answers IBPaaSService.init. The result
 * bundle holds "success" (boolean), "subCode" and "subMessage". One-way.
 */
public interface IInitCallback extends IInterface {

    void onResult(Bundle result) throws RemoteException;

    abstract class Stub extends Binder implements IInitCallback {

        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.IInitCallback";

        public static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface finds it and
            // callers in the same process skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IInitCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IInitCallback) {
                return (IInitCallback) iin;
            }
            // A binder from another process is wrapped in a Proxy that marshals each call.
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
                case TRANSACTION_onResult: {
                    // Rejects a parcel whose interface token does not match the descriptor before
                    // reading anything from it.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the presence flag first; 0 means a null bundle, matching how
                    // Proxy.onResult writes it.
                    Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    onResult(result);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IInitCallback {

            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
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
                    // FLAG_ONEWAY returns without waiting, so there is no reply parcel and errors
                    // in the receiver never reach the sender.
                    mRemote.transact(TRANSACTION_onResult, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the parcel goes back to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }
}
