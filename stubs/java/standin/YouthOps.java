/*
 * Stand-in for the merchant API ops the youth cashier screen (CustomizeRetailYouthActivity) posts:
 * product details and product save; and the member ops it shares with the member screens, under the
 * same names and collections as the member area's stand-in (one copy stays when both are merged):
 * member lookup / category list / generated member id / member save, points add / deduct, exchange
 * goods for points, the exchanged goods not yet picked up, pick up one (DH_ID) or all (QH_ALL).
 * Each works on BackendData's collections: products, product_classes, members, member_classes,
 * jf_goods, jf_orders.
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

final class YouthOps {

    private YouthOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("GET_VIP_INFO", post -> vipInfo(data, post));
        ops.put("GET_AUTO_CODE", post -> autoCode(data, post));
        ops.put("GET_VIP_CLS_INFO", post -> rows(data.list("member_classes").deepCopy()));
        ops.put("VIP_INFO_MANGER", post -> saveVip(data, post));
        ops.put("GET_PRO_DETAILS", post -> proInfo(data, post));
        ops.put("PRO_INFO_MANGER", post -> savePro(data, post));
        ops.put("GET_JF_SP_INFO", post -> rows(data.list("jf_goods").deepCopy()));
        ops.put("VIP_JF_MANGER", post -> points(data, post, false));
        ops.put("VIP_JF_DH", post -> points(data, post, true));
        ops.put("GET_VIP_JF_DH_INFO", post -> pending(data, post));
        ops.put("VIP_JF_QH", post -> pickUp(data, post));
    }

    /** oper VIP_LIST / VIP_ID: members whose id or phone is the search text (contains it when mh_yn is Y). */
    private static JsonObject vipInfo(BackendData data, JsonObject post) {
        if (!"VIP_LIST".equals(str(post, "oper")) && !"VIP_ID".equals(str(post, "oper"))) {
            return BackendServer.error("unknown oper " + str(post, "oper"));
        }
        String search = str(post, "search_str");
        boolean fuzzy = "Y".equals(str(post, "mh_yn"));
        JsonArray found = new JsonArray();
        for (JsonElement e : data.list("members")) {
            JsonObject m = e.getAsJsonObject();
            boolean hit = fuzzy && !search.isEmpty()
                    ? str(m, "vip_id").contains(search) || str(m, "phone").contains(search)
                    : str(m, "vip_id").equals(search) || str(m, "phone").equals(search);
            if (hit) {
                found.add(m.deepCopy());
            }
        }
        int pageSize = parseInt(str(post, "page_size"), found.size());
        JsonArray page = new JsonArray();
        for (int i = 0; i < found.size() && i < pageSize; i++) {
            page.add(found.get(i));
        }
        return rows(page);
    }

    /** oper GET_VIP_ID: the category id followed by the first free 4-digit number, in msg. */
    private static JsonObject autoCode(BackendData data, JsonObject post) {
        if (!"GET_VIP_ID".equals(str(post, "oper"))) {
            return BackendServer.error("unknown oper " + str(post, "oper"));
        }
        String cls = str(post, "cls_id");
        for (int n = 1; n < 10000; n++) {
            String code = cls + String.format("%04d", n);
            if (find(data.list("members"), "vip_id", code) == null) {
                JsonObject answer = BackendServer.sucess();
                answer.addProperty("msg", code);
                return answer;
            }
        }
        return BackendServer.error("no free member id in category " + cls);
    }

    /** oper ADD / EDIT / DEL of a member. */
    private static JsonObject saveVip(BackendData data, JsonObject post) {
        String oper = str(post, "oper");
        String vipId = str(post, "vip_id");
        JsonArray members = data.list("members");
        JsonObject old = find(members, "vip_id", vipId);
        switch (oper) {
            case "ADD":
                if (vipId.isEmpty() || str(post, "vip_name").isEmpty()) {
                    return BackendServer.error("会员编号和姓名不能为空");
                }
                if (old != null) {
                    return BackendServer.error("会员编号 " + vipId + " 已存在");
                }
                if (find(data.list("member_classes"), "cls_id", str(post, "cls_id")) == null) {
                    return BackendServer.error("会员分类 " + str(post, "cls_id") + " 不存在");
                }
                JsonObject m = post.deepCopy();
                m.remove("oper");
                m.addProperty("now_jf", "0");
                m.addProperty("yf_now_money", "0");
                JsonObject cls = find(data.list("member_classes"), "cls_id", str(post, "cls_id"));
                m.addProperty("cls_name", str(cls, "cls_name"));
                members.add(m);
                return BackendServer.sucess();
            case "EDIT":
                if (old == null) {
                    return BackendServer.error("会员 " + vipId + " 不存在");
                }
                for (Map.Entry<String, JsonElement> field : post.entrySet()) {
                    if (!field.getKey().equals("oper") && !field.getKey().equals("now_jf") && !field.getKey().equals("yf_now_money")) {
                        old.add(field.getKey(), field.getValue());
                    }
                }
                return BackendServer.sucess();
            case "DEL":
                if (old == null) {
                    return BackendServer.error("会员 " + vipId + " 不存在");
                }
                members.remove(old);
                return BackendServer.sucess();
            default:
                return BackendServer.error("unknown oper " + oper);
        }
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

    /** oper ADD / DESC (VIP_JF_MANGER): points added or deducted; DH (VIP_JF_DH): goods exchanged for their points value. */
    private static JsonObject points(BackendData data, JsonObject post, boolean exchange) {
        JsonObject m = find(data.list("members"), "vip_id", str(post, "vip_id"));
        if (m == null) {
            return BackendServer.error("会员 " + str(post, "vip_id") + " 不存在");
        }
        String oper = str(post, "oper");
        BigDecimal now = number(str(m, "now_jf"));
        BigDecimal change;
        JsonObject product = null;
        if (exchange) {
            product = find(data.list("jf_goods"), "pro_id", str(post, "pro_id"));
            if (product == null) {
                return BackendServer.error("兑换商品 " + str(post, "pro_id") + " 不存在");
            }
            change = number(str(product, "jf_value")).negate();
        } else if (oper.equals("ADD") || oper.equals("DESC")) {
            if (!isNumber(str(post, "cz_jf")) || number(str(post, "cz_jf")).signum() <= 0) {
                return BackendServer.error("积分值不正确: " + str(post, "cz_jf"));
            }
            change = oper.equals("ADD") ? number(str(post, "cz_jf")) : number(str(post, "cz_jf")).negate();
        } else {
            return BackendServer.error("unknown oper " + oper);
        }
        BigDecimal after = now.add(change);
        if (after.signum() < 0) {
            return BackendServer.error("积分不足: 现有 " + now.toPlainString());
        }
        m.addProperty("now_jf", after.stripTrailingZeros().toPlainString());
        String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject record = new JsonObject();
        record.addProperty("vip_id", str(m, "vip_id"));
        record.addProperty("oper", exchange ? "DH" : oper);
        record.addProperty("jf", change.toPlainString());
        record.addProperty("now_jf", str(m, "now_jf"));
        record.addProperty("chg_user_id", str(post, "chg_user_id"));
        record.addProperty("memo", exchange ? str(post, "de_memo") : str(post, "user_memo"));
        record.addProperty("chg_time", time);
        data.list("points").add(record);
        if (product != null) {
            JsonObject dh = new JsonObject();
            dh.addProperty("dh_id", "DH" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + String.format("%04d", data.list("jf_orders").size() + 1));
            dh.addProperty("vip_id", str(m, "vip_id"));
            dh.addProperty("mall_id", str(post, "mall_id"));
            dh.addProperty("pro_id", str(product, "pro_id"));
            dh.addProperty("pro_name", str(product, "pro_name"));
            dh.addProperty("jf_value", str(product, "jf_value"));
            dh.addProperty("chg_time", time);
            dh.addProperty("qh_yn", "N");
            data.list("jf_orders").add(dh);
        }
        JsonObject row = new JsonObject();
        row.addProperty("now_jf", str(m, "now_jf"));
        row.addProperty("yf_now_money", str(m, "yf_now_money"));
        JsonObject answer = BackendServer.sucess();
        answer.add("data", row);
        return answer;
    }

    /** The member's exchanged goods not yet picked up. */
    private static JsonObject pending(BackendData data, JsonObject post) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.list("jf_orders")) {
            JsonObject dh = e.getAsJsonObject();
            if (str(dh, "vip_id").equals(str(post, "vip_id")) && "N".equals(str(dh, "qh_yn"))) {
                rows.add(dh.deepCopy());
            }
        }
        return rows(rows);
    }

    /** oper DH_ID: pick up one exchange of the member; QH_ALL: pick up all the member's pending ones. */
    private static JsonObject pickUp(BackendData data, JsonObject post) {
        String oper = str(post, "oper");
        if (!oper.equals("DH_ID") && !oper.equals("QH_ALL")) {
            return BackendServer.error("unknown oper " + oper);
        }
        int picked = 0;
        for (JsonElement e : data.list("jf_orders")) {
            JsonObject dh = e.getAsJsonObject();
            if (str(dh, "vip_id").equals(str(post, "vip_id")) && "N".equals(str(dh, "qh_yn"))
                    && (oper.equals("QH_ALL") || str(dh, "dh_id").equals(str(post, "dh_id")))) {
                dh.addProperty("qh_yn", "Y");
                dh.addProperty("qh_user_id", str(post, "chg_user_id"));
                picked++;
            }
        }
        return picked == 0 ? BackendServer.error("没有待取货的兑换单") : BackendServer.sucess();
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
