/*
 * Member card data for a point-of-sale template, turned into a JSON string; buildJson leaves out
 * any null field, so the optional balance and point can simply stay unset.
 */
package com.alipay.iot.bpaas.api.template.pos;

import com.alipay.iot.bpaas.api.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Member {
    public String no; //会员卡号
    public String balance; //余额,可不传
    public String point; //积分，可不传
    public String name; //会员名称

    public String buildJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("no", no);
            obj.put("balance", balance);
            obj.put("point", point);
            obj.put("name", name);
        } catch (JSONException e) {
            Log.e(e);
        }
        return obj.toString();
    }
}
