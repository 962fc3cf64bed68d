/*
 * Returns a stable device identifier: the system ANDROID_ID when it can be read, otherwise a
 * random UUID that is created once, kept in its own preferences file and returned again on later
 * calls.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识: 系统的 ANDROID_ID；取不到时生成一个 UUID 并单独保存，
 * 以免 PrefsUtil.clear() 后换号。
 */
public class DeviceIdUtils {
    private static final String FILE_NAME = "sm_device_id";
    private static final String KEY_UUID = "device_uuid";

    public static String getDeviceId(Context context) {
        String androidId = null;
        // A failing lookup is only logged, and the code falls through to the stored UUID.
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            LogUtil.error("出错了:" + e);
        }
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            // Removing the dashes leaves 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
