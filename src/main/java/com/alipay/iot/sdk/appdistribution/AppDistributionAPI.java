/*
 * Declares the app-distribution contract: registering and removing per-app handlers for tiny and
 * native apps, reporting tiny app run state, listing delivered native apps, and reading or
 * watching distribution config values. Each method carries an IoTTargetApi annotation with the
 * minimum service version it targets, from 2.7.1 to 3.3.0. Handler methods are keyed by app id and
 * return int status codes.
 */
package com.alipay.iot.sdk.appdistribution;

import androidx.annotation.NonNull;

import com.alipay.iot.api.pojo.NativeAppInfo;
import com.alipay.iot.api.pojo.TinyAppInfo;
import com.alipay.iot.api.pojo.TinyAppInfoPro;
import com.alipay.iot.sdk.IoTAPI;
import com.alipay.iot.sdk.config.ConfigValueChangedCallback;
import com.alipay.iot.sdk.config.GetConfigCallback;
import com.alipay.iot.sdk.internal.annotation.IoTTargetApi;

import java.util.List;

/**
 * initialize and finallize, which the implementation overrides, come through IoTAPI rather than
 * being declared here.
 */
public interface AppDistributionAPI extends IoTAPI {
    /**
     * Native app handlers target service 3.1.0, later than the 2.7.1 tiny app methods.
     */
    @IoTTargetApi(minServiceVersion = "3.1.0")
    int registerNativeAppHandleCallback(@NonNull String appId, @NonNull NativeAppHandleCallback callback);

    /*
     * 注册小程序处理回调.
     *
     * @param appId     小程序标识.
     * @param callBack 回调接口.
     */
    @IoTTargetApi(minServiceVersion = "2.7.1")
    int registerTinyAppHandleCallback(@NonNull String appId, @NonNull TinyAppHandleCallback callBack);

    /*
     * 上报小程序运行状态.
     *
     * @param appId   小程序标识.
     * @param appInfo  小程序信息.
     */
    @IoTTargetApi(minServiceVersion = "2.7.1")
    int reportTinyAppRunState(@NonNull String appId, @NonNull TinyAppInfo appInfo);

    /**
     * Pairs with registerNativeAppHandleCallback for the same app id.
     */
    @IoTTargetApi(minServiceVersion = "3.1.0")
    int unregisterNativeAppHandle(@NonNull String appId);

    /*
    * 注销回调.
    *
    * @param appId   小程序标识.
    */
    @IoTTargetApi(minServiceVersion = "2.7.1")
    int unregisterTinyAppHandle(@NonNull String appId);

    /*
     * 上报小程序运行状态.
     *
     * @param appId   小程序标识.
     * @param appInfo  小程序信息.
     */
    @IoTTargetApi(minServiceVersion = "3.3.0")
    int reportTinyAppRunState(@NonNull String appId, @NonNull TinyAppInfoPro appInfo);


    /**
     * The implementation returns null when no service interface is connected or the remote call
     * fails.
     */
    @IoTTargetApi(minServiceVersion = "3.1.0")
    List<NativeAppInfo> getDeliveryNativeAppList();


    /**
     * The value reaches the callback asynchronously; the boolean only tells whether the request
     * was issued.
     */
    @IoTTargetApi(minServiceVersion = "3.3.0")
    boolean getAppDistributionConfig(@NonNull String valueKey,@NonNull GetConfigCallback callback);


    /**
     * Unlike the key, the callback is not marked NonNull.
     */
    @IoTTargetApi(minServiceVersion = "3.3.0")
    void registerDistributionConfigChanged(@NonNull String key, ConfigValueChangedCallback callback);
}
