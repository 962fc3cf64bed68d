/*
 * Wraps one named sound bank of an app and forwards each operation as a synchronous protobuf IPC
 * call that carries the app id and bank name given at construction. Every method builds its
 * request, calls the service on the caller's thread and uses the typed reply it returns. When the
 * reply is null or the reflective call fails, the method returns a default instead (null, 0 or
 * false). SoundAPIImpl creates an instance when a fetch reports success.
 */
package com.alipay.iot.sdk.sound;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.service.proto.SoundPb;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SoundBankImpl implements SoundBank {

    private static final String TAG = "SoundBankImpl";

    private String appId;
    private String name;

    public SoundBankImpl(String appId, String name) {
        this.appId = appId;
        this.name = name;
    }

    /**
     * Returns the event ids from the reply, or null on a null reply or on any exception, because
     * this method alone also catches Exception.
     */
    @Override
    public List<String> getEventList() {

        try {

            final SoundPb.GetEventListReq req = SoundPb.GetEventListReq.newBuilder()
                    .setAppId(appId)
                    .setBankName(name)
                    .build();

            SoundPb.GetEventListRsp rsp
                    = APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("rpcGetEventList", req, SoundPb.GetEventListRsp.class);
            if (rsp != null) {
                String info = rsp.toString();
                return rsp.getEventListList();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * A failed call or a null reply yields 0, which the caller cannot tell apart from a reply
     * whose count is 0.
     */
    @Override
    public int getEventParamNumber(String eventId) {

        final SoundPb.GetEventParamNumberReq req = SoundPb.GetEventParamNumberReq.newBuilder()
                .setAppId(appId)
                .setBankName(name)
                .setEventId(eventId)
                .build();

        // Only the three reflection exceptions are caught here, so any other runtime exception
        // from the IPC layer reaches the caller.
        try {

            SoundPb.GetEventParamNumberRsp rsp
                    = APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("rpcGetEventParamNumber", req, SoundPb.GetEventParamNumberRsp.class);
            if (rsp != null) {
                String info = "The event param num is : " + rsp.getNum();
                return rsp.getNum();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns the service's start-play flag. False also covers a null reply or a reflection
     * failure, so false alone does not show what the service answered.
     */
    @Override
    public boolean play(String eventId) {

        final SoundPb.PlayReq req = SoundPb.PlayReq.newBuilder()
                .setAppId(appId)
                .setBankName(name)
                .setEventId(eventId)
                .build();

        try {

            SoundPb.PlayRsp rsp
                    = APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("rpcPlay", req, SoundPb.PlayRsp.class);
            if (rsp != null) {
                String info = "The Play rsp is : " + rsp.getStartPlayOk();
                return rsp.getStartPlayOk();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * The reply's stop flag is not returned, so the caller cannot tell whether stopping started.
     */
    @Override
    public void stop() {

        final SoundPb.StopReq req = SoundPb.StopReq.newBuilder()
                .setAppId(appId)
                .setBankName(name)
                .build();

        try {

            SoundPb.StopRsp rsp
                    = APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("rpcStop", req, SoundPb.StopRsp.class);
            if (rsp != null) {
                String info = "The Stop rsp is : " + rsp.getStartStopOk();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Works like play(eventId) but sends paramIndex in the request's param field and calls
     * rpcPlayWithParam; the reply type and failure handling are the same.
     */
    @Override
    public boolean play(String eventId, String paramIndex) {

        final SoundPb.PlayWithParamReq req = SoundPb.PlayWithParamReq.newBuilder()
                .setAppId(appId)
                .setBankName(name)
                .setEventId(eventId)
                .setParam(paramIndex)
                .build();

        try {

            SoundPb.PlayRsp rsp
                    = APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("rpcPlayWithParam", req, SoundPb.PlayRsp.class);
            if (rsp != null) {
                String info = "The Play rsp is : " + rsp.getStartPlayOk();
                return rsp.getStartPlayOk();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;

    }

}
