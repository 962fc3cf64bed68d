/*
 * Stand-in for the merchant API's back-office ops (supplier classes, suppliers, their auto codes and the
 * store's operators), which cannot be reached here. Suppliers (top-level "suppliers") and supplier classes
 * ("supplier_classes") are kept per store (mall_id); class codes are 4 digits per level under the root "00".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static standin.BackendData.array;
import static standin.BackendData.find;
import static standin.BackendData.str;

/**
 * Registers back-office handlers that answer from, and change, BackendData's in-memory lists:
 * supplier classes, suppliers, the next supplier code and a store's operators. List answers are
 * deep copies filtered by mall_id, while class and supplier changes edit the stored objects in
 * place. register must run after any module that puts GET_AUTO_CODE, because it wraps that handler
 * and passes every oper other than GET_GYS_ID on to it; without one, those opers answer an error.
 */
final class BackOfficeOps {
    /** The supplier fields the app posts (GysPostBean) and reads back (GysDetialBean). */
    private static final String[] GYS_FIELDS = {"gys_id", "gys_name", "cls_id", "state", "asc_desc", "bg_address",
            "phone", "bus", "lnk_person", "zk_value", "price_way", "user_memo", "jf_way", "jf_way_money", "sx_money",
            "zq_day", "yw_user_id"};

    private BackOfficeOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("GET_GYS_CLS_INFO", post -> answer(rows(data.list("supplier_classes"), str(post, "mall_id"))));
        ops.put("GYS_CLS_MANGER", post -> clsManage(data, post));
        ops.put("GET_GYS_INFO", post -> gysList(data, post));
        ops.put("GYS_INFO_MANGER", post -> gysManage(data, post));
        ops.put("GET_USER_INFO", post -> users(data, post));
        BackendServer.Op other = ops.get("GET_AUTO_CODE");
        ops.put("GET_AUTO_CODE", post -> str(post, "oper").equals("GET_GYS_ID") ? gysCode(data, post)
                : other != null ? other.apply(post) : BackendServer.error("unknown oper " + str(post, "oper")));
    }

    private static JsonObject answer(JsonArray rows) {
        JsonObject answer = BackendServer.sucess();
        answer.add("data", rows);
        return answer;
    }

    private static JsonArray rows(JsonArray list, String mallId) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : list) {
            if (str(row.getAsJsonObject(), "mall_id").equals(mallId)) {
                rows.add(row.getAsJsonObject().deepCopy());
            }
        }
        return rows;
    }

    /** DEL: a class that still has sub-classes or suppliers stays. */
    private static JsonObject clsManage(BackendData data, JsonObject post) {
        if (!str(post, "oper").equals("DEL")) {
            return BackendServer.error("unknown oper " + str(post, "oper"));
        }
        String mallId = str(post, "mall_id");
        String clsId = str(post, "cls_id");
        JsonArray classes = data.list("supplier_classes");
        JsonObject cls = stored(classes, mallId, "cls_id", clsId);
        if (cls == null) {
            return BackendServer.error("供应商分类 " + clsId + " 不存在");
        }
        if (stored(classes, mallId, "p_cls_id", clsId) != null) {
            return BackendServer.error("供应商分类 " + clsId + " 下有子分类, 不能删除");
        }
        if (stored(data.list("suppliers"), mallId, "cls_id", clsId) != null) {
            return BackendServer.error("供应商分类 " + clsId + " 下有供应商, 不能删除");
        }
        classes.remove(cls);
        return BackendServer.sucess();
    }

    /** The store's suppliers of the class and its sub-classes (all with no class or "00"), with the names joined in. */
    private static JsonObject gysList(BackendData data, JsonObject post) {
        String mallId = str(post, "mall_id");
        String clsId = str(post, "cls_id").equals("00") ? "" : str(post, "cls_id");
        JsonObject store = data.store(mallId);
        JsonArray rows = new JsonArray();
        for (JsonElement element : rows(data.list("suppliers"), mallId)) {
            JsonObject gys = element.getAsJsonObject();
            if (str(gys, "cls_id").startsWith(clsId)) {
                gys.addProperty("cls_name", str(find(data.list("supplier_classes"), "cls_id", str(gys, "cls_id")), "cls_name"));
                gys.addProperty("mall_name", str(store, "mall_name"));
                gys.addProperty("yw_user_name", str(find(array(store, "users"), "user_id", str(gys, "yw_user_id")), "user_name"));
                rows.add(gys);
            }
        }
        return answer(rows);
    }

    /** ADD into the store gys_mall_id (class must exist, code unused); EDIT that store's supplier; DEL mall_id's. */
    private static JsonObject gysManage(BackendData data, JsonObject post) {
        String oper = str(post, "oper");
        JsonArray suppliers = data.list("suppliers");
        String gysId = str(post, "gys_id");
        if (oper.equals("DEL")) {
            JsonObject gys = stored(suppliers, str(post, "mall_id"), "gys_id", gysId);
            if (gys == null) {
                return BackendServer.error("供应商 " + gysId + " 不存在");
            }
            suppliers.remove(gys);
            return BackendServer.sucess();
        }
        if (!oper.equals("ADD") && !oper.equals("EDIT")) {
            return BackendServer.error("unknown oper " + oper);
        }
        String mallId = str(post, "gys_mall_id");
        if (data.store(mallId) == null) {
            return BackendServer.error("门店 " + mallId + " 不存在");
        }
        if (stored(data.list("supplier_classes"), str(post, "mall_id"), "cls_id", str(post, "cls_id")) == null) {
            return BackendServer.error("供应商分类 " + str(post, "cls_id") + " 不存在");
        }
        JsonObject gys = stored(suppliers, mallId, "gys_id", gysId);
        if (oper.equals("ADD") && gys != null) {
            return BackendServer.error("供应商编码 " + gysId + " 已存在");
        }
        if (oper.equals("EDIT") && gys == null) {
            return BackendServer.error("供应商 " + gysId + " 不存在");
        }
        if (gys == null) {
            gys = new JsonObject();
            gys.addProperty("mall_id", mallId);
            suppliers.add(gys);
        }
        for (String field : GYS_FIELDS) {
            gys.addProperty(field, str(post, field));
        }
        return BackendServer.sucess();
    }

    /** GET_GYS_ID: the class code followed by the next free 4-digit number of that class. */
    private static JsonObject gysCode(BackendData data, JsonObject post) {
        String clsId = str(post, "cls_id");
        int last = 0;
        for (JsonElement element : data.list("suppliers")) {
            String id = str(element.getAsJsonObject(), "gys_id");
            // Suppliers of every store are scanned. For example, with cls_id "0001" and stored ids
            // "00010003" and "00010007", last becomes 7 and the answer is "00010008"; an id with a
            // longer or non-digit tail is skipped.
            if (id.startsWith(clsId) && id.length() == clsId.length() + 4 && id.substring(clsId.length()).matches("\\d{4}")) {
                last = Math.max(last, Integer.parseInt(id.substring(clsId.length())));
            }
        }
        JsonObject answer = BackendServer.sucess();
        answer.addProperty("msg", clsId + String.format("%04d", last + 1));
        return answer;
    }

    /** USER_LIST: the store's operators (user_id, user_name). */
    private static JsonObject users(BackendData data, JsonObject post) {
        JsonObject store = data.store(str(post, "mall_id"));
        if (!str(post, "oper").equals("USER_LIST") || store == null) {
            return BackendServer.error(store == null ? "门店 " + str(post, "mall_id") + " 不存在" : "unknown oper " + str(post, "oper"));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(store, "users")) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(element.getAsJsonObject(), "user_id"));
            row.addProperty("user_name", str(element.getAsJsonObject(), "user_name"));
            rows.add(row);
        }
        return answer(rows);
    }

    /** The stored object (not a copy) of the store whose field equals value, or null. */
    private static JsonObject stored(JsonArray list, String mallId, String field, String value) {
        for (JsonElement element : list) {
            JsonObject row = element.getAsJsonObject();
            if (str(row, "mall_id").equals(mallId) && str(row, field).equals(value)) {
                return row;
            }
        }
        return null;
    }
}
