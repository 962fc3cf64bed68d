package com.alipay.iot.bpaas.api.app;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The calling app as the BPaaS host sees it; sent with every request as JSON text.
 */
public class AppInfo {

    public final String appId;
    public final String packageName;
    public final String versionName;

    public AppInfo(String appId, String packageName, String versionName) {
        this.appId = appId;
        this.packageName = packageName;
        this.versionName = versionName;
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("appId", appId);
            object.put("packageName", packageName);
            object.put("versionName", versionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
