/*
 * Trade totals and payment details for a point-of-sale template, turned into a JSON object string.
 */
package com.alipay.iot.bpaas.api.template.pos;

import com.alipay.iot.bpaas.api.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易信息
 */
public class Trade {
    public String totalAmount; //原价
    public String actualAmount; //实付
    public String totalDiscount; //优惠
    public String actualReceipts; //实收
    public String change; //找零
    public String payChannel; //支付渠道
    public String tradeStatus; //交易状态
    public String tradeNo; //交易编号
    public String tradeNoUrl; //交易链接
    public String discountType; //优惠类型
    public String discountTypeAmount; //优惠金额

    /**
     * Copies each field under a key equal to its name, with amounts passed through as the caller's
     * strings. Nothing here checks that actualAmount equals totalAmount minus totalDiscount. Null
     * fields are omitted, since org.json's put removes a key given null. A JSONException is logged
     * and the object built so far is returned.
     */
    public String buildJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("totalAmount", totalAmount);
            object.put("actualAmount", actualAmount);
            object.put("totalDiscount", totalDiscount);
            object.put("actualReceipts", actualReceipts);
            object.put("change", change);
            object.put("payChannel", payChannel);
            object.put("tradeStatus", tradeStatus);
            object.put("tradeNo", tradeNo);
            object.put("tradeNoUrl", tradeNoUrl);
            object.put("discountType", discountType);
            object.put("discountTypeAmount", discountTypeAmount);
        } catch (JSONException e) {
            Log.e(e);
        }
        return object.toString();
    }
}
