/*
 * Store details for a point-of-sale template, turned into a JSON object string by buildJson.
 */
package com.alipay.iot.bpaas.api.template.pos;

import com.alipay.iot.bpaas.api.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Shop {

    /**
     * 门店信息
     * 门店编号
     */
    public String shopCode;
    /**
     * 	门店名称
     */
    public String shopName;
    /**
     * 门店logo地址
     */
    public String logoUrl;
    /**
     * 外部门店编号
     */
    public String storeCode;
    /**
     * 外部门店名称
     */
    public String storeName;

    /**
     * Keys match the field names. Null fields are left out because org.json's put removes a key
     * given a null value. A JSONException is logged and the partial object is returned.
     */
    public String buildJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("shopCode", shopCode);
            object.put("shopName", shopName);
            object.put("logoUrl", logoUrl);
            object.put("storeCode", storeCode);
            object.put("storeName", storeName);
        } catch (JSONException e) {
            Log.e(e);
        }
        return object.toString();
    }
}
