/*
 * Defines a two-call Binder interface for the remote BPaaS service, written by hand in the shape
 * that AIDL produces. Stub is the receiving side: asInterface returns the local object when the
 * binder lives in this process and wraps it in Proxy otherwise, and onTransact unpacks each call
 * and sends it to the implementation. Proxy packs the arguments into a Parcel and makes a blocking
 * transact. Both sides must agree on the descriptor, the transaction codes and the exact field
 * order, or the remote end reads the wrong values.
 */
package com.alipay.iot.bpaas.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.service.IInitCallback;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

public interface IBPaaSService extends IInterface{

    void init(Bundle bundle, IInitCallback callback) throws RemoteException;

    void startService(String appInfo, String code, String name, Bundle params, IServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IBPaaSService {

        /**
         * Interface token that Proxy writes and onTransact checks with enforceInterface, so both
         * processes must use the same string.
         */
        private final static String DESCRIPTOR = "com.alipay.iot.bpaas.api.IBPaaSService";

        /**
         * Transaction codes shared by both ends. Proxy and onTransact must use the same numbers
         * for each call.
         */
        public final static int TRANSACTION_init = IBinder.FIRST_CALL_TRANSACTION;

        public final static int TRANSACTION_startService = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * attachInterface lets queryLocalInterface find this object, so callers in the same
         * process skip Parcel marshalling.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBPaaSService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder in the same process returns the implementation itself, and a remote one is
            // wrapped in Proxy.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IBPaaSService) {
                return (IBPaaSService) iInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query with the interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_init:{
                    data.enforceInterface(DESCRIPTOR);
                    Bundle params = null;
                    // Reads the null flag written by Proxy: 0 means the Bundle was null, and any
                    // other value means a Bundle follows.
                    if(data.readInt() != 0){
                        params = Bundle.CREATOR.createFromParcel(data);
                    }
                    // The callback binder becomes an IInitCallback through that type's own
                    // Stub.asInterface, either as a local object or as a proxy.
                    IInitCallback callback = IInitCallback.Stub.asInterface(data.readStrongBinder());
                    init(params, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startService:{
                    data.enforceInterface(DESCRIPTOR);
                    // Fields are read in the order Proxy writes them: three strings, the Bundle
                    // flag and Bundle, then the callback binder.
                    String appInfo = data.readString();
                    String serviceCode = data.readString();
                    String name = data.readString();
                    Bundle params = null;
                    if(data.readInt() != 0){
                        params = Bundle.CREATOR.createFromParcel(data);
                    }
                    IServiceCallback callback = IServiceCallback.Stub.asInterface(data.readStrongBinder());
                    startService(appInfo, serviceCode, name, params, callback);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IBPaaSService{

            private IBinder mRemote;

            public Proxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void init(Bundle bundle, IInitCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    if(bundle != null){
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    }else{
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    // Flag 0 makes this a blocking call that waits for onTransact to write its
                    // reply. readException then rethrows any exception the remote side reported.
                    mRemote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Parcels come from a pool and are returned in the finally block, even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startService(String appInfo, String code, String name, Bundle params, IServiceCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getInterfaceDescriptor());
                    _data.writeString(appInfo);
                    _data.writeString(code);
                    _data.writeString(name);
                    if(params != null){
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    }else{
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_startService, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

    }
}
