/*
 * Holds one line item on a point-of-sale template and turns it into a JSON object string.
 */
package com.alipay.iot.bpaas.api.template.pos;

import com.alipay.iot.bpaas.api.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Good {
    public String name;//商品名称
    public String price;//商品原价，保留2位小数，例如22.30
    public String actualPrice;//商品单价，保留2位小数，例如20.00
    public String finPrice;//商品小计原价，保留2位小数，例如22.30
    public String finActualPrice;//商品小记，保留2位小数，例如20.00
    public String number;//展示数量
    public String unit;//商品单位，例如“个”、“件”
    public String type;//优惠类型，例如“满减”、“立减”
    public String attribute;//商品属性，例如“辣椒...”
    public String productCode;//商品编码
    public String barCode;//商品条码
    public String image;//商品图片
    public String totalNumber;//实际数量，可不传

    /**
     * Writes each field under a key equal to its name. org.json's put with a null value removes
     * the key, so unset fields are left out rather than written as JSON null. Prices pass through
     * as strings unchanged, so the caller must do formatting such as two decimals. If put throws,
     * the error is logged and the partly filled object is still returned.
     */
    public String buildJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("price", price);
            object.put("actualPrice", actualPrice);
            object.put("finPrice", finPrice);
            object.put("finActualPrice", finActualPrice);
            object.put("number", number);
            object.put("unit", unit);
            object.put("type", type);
            object.put("attribute", attribute);
            object.put("productCode", productCode);
            object.put("barCode", barCode);
            object.put("image", image);
            object.put("totalNumber", totalNumber);
        } catch (JSONException e) {
            Log.e(e);
        }
        return object.toString();
    }
}
