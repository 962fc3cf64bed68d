/*
 * Fetches and reports per-target app configuration over the nano IPC channel and routes
 * asynchronous results back to the caller's callback. initialize subscribes to the
 * rpcAppConfigUpdate topic. getAppConfig sends a request and stores the caller's callback in
 * mCallbackHandlerMap, keyed by target id. When an update message arrives, the subscription
 * listener looks up that entry and reports either a failure or the new config. finallize clears
 * the map and unsubscribes, so updates reach callbacks only between initialize and finallize.
 */
package com.alipay.iot.sdk.appconfig;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.ipc.IpcSubscribeCallback;
import com.alipay.iot.service.proto.AppConfigParam;
import com.google.protobuf.GeneratedMessageV3;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class AppConfigAPIImpl implements AppConfigAPI {
    /**
     * One entry per target id: a later getAppConfig for the same id replaces the earlier callback,
     * and entries are removed only by finallize.
     */
    private Map<String, AppConfigInfo> mCallbackHandlerMap = new HashMap<String, AppConfigInfo>();
    /**
     * Timeout value passed to both nano IPC calls in this class.
     */
    private static final int NANO_IPC_CALL_TIMEOUT = 500;

    @Override
    public void initialize(Context applicationContext, String applicationId) {
       // AppConfigInfo is the message type given for parsing incoming payloads, and the listener
       // below casts each message to it.
       APIManager.getInstance().getIpcClientAPI().SubscribeIpcMsg("rpcAppConfigUpdate", mAppConfigValueUpdateCallback, AppConfigParam.AppConfigInfo.class);
    }
    @Override
    public void finallize() {
        mCallbackHandlerMap.clear();
        APIManager.getInstance().getIpcClientAPI().UnsubscribeIpcMsg("rpcAppConfigUpdate");
    }

    @Override
    public int getAppConfig(@NonNull String target_id, @NonNull String target_version, String config_key, @NonNull AppConfigValueCallback callback) {
        // An empty id or version is rejected before any device or IPC call; these arguments are
        // dereferenced directly, so a null would throw.
        if (target_id.isEmpty()) {
            return -1;
        }

        if (target_version.isEmpty()) {
            return -1;
        }
        String deviceId = APIManager.getInstance().getDeviceAPI().getDeviceId();
        int status = APIManager.getInstance().getDeviceAPI().getDeviceStatus();
        // Requests go out only when the device API reports status 1 and a device id exists;
        // otherwise -1 is returned without contacting the service.
        if (status == 1 && deviceId != null) {
            try {
                AppConfigParam.GetAppConfigParamReq req =
                        AppConfigParam.GetAppConfigParamReq.newBuilder()
                                .setTargetId(target_id)
                                .setTargetVersion(target_version)
                                .setConfigKey(config_key == null ? "" : config_key)
                                .build();

                // Only the reply's result code is returned here; the stored callback is invoked
                // later from the subscription listener when an update for this target id arrives.
                AppConfigParam.GetAppConfigParamResp resp =
                        (AppConfigParam.GetAppConfigParamResp) APIManager.getInstance()
                                .getIpcClientAPI()
                                .NanoIpcCallWithPb("rpcGetAppConfig", req, AppConfigParam.GetAppConfigParamResp.class, NANO_IPC_CALL_TIMEOUT);
                //格式做自己组件的队列, 用来保存自定义callback.
                mCallbackHandlerMap.put(target_id, new AppConfigInfo(target_id, target_version, callback));
                // The callback is stored once the IPC call returns, even when the reply is null
                // and -1 is returned; if the call throws, nothing is stored.
                if (resp != null) {
                    return resp.getResult();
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
        }
        return -1;
    }

    @Override
    public int reportAppConfigStatus(final ConfigEventType event, @NonNull String target_id, @NonNull String target_version, @NonNull String target_config_key, @NonNull String target_config_params, String message) {
        if (target_id.isEmpty()) {
            return -1;
        }

        if (target_version.isEmpty()) {
            return -1;
        }
        String deviceId = APIManager.getInstance().getDeviceAPI().getDeviceId();
        int status = APIManager.getInstance().getDeviceAPI().getDeviceStatus();
        if (status == 1 && deviceId != null) {
            try {
                // The SDK enum is mapped to the protobuf enum by ordinal, so both must list their
                // constants in the same order; forNumber yields null for an unknown number, the
                // builder then throws, and the result is -1.
                AppConfigParam.ConfigEventType type = AppConfigParam.ConfigEventType.forNumber(event.ordinal());
                // Unlike config_key in getAppConfig, message is not null-guarded; a null message
                // ends in the generic catch and -1.
                AppConfigParam.GetAppConfigParamResp resp =
                        (AppConfigParam.GetAppConfigParamResp) APIManager.getInstance()
                                .getIpcClientAPI()
                                .NanoIpcCallWithPb("rpcSendConfigStatus",
                                        AppConfigParam.SendConfigStatusReq
                                                .newBuilder()
                                                .setEventTye(type)
                                                .setTargetId(target_id)
                                                .setTargetVersion(target_version)
                                                .setKeyName(target_config_key)
                                                .setConfigContent(target_config_params)
                                                .setMessage(message)
                                                .build(), AppConfigParam.GetAppConfigParamResp.class, NANO_IPC_CALL_TIMEOUT);
                if (resp != null) {
                    return resp.getResult();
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
        }
        return -1;
    }

    /**
     * Runs for each rpcAppConfigUpdate message; updates for target ids with no stored callback are
     * ignored, any error code other than SUCCESS goes to onValueFailed, and success passes the
     * config info to onValueUpdate.
     */
    private IpcSubscribeCallback mAppConfigValueUpdateCallback = new IpcSubscribeCallback() {
        @Override
        public void onRecvSubscribeIpcMsg(String topic, GeneratedMessageV3 message) {
            AppConfigParam.AppConfigInfo value= (AppConfigParam.AppConfigInfo)message;
            AppConfigInfo appConfigInfo = mCallbackHandlerMap.get(value.getTargetId());
            if (appConfigInfo != null  && appConfigInfo.callbackHandler != null) {
                if (!"SUCCESS".equals(value.getErrorCode())) {
                    appConfigInfo.callbackHandler.onValueFailed(value.getErrorCode(), value.getErrorMsg());
                } else {
                    appConfigInfo.callbackHandler.onValueUpdate(appConfigInfo.targetId, value.getConfigInfo());
                }
            }
        }
    };
    //内部维护的自定义callback队列.
    public class AppConfigInfo {
        /**
         * targetId is handed back to onValueUpdate as the key of the update.
         */
        public String targetId;
        public String targetVersion;
        public AppConfigValueCallback callbackHandler;
        public AppConfigInfo(String targetId, String targetVersion, AppConfigValueCallback callbackHandler) {
            this.targetId = targetId;
            this.targetVersion = targetVersion;
            this.callbackHandler = callbackHandler;
        }


    }
}
