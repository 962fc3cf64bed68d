/*
 * Binder plumbing for a three-method remote interface. Stub is the receiving side: an
 * implementation extends it, and onTransact unpacks each incoming Parcel into a method call. Proxy
 * is the sending side: it writes the arguments into a Parcel and transacts on the remote binder.
 * Both sides must agree on the descriptor, the transaction codes and the argument order, and
 * asInterface picks the local object or a Proxy.
 */
package com.alipay.iot.bpaas.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.service.LocalServiceCallback;

/**
 * Binder interface, in AIDL form, through which the BPaaS host calls an app's LocalService: it
 * invokes a local component and registers the listener that gets the component's events and result.
 */
public interface LocalServiceInterface extends IInterface {

    void invokeLocalService(String componentId, Bundle extras, String id) throws RemoteException;

    void registerListener(LocalServiceCallback callback) throws RemoteException;

    void unregisterListener(LocalServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements LocalServiceInterface {

        /**
         * The proxy writes this interface token and enforceInterface checks it, so both ends must
         * use the same string or each call is rejected with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.LocalServiceInterface";

        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION and must match the other process's
         * numbering; reordering them breaks compatibility.
         */
        public static final int TRANSACTION_invokeLocalService = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_unregisterListener = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // attachInterface makes queryLocalInterface on this binder return the object itself,
            // which asInterface relies on.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static LocalServiceInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process, calls go straight to the object without parceling; a binder
            // from another process gets wrapped in a Proxy.
            if (iin instanceof LocalServiceInterface) {
                return (LocalServiceInterface) iin;
            }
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
                    // Answers the framework's descriptor query without checking the interface
                    // token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_invokeLocalService: {
                    data.enforceInterface(DESCRIPTOR);
                    String componentId = data.readString();
                    // Reads the presence flag first, matching the Proxy's 1/0 marker, so a null
                    // Bundle arrives as null.
                    Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    String id = data.readString();
                    invokeLocalService(componentId, extras, id);
                    // Marks the reply as successful for the proxy's readException.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerListener:
                    data.enforceInterface(DESCRIPTOR);
                    // Turns the received binder into a callback object with the callback's own
                    // asInterface before it is passed to the implementation.
                    registerListener(LocalServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterListener:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterListener(LocalServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
            }
            // Unrecognized codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements LocalServiceInterface {

            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void invokeLocalService(String componentId, Bundle extras, String id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                // Parcels come from a pool and are recycled in finally, even when transact throws.
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(componentId);
                    // A Bundle cannot be written as null, so a 0/1 flag comes first; the order of
                    // string, flag, bundle and string must match the reads in onTransact.
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(id);
                    // Flag 0 makes this a blocking two-way call that waits for the remote to
                    // return.
                    mRemote.transact(TRANSACTION_invokeLocalService, _data, _reply, 0);
                    // Rethrows here any exception that the remote side recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerListener(LocalServiceCallback callback) throws RemoteException {
                listener(TRANSACTION_registerListener, callback);
            }

            @Override
            public void unregisterListener(LocalServiceCallback callback) throws RemoteException {
                listener(TRANSACTION_unregisterListener, callback);
            }

            /**
             * Register and unregister share one encoding and differ only in the transaction code.
             */
            private void listener(int transaction, LocalServiceCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the callback's binder so the host can call back into it; a null
                    // callback goes as a null binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(transaction, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
