/*
 * Starts a named page of the Alipay POS template through a single lazily created BPaaSApiImpl.
 * Each call reads the saved app id, user id and template id, runs init with them, and only on init
 * success calls startService with the same bundle. An init failure is turned into a BPaaSResponse
 * and sent to the caller's callback, so both outcomes reach the same callback.
 */
package face;

import android.os.Bundle;

import com.alipay.iot.bpaas.api.BPaaSApiImpl;
import com.alipay.iot.bpaas.api.BPaaSInitCallback;
import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.sm.smSellPad5.base.BaseApp;

import app.util.PrefsUtil;

/**
 * Starts a page of the Alipay POS template on the face device's BPaaS host: init of the app saved
 * when face membership was enabled (auth_app_id, auth_user_id, template_id), then the page.
 */
public final class AlipayBridge {

    /**
     * Init timeout in milliseconds: 10 × 1000 = 10000.
     */
    private static final long INIT_TIMEOUT = 10 * 1000;

    /**
     * Created on first use from the application context and reused by later calls.
     */
    private static BPaaSApiImpl sApi;

    private AlipayBridge() {
    }

    public static void startTemplate(final String page, final BPaaSCallback callback) {
        if (sApi == null) {
            sApi = new BPaaSApiImpl(BaseApp.getInstance());
        }
        // Missing settings fall back to empty strings and are passed on unchanged.
        final String appId = PrefsUtil.getString("auth_app_id", "");
        final Bundle params = new Bundle();
        params.putString("appId", appId);
        params.putString("userId", PrefsUtil.getString("auth_user_id", ""));
        params.putString("templateId", PrefsUtil.getString("template_id", ""));
        AppInfo appInfo = new AppInfo(appId, BaseApp.getInstance().getPackageName(), null);
        // Init runs on every call, not only the first, so changed settings are picked up before
        // each page start.
        sApi.init(appId, appInfo, params, INIT_TIMEOUT, new BPaaSInitCallback() {
            @Override
            public void onSuccess() {
                sApi.startService(appId, page, params, callback);
            }

            @Override
            public void onFail(String subCode) {
                // Failures arrive as code 1001 with the init subCode as message, so callers handle
                // success and failure in onResponse alone.
                callback.onResponse(new BPaaSResponse(1001, subCode, null, null));
            }
        });
    }
}
