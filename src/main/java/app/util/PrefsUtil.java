/*
 * Every read goes through raw(), which takes the whole stored map and looks up the key, so each
 * getter converts from whatever type the value was saved as instead of failing. Writes use
 * apply(), which updates the in-memory map at once and writes to disk in the background. clear
 * wipes the file, while clearLoginState removes only the session keys listed in LOGIN_KEYS.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sm.smSellPad5.base.BaseApp;

/**
 * 应用唯一的 SharedPreferences 存储。所有别名 (getString/readString/get/getValue/f、
 * putString/saveString/setString、getBoolean/d ...) 读写同一个文件。
 * 读取时按存入的实际类型转换，所以用 putInt 存的值也能用 getFloat/getString 读出。
 */
public class PrefsUtil {
    public static final String FILE_NAME = "sm_sell_pd";

    /**
     * 登录成功后为本次登录会话保存的键，clearLoginState() 清除它们。
     * 门店/服务器设置 (user_phone、mall_id、pos_id、user_url、fwq_ip、device_id) 和各项功能设置保留。
     */
    private static final String[] LOGIN_KEYS = {
            "token", "user_id", "user_name", "user_psw", "loginPas", "savePsw", "area_id",
            "mall_name", "user_cls_id", "fy_money", "free_yn", "main_url", "partner_phone",
            "shop_name", "ws_yn", "gg_ty_yn", "gg_url",
            "wm_fy_money", "wm_stop_day", "wm_stop_time", "wm_ex_type",
            "zh_name", "app_mall_id", "app_secret", "app_id", "zh_user_phone", "zh_user_name",
            "chg_person_phone", "chg_person", "ex_info6", PrefKeys.PAY_URL,
            PrefKeys.SAAS_ORG_ID, PrefKeys.PAY_ORG_ID, PrefKeys.PAY_MCH_RATE,
            "custom_url", "custom_ex", "item_money_info"
    };

    private static SharedPreferences sp() {
        // Resolves the file through BaseApp on every call, so BaseApp.getInstance() must already
        // return a live application.
        return BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static Object raw(String key) {
        // Reading from getAll lets the caller inspect the stored type, whereas getString on a key
        // saved as an int would throw ClassCastException.
        return sp().getAll().get(key);
    }

    //字符串
    public static String getString(String key, String defValue) {
        Object value = raw(key);
        if (value == null) {
            return defValue;
        }
        // Any stored type becomes text: the int 3 gives "3", a boolean gives "true", the float 1.5
        // gives "1.5".
        return String.valueOf(value);
    }

    public static String readString(String key, String defValue) {
        return getString(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static String getValue(String key, String defValue) {
        return getString(key, defValue);
    }

    public static String getStringValue(String key, String defValue) {
        return getString(key, defValue);
    }

    public static String getAccountString(String key, String defValue) {
        return getString(key, defValue);
    }

    public static String f(String key, String defValue) {
        return getString(key, defValue);
    }

    /**
     * 未保存或保存的是空串时返回默认值
     */
    public static String getStringOr(String key, String defValue) {
        String value = getString(key, defValue);
        // A stored "" also counts as missing, so a saved "" with default "0" returns "0".
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        return value;
    }

    public static String getStringOrDefault(String key, String defValue) {
        return getStringOr(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    //布尔
    public static boolean getBoolean(String key, boolean defValue) {
        Object value = raw(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // "true" and "false" in any case are accepted; other text such as "1" or "Y" returns
            // defValue.
            if ("true".equalsIgnoreCase((String) value)) {
                return true;
            }
            if ("false".equalsIgnoreCase((String) value)) {
                return false;
            }
        }
        return defValue;
    }

    public static boolean d(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    //整数
    public static int getInt(String key, int defValue) {
        Object value = raw(key);
        if (value instanceof Number) {
            // Numbers are narrowed: a stored float 2.9 gives 2.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Parses as a float and truncates toward zero, so "12.7" gives 12, " 5 " gives 5
                // and "-1.5" gives -1; text that cannot be parsed returns defValue.
                return (int) Float.parseFloat(((String) value).trim());
            } catch (Exception e) {
            }
        }
        return defValue;
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    //小数
    public static float getFloat(String key, float defValue) {
        Object value = raw(key);
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                // Same fallback as getInt: a stored int 3 reads as 3.0, the text "2.5" as 2.5,
                // anything else as defValue.
                return Float.parseFloat(((String) value).trim());
            } catch (Exception e) {
            }
        }
        return defValue;
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * 清空全部保存的数据
     */
    public static void clear() {
        // Removes every key, including the store and server settings that clearLoginState keeps.
        sp().edit().clear().apply();
    }

    /**
     * 清除登录会话数据 (软件初始化后回到引导页重新注册/登录)
     */
    public static void clearLoginState() {
        // All removals go into one editor and one apply, so they take effect together; keys
        // outside LOGIN_KEYS survive.
        SharedPreferences.Editor editor = sp().edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
