/*
 * Binder interface through which the service pushes events and results to client apps. Stub is the
 * receiving side: asInterface returns the local object for an in-process binder or wraps a remote
 * one in Proxy, and onTransact unpacks parcels into onEvent and onResult calls. Proxy is the
 * sending side and writes arguments in exactly the order onTransact reads them. The descriptor,
 * the transaction codes and the field order must therefore stay identical on both ends.
 */
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LocalServiceCallback extends IInterface {


    /**
     * Delivers an intermediate event for call id; the bundle is optional and may be null.
     */
    void onEvent(String componentId, String data, Bundle result, String id) throws RemoteException;

    /**
     * Delivers the final result bundle for call id; the bundle may be null.
     */
    void onResult(String componentId, Bundle result, String id) throws RemoteException;

    public static abstract class Stub extends Binder implements LocalServiceCallback {

        /**
         * Token written by Proxy and checked by enforceInterface; both peers must use the same
         * string.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.LocalServiceCallback";

        /**
         * onResult uses FIRST_CALL_TRANSACTION and onEvent the next code; sender and receiver must
         * agree on these numbers.
         */
        public static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // in-process callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, this Stub itself when the binder lives in this process,
         * and otherwise a Proxy that parcels every call.
         */
        public static LocalServiceCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof LocalServiceCallback))) {
                return ((LocalServiceCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers interface-descriptor queries without running any callback.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onEvent: {
                    // enforceInterface throws a SecurityException when the parcel's token does not
                    // match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    String componentId;
                    componentId = data.readString();
                    String eventData;
                    eventData = data.readString();
                    Bundle extras;
                    // The int is a presence flag written by Proxy: nonzero means a Bundle follows,
                    // and 0 means null.
                    if ((0 != data.readInt())) {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    String associateId;
                    associateId = data.readString();
                    // No reply is written, matching the one-way transactions Proxy sends.
                    this.onEvent(componentId, eventData, extras, associateId);
                    return true;
                }
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    String componentId;
                    componentId = data.readString();
                    Bundle result;
                    if ((0 != data.readInt())) {
                        result = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        result = null;
                    }
                    String associateId;
                    associateId = data.readString();
                    this.onResult(componentId, result, associateId);
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements LocalServiceCallback {
            /**
             * Remote binder that every call is sent through.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onEvent(String componentId, String data, Bundle result, String associateId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(componentId);
                    _data.writeString(data);
                    if ((result != null)) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(associateId);
                    // FLAG_ONEWAY returns without waiting for the client, so a slow client cannot
                    // stall the service's broadcast loop, and no reply parcel is needed.
                    mRemote.transact(TRANSACTION_onEvent, _data, null, FLAG_ONEWAY);
                } finally {
                    // In finally so the parcel goes back to the pool even when writing or transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override
            public void onResult(String componentId, Bundle result, String associateId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(componentId);
                    if ((result != null)) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(associateId);
                    // Sent one-way like onEvent, with the same presence flag before the bundle.
                    mRemote.transact(TRANSACTION_onResult, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
