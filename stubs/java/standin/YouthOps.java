/*
 * Stand-in for the merchant API ops the youth cashier screen (CustomizeRetailYouthActivity) posts for
 * products: product details and product save, on BackendData's products. Its member and points ops are
 * the member screens' (VipOps).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static standin.BackendData.find;
import static standin.BackendData.str;

/**
 * Registers two ops that answer from BackendData's in-memory products: product details returns a
 * copy of the matching row with empty kw_detail and print_detail arrays, and the EDIT save checks
 * the sale price, copies every posted field except oper and return_data_yn onto the stored row,
 * and refreshes cls_name when the posted class exists.
 */
final class YouthOps {

    private YouthOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("GET_PRO_DETAILS", post -> proInfo(data, post));
        ops.put("PRO_INFO_MANGER", post -> savePro(data, post));
    }

    /** oper PRO_ID: the product's record of this store, with its flavours and print settings. */
    private static JsonObject proInfo(BackendData data, JsonObject post) {
        JsonObject p = find(data.list("products"), "pro_id", str(post, "search_str"));
        if (p == null) {
            return BackendServer.error("商品 " + str(post, "search_str") + " 不存在");
        }
        JsonObject answer = rows(one(p.deepCopy()));
        answer.add("kw_detail", new JsonArray());
        answer.add("print_detail", new JsonArray());
        return answer;
    }

    /** oper EDIT: the posted fields replace the product's; the sale price is required. */
    private static JsonObject savePro(BackendData data, JsonObject post) {
        if (!"EDIT".equals(str(post, "oper"))) {
            return BackendServer.error("unknown oper " + str(post, "oper"));
        }
        JsonObject p = find(data.list("products"), "pro_id", str(post, "pro_id"));
        if (p == null) {
            return BackendServer.error("商品 " + str(post, "pro_id") + " 不存在");
        }
        if (!isNumber(str(post, "sale_price"))) {
            return BackendServer.error("售价不正确: " + str(post, "sale_price"));
        }
        for (Map.Entry<String, JsonElement> field : post.entrySet()) {
            if (!field.getKey().equals("oper") && !field.getKey().equals("return_data_yn")) {
                p.add(field.getKey(), field.getValue());
            }
        }
        JsonObject cls = find(data.list("product_classes"), "cls_id", str(post, "cls_id"));
        if (cls != null) {
            p.addProperty("cls_name", str(cls, "cls_name"));
        }
        return "Y".equals(str(post, "return_data_yn")) ? rows(one(p.deepCopy())) : BackendServer.sucess();
    }

    private static JsonObject rows(JsonArray rows) {
        JsonObject answer = BackendServer.sucess();
        answer.add("data", rows);
        return answer;
    }

    private static JsonArray one(JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    private static boolean isNumber(String s) {
        try {
            new BigDecimal(s);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static BigDecimal number(String s) {
        return isNumber(s) ? new BigDecimal(s) : BigDecimal.ZERO;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }
}
