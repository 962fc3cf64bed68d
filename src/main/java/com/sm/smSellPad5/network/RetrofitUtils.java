package com.sm.smSellPad5.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sm.smSellPad5.base.BaseApp;

import app.util.LoadingDialog;
import app.util.LogUtil;
import app.util.PrefsUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求: 每个接口 POST 到 基地址 + 接口名, 请求体为 JSON, 结果在主线程回调
 */
public class RetrofitUtils {
    /** 主服务器的默认地址; 设置项 main_srv_url 可指向别处 */
    public static final String MAIN_SRV_HOST = "http://203.0.113.10:5837/";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    public interface onSussceeOrError {
        void Success(String data);

        void Error(String error);

        void ErrorNoNetWork(String error);
    }

    /** 商户服务器地址 (登录设置时由 LOAD_URL 取得) */
    public static String mchUrl() {
        return PrefsUtil.getString("user_url", "");
    }

    /** 主服务器地址: 默认地址的前缀换成设备设置 srv_setting 中的 main_srv_url (软件初始化不清除) */
    public static String mainUrl(String url) {
        String host = BaseApp.getInstance().getSharedPreferences("srv_setting", Context.MODE_PRIVATE).getString("main_srv_url", "");
        if (!TextUtils.isEmpty(host) && url.startsWith(MAIN_SRV_HOST)) {
            return host + url.substring(MAIN_SRV_HOST.length());
        }
        return url;
    }

    /** 应答都交给 Success, 由调用方判断 result */
    public static void setPostShAdMainSucess(String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mchUrl(), method, json, context, showLoading, false, callback);
    }

    public static void setPostShAdMain(String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mchUrl(), method, json, context, showLoading, callback);
    }

    public static void setPostShAdMain5837(String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mchUrl(), method, json, context, showLoading, callback);
    }

    public static void setPostShAdMain6837(String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mchUrl(), method, json, context, showLoading, callback);
    }

    public static void setPostSmSellQuery(String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mchUrl(), method, json, context, showLoading, callback);
    }

    public static void setPostSmSellQuery(String baseUrl, String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mainUrl(baseUrl), method, json, context, showLoading, callback);
    }

    /** 支付与支付查询: 应答都交给 Success (PAYING 等状态由调用方处理) */
    public static void setPostSmSellPay(String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mchUrl(), method, json, context, showLoading, false, callback);
    }

    public static void setPostGbl(String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mchUrl(), method, json, context, showLoading, callback);
    }

    public static void setPostMainSrv(String baseUrl, String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mainUrl(baseUrl), method, json, context, showLoading, callback);
    }

    public static void setPostMainIotVipSrv(String baseUrl, String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mainUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/"), method, json, context, showLoading, callback);
    }

    /** 支付查询: 地址来自订单 (sm_pay_url) */
    public static void setPostMainSmPay(String url, String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(mainUrl(url), method, json, context, showLoading, false, callback);
    }

    public static void post(String baseUrl, String method, String json, Context context, boolean showLoading, onSussceeOrError callback) {
        post(baseUrl, method, json, context, showLoading, true, callback);
    }

    /**
     * @param checkResult true: 应答的 result 不是 "sucess" 时回调 Error(msg); false: 应答都交给 Success
     */
    public static void post(String baseUrl, String method, String json, Context context, boolean showLoading, boolean checkResult, final onSussceeOrError callback) {
        final boolean loading = showLoading && context instanceof Activity;
        if (loading) {
            LoadingDialog.showLoading(context);
        }
        Request request;
        try {
            request = new Request.Builder().url(baseUrl + method).post(RequestBody.create(JSON, json == null ? "" : json)).build();
        } catch (IllegalArgumentException e) {
            finish(loading, () -> callback.ErrorNoNetWork("地址错误:" + baseUrl));
            return;
        }
        LogUtil.log("请求 " + method + ": " + json);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(loading, () -> callback.ErrorNoNetWork("网络错误:" + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                boolean ok = response.isSuccessful();
                int code = response.code();
                response.close();
                finish(loading, () -> {
                    String refused = checkResult && ok ? refusal(body) : null;
                    if (refused != null) {
                        callback.Error(refused);
                    } else if (ok) {
                        callback.Success(body);
                    } else {
                        callback.Error("请求失败:" + code + " " + body);
                    }
                });
            }
        });
    }

    /** 应答中 result 不是 "sucess" 时的 msg, 否则 null */
    private static String refusal(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject() && e.getAsJsonObject().has("result")
                    && !"sucess".equals(e.getAsJsonObject().get("result").getAsString())) {
                return e.getAsJsonObject().has("msg") ? e.getAsJsonObject().get("msg").getAsString() : body;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static void finish(boolean loading, Runnable result) {
        MAIN.post(() -> {
            if (loading) {
                LoadingDialog.dismissLoading();
            }
            try {
                result.run();
            } catch (Exception e) {
                LogUtil.error("回调错误:" + e);
            }
        });
    }
}
