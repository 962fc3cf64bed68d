/*
 * Classifies a payment auth code by its first two digits and its total length, returning a wallet
 * label or "" when no rule matches.
 */
package app.util;

import android.text.TextUtils;

/**
 * 按付款码的前缀和长度判断支付方式:
 * 微信 10~15 开头 18 位；支付宝 25~30 开头 16~24 位；银联 62 开头 19 位。
 * 不是付款码时返回 ""。
 */
public class CodeValidator {
    private static final String WX = "微信";
    private static final String ZFB = "支付宝";
    private static final String YL = "银联";

    public static String getPayWay(String authCode) {
        if (TextUtils.isEmpty(authCode)) {
            return "";
        }
        // Trims first, so spaces around a scanned code don't reject it, but any sign or space
        // inside the digits returns "".
        String code = authCode.trim();
        if (!code.matches("[0-9]+")) {
            return "";
        }
        // Reads at most the first two digits, so a one-digit code "7" gives prefix 7 and matches
        // nothing; "134567890123456789" gives prefix 13 and length 18, which yields WX.
        int prefix = Integer.parseInt(code.substring(0, Math.min(2, code.length())));
        int length = code.length();
        if (prefix >= 10 && prefix <= 15 && length == 18) {
            return WX;
        }
        if (prefix >= 25 && prefix <= 30 && length >= 16 && length <= 24) {
            return ZFB;
        }
        if (prefix == 62 && length == 19) {
            return YL;
        }
        return "";
    }

    public static String resolvePayWay(String authCode) {
        return getPayWay(authCode);
    }
}
