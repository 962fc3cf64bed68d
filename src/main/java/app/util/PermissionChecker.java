/*
 * Checks an operator permission name against the JSON list saved at login under item_money_info.
 * Only an entry whose item_name matches and whose item_yn is exactly "N" denies it, with a toast;
 * no match means allowed.
 */
package app.util;

import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sm.smSellPad5.base.BaseApp;

/**
 * 操作员权限: 登录时保存的权限项 (item_money_info: [{item_name, item_yn}]).
 * 列出且为 "N" 的权限不可用 (提示后返回 false); 未列出的可用.
 */
public class PermissionChecker {

    public static boolean hasPermission(String name) {
        try {
            // An absent key reads as "[]", so with no stored list every permission is allowed.
            JsonArray items = JsonParser.parseString(PrefsUtil.getString("item_money_info", "[]")).getAsJsonArray();
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                if (item.has("item_name") && !item.get("item_name").isJsonNull()
                        && name.equals(item.get("item_name").getAsString())
                        && item.has("item_yn") && !item.get("item_yn").isJsonNull()
                        && "N".equals(item.get("item_yn").getAsString())) {
                    Toast.makeText(BaseApp.getInstance(), "无此权限:" + name, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } catch (Exception e) {
            // Any parse failure, such as stored text that is not a JSON array or an element that
            // is not an object, is logged and the permission is granted.
            LogUtil.error("权限数据错误:" + e);
        }
        return true;
    }
}
