/*
 * Routes app registration and removal. register and unregister pass straight to the OTA API from
 * APIManager, while registerApp and unregisterApp build protobuf requests and send them over the
 * IPC client by method name. Each of the four methods returns an int status, with -1 for any local
 * failure. The OTA pair catches every Throwable. The IPC pair catches only the three reflection
 * exceptions and returns -1 when the reply is null. initialize and finallize keep no state.
 */
package com.alipay.iot.sdk.app;

import android.content.Context;
import android.os.Bundle;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.ota.OTAAPI;
import com.alipay.iot.sdk.utils.FileUtils;
import com.alipay.iot.service.proto.RegisterApp;
import com.alipay.iot.service.proto.UnregisterApp;

import java.lang.reflect.InvocationTargetException;

public class AppAPIImpl  implements AppAPI {
    private final static String TAG = "App API";
    public void initialize(Context applicationContext, String applicationId) {}
    public void finallize() {
    }
    public int register(String appinfoJson, String downloadUrl, String sign, Bundle extraBundle,
                        boolean postUpLoad, String extra, OTAAPI.OTAUpdateCallback OtaUpdateCallback) {
        int ret = -1;
        try {
            // Flattening the bundle happens inside the try, so a failure in getExtraInfo also ends
            // as -1 instead of reaching the caller.
            String extras = FileUtils.getExtraInfo(extraBundle);
            ret = APIManager.getInstance().getOtaAPI().register(appinfoJson, downloadUrl, sign, extras,
                    postUpLoad, extra, OtaUpdateCallback);

        } catch (Throwable e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    public int registerApp(String appId, String appName, String version, Bundle extraBundle) {
        // Unlike register, the bundle is flattened outside the try, so an exception from
        // getExtraInfo reaches the caller.
        String extras = FileUtils.getExtraInfo(extraBundle);
        // Null arguments become empty strings because protobuf builder setters throw a
        // NullPointerException on null.
        RegisterApp.XDeviceManagerRegisterAppRep req = RegisterApp.XDeviceManagerRegisterAppRep.newBuilder()
                .setAppid(appId == null ? "" : appId)
                .setName(appName == null ? "" : appName)
                .setVersion(version == null ? "" : version)
                .setExtra(extras == null ? "" : extras)
                .build();
        try {
            // The reply class is passed in and the result is cast to it; the call declares the
            // reflection exceptions caught below.
            RegisterApp.XDeviceManagerRegisterAppResp resp =
                    (RegisterApp.XDeviceManagerRegisterAppResp) APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("xdevice_manager_register_app", req, RegisterApp.XDeviceManagerRegisterAppResp.class);
            if (resp != null) {
                resp.toString();
                // rv carries the service's status code; a null reply falls through to -1.
                return resp.getRv();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int unregister(String app_info, String sign) {
        int ret = -1;
        try {
            ret = APIManager.getInstance().getOtaAPI().unregister(app_info, sign);

        } catch (Throwable e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    public int unregisterApp(String app_id) {
        // Only the app id is sent; a null id is replaced by an empty string for the same reason as
        // in registerApp.
        UnregisterApp.XDeviceManagerUnRegisterAppRep req = UnregisterApp.XDeviceManagerUnRegisterAppRep.newBuilder()
                .setAppid(app_id == null ? "" : app_id)
                .build();
        try {
            UnregisterApp.XDeviceManagerUnRegisterAppResp resp =
                    (UnregisterApp.XDeviceManagerUnRegisterAppResp) APIManager.getInstance().getIpcClientAPI()
                            .IpcCallWithPb("xdevice_manager_unregister_app", req, UnregisterApp.XDeviceManagerUnRegisterAppResp.class);
            if (resp != null) {
                resp.toString();
                return resp.getRv();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return -1;
    }

}
