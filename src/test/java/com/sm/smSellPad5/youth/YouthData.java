package com.sm.smSellPad5.youth;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.new_ui.CustomizeRetailYouthActivity;

import java.util.Map;

import app.util.PrefsUtil;

/** The stand-in's records the youth screen tests work on: a member with points, member classes, a product, exchange goods. */
final class YouthData {
    private static final String SEED = "{"
            + "\"members\": [{\"vip_id\": \"01010001\", \"vip_name\": \"张三\", \"phone\": \"13900000091\", \"cls_id\": \"0101\","
            + " \"mall_id\": \"1001\", \"state\": \"正常\", \"now_jf\": \"500\", \"yf_now_money\": \"100.00\"}],"
            + "\"member_classes\": [{\"cls_id\": \"0101\", \"cls_name\": \"普通会员\", \"p_cls_id\": \"\"},"
            + " {\"cls_id\": \"010101\", \"cls_name\": \"银卡会员\", \"p_cls_id\": \"0101\"},"
            + " {\"cls_id\": \"0102\", \"cls_name\": \"金卡会员\", \"p_cls_id\": \"\"}],"
            + "\"jf_goods\": [{\"pro_id\": \"JF092\", \"pro_name\": \"帆布袋\", \"jf_value\": \"200\"}],"
            + "\"products\": [{\"pro_id\": \"6901234567890\", \"pro_name\": \"矿泉水\", \"zbm\": \"KSS\", \"cls_id\": \"0101\","
            + " \"cls_name\": \"饮料\", \"unit\": \"瓶\", \"price_way\": \"普通\", \"sale_price\": \"2.50\", \"in_price\": \"1.20\","
            + " \"vip_price\": \"2.30\", \"stock\": \"100\", \"bzq\": \"365\", \"pro_create_time\": \"2026-01-01 00:00:00\", \"state\": \"正常\"}]"
            + "}";

    private YouthData() {
    }

    /**
     * Starts the app and opens the youth screen as the login does when the server cannot be used
     * (offline login, interface 青春界面), after the server settings are saved; returns the screen.
     */
    static CustomizeRetailYouthActivity openYouthScreen(AppDriver app) {
        app.launch();
        app.type("ed_sh_phone", "13800138000");
        app.type("ed_mall_id", "1001");
        app.click("tx_bv_sz");
        app.waitMs(1100);
        PrefsUtil.putString("interface_type_string", "青春界面");
        app.click("tx_ty_yh_xy");
        app.click("tx_dwsy");
        app.type("edit_text_user", "1001");
        app.type("edit_text_pass_word", "x");
        app.key("登录");
        // the screen downloads the base data, the server settings having been saved
        app.waitMs(800);
        return (CustomizeRetailYouthActivity) app.current();
    }

    static void seed(AppDriver app) {
        JsonObject data = app.server.data();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(SEED).getAsJsonObject().entrySet()) {
            if (!data.has(e.getKey())) {
                data.add(e.getKey(), new com.google.gson.JsonArray());
            }
            data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
        }
    }
}
