/*
 * Sends protobuf requests to native IPC and turns the raw reply bytes back into messages by
 * calling the static parseFrom(byte[]) of a class the caller supplies. The two request-reply calls
 * differ only in their native entry point and a timeout. Subscriptions wrap the caller's callback
 * in an internal one that native code calls with raw bytes for each message.
 */
package com.alipay.iot.sdk.ipc;

import android.content.Context;

import com.google.protobuf.GeneratedMessageV3;

import java.lang.reflect.InvocationTargetException;

public class IpcClientAPIImpl implements IpcClientAPI {

    private static final String TAG = "IpcClientAPIImpl";

    @Override
    public void initialize(Context context, String iotId) {
    }

    @Override
    public void finallize() {

    }

    @Override
    public GeneratedMessageV3 IpcCallWithPb(String serviceName, GeneratedMessageV3 in, Class<? extends GeneratedMessageV3> outClass)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        byte[] outBytes = null;
        GeneratedMessageV3 outObject = null;
        try {
            // A null request reaches native code as a null buffer. Every exception here,
            // reflective parse failures included, is caught, so the declared exceptions never
            // escape and the caller simply gets null.
            outBytes = nativeRpcCall(serviceName, in == null ? null : in.toByteArray());
            if (outBytes != null && outClass != null) {
                // The receiver argument is ignored for the static parseFrom; a null reply or a
                // null outClass leaves the result null.
                outObject = (GeneratedMessageV3) (outClass.getMethod("parseFrom", byte[].class).invoke(outClass, new Object[]{outBytes}));
            }
        } catch (Exception e) {
        }
        return outObject;
    }

    @Override
    public GeneratedMessageV3 NanoIpcCallWithPb(String serviceName, GeneratedMessageV3 in, Class<? extends GeneratedMessageV3> outClass, int timeoutMs)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        byte[] outBytes = null;
        GeneratedMessageV3 outObject = null;
        try {
            // timeoutMs goes to native code unchanged; a null outClass fails inside getMethod,
            // lands in the catch and yields null.
            outBytes = nativeNanoIpcCall(serviceName, in == null ? null : in.toByteArray(), timeoutMs);
            if (outBytes != null) {
                outObject = (GeneratedMessageV3) (outClass.getMethod("parseFrom", byte[].class).invoke(outClass, new Object[]{outBytes}));
            }
        } catch (Exception e) {
        }
        return outObject;
    }

    /**
     * The callback form native code invokes, with the topic and the raw message bytes.
     */
    public interface IpcSubscribeCallbackInternal {
        public void onRecvSubscribeIpcMsg(String topic, byte[] msg);
    }
    @Override
    public boolean SubscribeIpcMsg(final String topic, final IpcSubscribeCallback cb, final Class<? extends GeneratedMessageV3> outClass) {
        if(topic == null || topic.isEmpty() || cb == null || outClass == null) {
            return false;
        }
        try {
            return nativeSubscribeIpcMsg(topic, new IpcSubscribeCallbackInternal() {
                @Override
                public void onRecvSubscribeIpcMsg(String topic, byte[] msg) {
                    GeneratedMessageV3 gen = null;
                    try {
                        if (msg != null) {
                            // A null or unparsable message is still delivered to the caller's
                            // callback, as a null message.
                            gen = (GeneratedMessageV3) (outClass.getMethod("parseFrom", byte[].class).invoke(outClass, new Object[]{msg}));
                        }
                    } catch (Exception e) {
                    }
                    if(cb != null) {
                        cb.onRecvSubscribeIpcMsg(topic, gen);
                    }
                }
            });
        }catch (Exception e){
            // An exception from native subscription is reported as false, just like a missing
            // topic, callback or class.
            return false;
        }
    }

    @Override
    public void UnsubscribeIpcMsg(String topic) {
        nativeUnsubscribeIpcMsg(topic);
    }

    private native byte[] nativeRpcCall(String serviceName, byte[] reqBuffer);
    private native byte[] nativeNanoIpcCall(String serviceName, byte[] reqBuffer, int timeoutMs);
    private native boolean nativeSubscribeIpcMsg(String topic, IpcSubscribeCallbackInternal cb);
    private native void nativeUnsubscribeIpcMsg(String topic);
}
