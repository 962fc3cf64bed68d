/*
 * Stand-in for the back-end ops the big-cart cashier screen (CustomizeRetailUIActivity) posts, as part of
 * BackendServer: the payment gateway's scan payment, its query and refund (SMSELL_PAY_BSC / _QUERY / _REFUND),
 * the upload of offline orders (SMSELL_ORDER_UPLOAD) and the member points ops (GET_VIP_JF_INFO, VIP_JF_MANGER,
 * VIP_JF_QH). Written from the app's callers; it keeps its state in BackendData.
 *
 * A scan payment stays "PAYING" until the customer confirms it on the phone: here that is the payment's
 * state set to "PAID" in data() (list "payments"). A refund is taken by the gateway first ("REFUNDING")
 * and is done when asked again.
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

final class BigCartOps {
    private BigCartOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("SMSELL_PAY_BSC", post -> payByCode(data, post));
        ops.put("SMSELL_PAY_QUERY", post -> payQuery(data, post));
        ops.put("SMSELL_PAY_REFUND", post -> refund(data, post));
        ops.put("SMSELL_ORDER_UPLOAD", post -> uploadOrder(data, post));
        ops.put("GET_VIP_JF_INFO", post -> jfInfo(data, post));
        ops.put("VIP_JF_MANGER", post -> jfChange(data, post));
        ops.put("VIP_JF_QH", post -> pickUp(data, post));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Customer's payment code scanned: the payment is created and waits for the customer. */
    private static JsonObject payByCode(BackendData data, JsonObject post) {
        if (str(post, "PAY_AUTH_CODE").isEmpty()) {
            return BackendServer.error("付款码为空");
        }
        if (data.store(str(post, "MALL_ID")) == null) {
            return BackendServer.error("store " + str(post, "MALL_ID") + " does not exist");
        }
        if (find(data.list("payments"), "req_id", str(post, "REQ_ID")) != null) {
            return BackendServer.error("REQ_ID " + str(post, "REQ_ID") + " is used");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("req_id", str(post, "REQ_ID"));
        payment.addProperty("pay_ord_id", "P" + (data.list("payments").size() + 1001));
        payment.addProperty("third_ord_id", str(post, "THIRD_ORD_ID"));
        payment.addProperty("mall_id", str(post, "MALL_ID"));
        payment.addProperty("pay_auth_code", str(post, "PAY_AUTH_CODE"));
        payment.addProperty("total_amount", str(post, "TOTAL_AMOUNT"));
        payment.addProperty("state", "PAYING");
        payment.addProperty("query_count", 0);
        data.list("payments").add(payment);
        return BackendServer.error("PAYING");
    }

    private static JsonObject payQuery(BackendData data, JsonObject post) {
        JsonObject payment = find(data.list("payments"), "req_id", str(post, "REQ_ID"));
        if (payment == null) {
            return BackendServer.error("payment " + str(post, "REQ_ID") + " does not exist");
        }
        payment.addProperty("query_count", payment.get("query_count").getAsInt() + 1);
        if (!str(payment, "state").equals("PAID")) {
            return BackendServer.error(str(payment, "state"));
        }
        JsonObject answer = BackendServer.sucess();
        answer.addProperty("pay_ord_id", str(payment, "pay_ord_id"));
        answer.addProperty("third_ord_id", str(payment, "third_ord_id"));
        answer.addProperty("open_id", "buyer-" + str(payment, "pay_auth_code"));
        return answer;
    }

    /** A paid payment is refunded in two steps: taken (REFUNDING), then done when asked again. */
    private static JsonObject refund(BackendData data, JsonObject post) {
        JsonObject payment = find(data.list("payments"), "pay_ord_id", str(post, "PAY_ORD_ID"));
        if (payment == null || !str(payment, "mall_id").equals(str(post, "MALL_ID"))) {
            return BackendServer.error("支付单 " + str(post, "PAY_ORD_ID") + " 不存在");
        }
        switch (str(payment, "state")) {
            case "PAID":
                payment.addProperty("state", "REFUNDING");
                return BackendServer.error("REFUNDING");
            case "REFUNDING":
                payment.addProperty("state", "REFUNDED");
                payment.addProperty("refund_ord_id", "R" + str(payment, "pay_ord_id").substring(1));
                JsonObject answer = BackendServer.sucess();
                answer.addProperty("refund_ord_id", str(payment, "refund_ord_id"));
                return answer;
            case "REFUNDED":
                return BackendServer.error("支付单已退款");
            default:
                return BackendServer.error("支付单未付款");
        }
    }

    private static JsonObject uploadOrder(BackendData data, JsonObject post) {
        JsonObject master = post.has("master") && post.get("master").isJsonObject() ? post.getAsJsonObject("master") : null;
        if (master == null || str(master, "dw_dh_id").isEmpty()) {
            return BackendServer.error("单号为空");
        }
        if (find(data.list("orders"), "dw_dh_id", str(master, "dw_dh_id")) != null) {
            return BackendServer.error("单号 " + str(master, "dw_dh_id") + " 已上传");
        }
        JsonObject order = master.deepCopy();
        order.addProperty("upload_time", now());
        data.list("orders").add(order);
        return BackendServer.sucess();
    }

    /** JF_SP: goods to exchange for points (search by id or name); DQH: the member's pending pick-ups. */
    private static JsonObject jfInfo(BackendData data, JsonObject post) {
        JsonArray rows = new JsonArray();
        String oper = str(post, "oper");
        if (oper.equals("JF_SP")) {
            String search = str(post, "search_str");
            for (JsonElement e : data.list("jf_goods")) {
                JsonObject pro = e.getAsJsonObject();
                if (str(pro, "pro_id").contains(search) || str(pro, "pro_name").contains(search)) {
                    rows.add(pro.deepCopy());
                }
            }
        } else if (oper.equals("DQH")) {
            for (JsonElement e : data.list("jf_exchanges")) {
                JsonObject dh = e.getAsJsonObject();
                if (str(dh, "vip_id").equals(str(post, "vip_id")) && str(dh, "state").equals("待取货")) {
                    rows.add(dh.deepCopy());
                }
            }
        } else {
            return BackendServer.error("unknown oper " + oper);
        }
        JsonObject answer = BackendServer.sucess();
        answer.add("data", rows);
        return answer;
    }

    /** ADD / DESC: points added or deducted; DH: goods exchanged for points, kept for pick-up. */
    private static JsonObject jfChange(BackendData data, JsonObject post) {
        JsonObject member = find(data.list("members"), "vip_id", str(post, "vip_id"));
        if (member == null) {
            return BackendServer.error("会员 " + str(post, "vip_id") + " 不存在");
        }
        BigDecimal now = new BigDecimal(str(member, "now_jf").isEmpty() ? "0" : str(member, "now_jf"));
        BigDecimal jf;
        try {
            jf = new BigDecimal(str(post, "cz_jf"));
        } catch (NumberFormatException e) {
            return BackendServer.error("积分值不对: " + str(post, "cz_jf"));
        }
        String oper = str(post, "oper");
        JsonObject exchange = null;
        if (oper.equals("ADD")) {
            now = now.add(jf);
        } else if (oper.equals("DESC") || oper.equals("DH")) {
            if (now.compareTo(jf) < 0) {
                return BackendServer.error("积分不足");
            }
            now = now.subtract(jf);
            if (oper.equals("DH")) {
                exchange = new JsonObject();
                exchange.addProperty("dh_id", "DH" + (data.list("jf_exchanges").size() + 1001));
                exchange.addProperty("vip_id", str(member, "vip_id"));
                exchange.addProperty("pro_id", str(post, "pro_id"));
                exchange.addProperty("pro_name", str(post, "pro_name"));
                exchange.addProperty("jf_value", jf.toPlainString());
                exchange.addProperty("chg_time", now());
                exchange.addProperty("state", "待取货");
            }
        } else {
            return BackendServer.error("unknown oper " + oper);
        }
        member.addProperty("now_jf", now.toPlainString());
        if (exchange != null) {
            data.list("jf_exchanges").add(exchange);
        }
        JsonObject log = new JsonObject();
        log.addProperty("vip_id", str(member, "vip_id"));
        log.addProperty("oper", oper);
        log.addProperty("jf", jf.toPlainString());
        log.addProperty("user_memo", str(post, "user_memo"));
        log.addProperty("chg_user_id", str(post, "chg_user_id"));
        log.addProperty("chg_time", now());
        data.list("points").add(log);
        JsonObject answer = BackendServer.sucess();
        answer.addProperty("now_jf", now.toPlainString());
        return answer;
    }

    /** DH_ID: one exchanged item picked up; QH_ALL: all the member's pending items. */
    private static JsonObject pickUp(BackendData data, JsonObject post) {
        int picked = 0;
        for (JsonElement e : data.list("jf_exchanges")) {
            JsonObject dh = e.getAsJsonObject();
            boolean match = str(dh, "vip_id").equals(str(post, "vip_id")) && str(dh, "state").equals("待取货")
                    && (str(post, "oper").equals("QH_ALL") || (str(post, "oper").equals("DH_ID") && str(dh, "dh_id").equals(str(post, "dh_id"))));
            if (match) {
                dh.addProperty("state", "已取货");
                dh.addProperty("qh_time", now());
                dh.addProperty("qh_user_id", str(post, "chg_user_id"));
                picked++;
            }
        }
        return picked > 0 ? BackendServer.sucess() : BackendServer.error("没有待取货的商品");
    }
}
