package com.sm.smSellPad5.util.dzc;

import android.text.TextUtils;

import app.util.PrefsUtil;

/**
 * 条码秤码: 以 tmc_qz_setting 的前缀开头 (默认 "20").
 * 13 位 (zlm_13_yn): 前缀 + 5 位商品码 + 5 位金额(分) + 校验位;
 * 18 位 (zlm_18_yn): 前缀 + 5 位商品码 + 5 位金额(分) + 5 位重量(克) + 校验位.
 */
public class TmcCode {
    public String pro_id;
    /** 金额, 元 */
    public String money;
    /** 重量, 公斤; 13 位码没有 */
    public String weight;

    /** 不是条码秤码时返回 null */
    public static TmcCode parse(String code) {
        String prefix = PrefsUtil.getString("tmc_qz_setting", "20");
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(prefix) || !code.startsWith(prefix) || !TextUtils.isDigitsOnly(code)) {
            return null;
        }
        boolean is13 = code.length() == 13 && PrefsUtil.getBoolean("zlm_13_yn", false);
        boolean is18 = code.length() == 18 && PrefsUtil.getBoolean("zlm_18_yn", false);
        if (!is13 && !is18) return null;
        int p = prefix.length();
        if (p + 5 + 5 + (is18 ? 5 : 0) + 1 > code.length()) return null;
        TmcCode tm = new TmcCode();
        tm.pro_id = code.substring(p, p + 5);
        tm.money = String.format(java.util.Locale.US, "%.2f", Integer.parseInt(code.substring(p + 5, p + 10)) / 100f);
        if (is18) {
            tm.weight = String.format(java.util.Locale.US, "%.3f", Integer.parseInt(code.substring(p + 10, p + 15)) / 1000f);
        }
        return tm;
    }
}
