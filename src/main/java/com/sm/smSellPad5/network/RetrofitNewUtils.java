package com.sm.smSellPad5.network;

import android.content.Context;

/**
 * 设备与注册机构查询 (主服务器)
 */
public class RetrofitNewUtils {

    public interface OnSuccessOrError extends RetrofitUtils.onSussceeOrError {
    }

    public static void setPostSmEwm(String method, String json, Context context, boolean showLoading, OnSuccessOrError callback) {
        RetrofitUtils.post(RetrofitUtils.mainUrl(RetrofitUtils.MAIN_SRV_HOST + "api/smSellApi/"), method, json, context, showLoading, callback);
    }
}
