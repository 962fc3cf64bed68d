/*
 * Stand-in for the back-end ops the big-cart cashier screen (CustomizeRetailUIActivity) posts, as part of
 * BackendServer: the payment gateway's customer-code payment, its query and refund (SMSELL_PAY_BSC / _QUERY /
 * _REFUND, trades in "pay_trades"), the upload of orders (POS_ORDER_UP, into "orders") and the member points
 * ops (GET_JF_SP_INFO, VIP_JF_MANGER, VIP_JF_DH, GET_VIP_JF_DH_INFO, VIP_JF_QH; exchanges in "jf_orders").
 * Written from the app's callers; these ops answer as the classic screen's CashierOps and the member
 * screens' VipOps do. State is kept in BackendData.
 *
 * A payment over the store's "pay_password_over" (cents) waits for the customer's password on the phone:
 * it stays "PAYING" until its state is set to "SUCCESS" in data(), as the customer would. A refund is taken
 * by the gateway first ("REFUNDING") and is done when asked again.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static standin.BackendData.array;
import static standin.BackendData.find;
import static standin.BackendData.str;

final class BigCartOps {
    private BigCartOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("SMSELL_PAY_BSC", post -> payByCode(data, post));
        ops.put("SMSELL_PAY_QUERY", post -> payQuery(data, post));
        ops.put("SMSELL_PAY_REFUND", post -> refund(data, post));
        ops.put("POS_ORDER_UP", post -> uploadOrder(data, post));
        ops.put("GET_JF_SP_INFO", post -> jfGoods(data, post));
        ops.put("GET_VIP_JF_DH_INFO", post -> pending(data, post));
        ops.put("VIP_JF_MANGER", post -> points(data, post));
        ops.put("VIP_JF_DH", post -> exchange(data, post));
        ops.put("VIP_JF_QH", post -> pickUp(data, post));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Customer-code payment: PAY_AUTH_CODE must be a payment code (wechat 10-15 / 18 digits, alipay 25-30 / 16-24,
     * unionpay 62 / 19). Paid at once unless the amount (cents) is over the store's "pay_password_over"
     * (default 100000): then the customer confirms on the phone and it stays PAYING.
     */
    private static JsonObject payByCode(BackendData data, JsonObject post) {
        String code = str(post, "PAY_AUTH_CODE");
        if (!code.matches("1[0-5]\\d{16}") && !code.matches("(2[5-9]|30)\\d{14,22}") && !code.matches("62\\d{17}")) {
            return BackendServer.error("付款码无效");
        }
        if (str(post, "REQ_ID").isEmpty() || find(data.list("pay_trades"), "req_id", str(post, "REQ_ID")) != null) {
            return BackendServer.error("请求号重复");
        }
        JsonObject trade = new JsonObject();
        trade.addProperty("req_id", str(post, "REQ_ID"));
        trade.addProperty("pay_ord_id", "P" + str(post, "REQ_ID"));
        trade.addProperty("third_ord_id", str(post, "THIRD_ORD_ID"));
        trade.addProperty("pay_money", str(post, "PAY_MONEY"));
        trade.addProperty("pay_auth_code", code);
        BigDecimal over = new BigDecimal(str(data.root, "pay_password_over").isEmpty() ? "100000" : str(data.root, "pay_password_over"));
        trade.addProperty("state", new BigDecimal(str(post, "PAY_MONEY")).compareTo(over) > 0 ? "PAYING" : "SUCCESS");
        data.list("pay_trades").add(trade);
        return tradeAnswer(trade);
    }

    private static JsonObject payQuery(BackendData data, JsonObject post) {
        JsonObject trade = find(data.list("pay_trades"), "req_id", str(post, "REQ_ID"));
        return trade == null ? BackendServer.error("交易不存在") : tradeAnswer(trade);
    }

    private static JsonObject tradeAnswer(JsonObject trade) {
        if (!"SUCCESS".equals(str(trade, "state"))) {
            return BackendServer.error(str(trade, "state"));
        }
        JsonObject answer = BackendServer.sucess();
        answer.addProperty("pay_ord_id", str(trade, "pay_ord_id"));
        answer.addProperty("third_ord_id", str(trade, "third_ord_id"));
        answer.addProperty("pay_money", str(trade, "pay_money"));
        return answer;
    }

    /** Refund of a paid trade goes through the gateway: the first request answers REFUNDING, the next one finishes it. */
    private static JsonObject refund(BackendData data, JsonObject post) {
        JsonObject trade = find(data.list("pay_trades"), "pay_ord_id", str(post, "PAY_ORD_ID"));
        if (trade == null) {
            return BackendServer.error("交易不存在:" + str(post, "PAY_ORD_ID"));
        }
        switch (str(trade, "state")) {
            case "SUCCESS":
                trade.addProperty("state", "REFUNDING");
                return BackendServer.error("REFUNDING");
            case "REFUNDING":
                trade.addProperty("state", "REFUND");
                JsonObject answer = BackendServer.sucess();
                answer.addProperty("refund_ord_id", "R" + str(trade, "pay_ord_id"));
                return answer;
            case "REFUND":
                return BackendServer.error("该单已退款");
            default:
                return BackendServer.error("交易未支付");
        }
    }

    /** Checkout or offline upload of one order {master, pro, pay}; a settled order cannot come twice. */
    private static JsonObject uploadOrder(BackendData data, JsonObject post) {
        JsonObject master = post.has("master") && post.get("master").isJsonObject() ? post.getAsJsonObject("master") : null;
        if (master == null || str(master, "dw_dh_id").isEmpty()) {
            return BackendServer.error("单号不能为空");
        }
        if (array(post, "pro").size() == 0) {
            return BackendServer.error("单据没有商品");
        }
        String dhId = str(master, "dw_dh_id");
        if (find(data.list("orders"), "dh_id", dhId) != null) {
            return BackendServer.error("单据已存在:" + dhId);
        }
        JsonObject order = master.deepCopy();
        order.remove("dw_dh_id");
        order.addProperty("dh_id", dhId);
        order.add("pro", array(post, "pro").deepCopy());
        order.add("pay", array(post, "pay").deepCopy());
        data.list("orders").add(order);
        return BackendServer.sucess();
    }

    private static JsonObject member(BackendData data, JsonObject post) {
        return find(data.list("members"), "vip_id", str(post, "vip_id"));
    }

    private static JsonObject vipAnswer(JsonObject vip) {
        JsonObject body = new JsonObject();
        body.addProperty("yf_now_money", str(vip, "yf_now_money"));
        body.addProperty("now_jf", str(vip, "now_jf"));
        JsonObject answer = BackendServer.sucess();
        answer.add("data", body);
        return answer;
    }

    /** Goods to exchange for points; search_str (id or name) narrows them. */
    private static JsonObject jfGoods(BackendData data, JsonObject post) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.list("jf_goods")) {
            JsonObject pro = e.getAsJsonObject();
            if (str(pro, "pro_id").contains(str(post, "search_str")) || str(pro, "pro_name").contains(str(post, "search_str"))) {
                rows.add(pro.deepCopy());
            }
        }
        JsonObject answer = BackendServer.sucess();
        answer.add("data", rows);
        return answer;
    }

    /** The member's exchanged goods not picked up yet. */
    private static JsonObject pending(BackendData data, JsonObject post) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.list("jf_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "vip_id").equals(str(post, "vip_id")) && !"Y".equals(str(order, "qh_yn"))) {
                rows.add(order.deepCopy());
            }
        }
        JsonObject answer = BackendServer.sucess();
        answer.add("data", rows);
        return answer;
    }

    /** ADD / DESC: points added to or deducted from the member. */
    private static JsonObject points(BackendData data, JsonObject post) {
        JsonObject vip = member(data, post);
        if (vip == null) {
            return BackendServer.error("会员不存在");
        }
        long jf;
        try {
            jf = Long.parseLong(str(post, "cz_jf"));
        } catch (NumberFormatException e) {
            return BackendServer.error("积分值不正确");
        }
        long now = Long.parseLong(str(vip, "now_jf").isEmpty() ? "0" : str(vip, "now_jf"));
        if (jf <= 0) {
            return BackendServer.error("积分值不正确");
        }
        if ("DESC".equals(str(post, "oper"))) {
            if (jf > now) {
                return BackendServer.error("积分不足, 当前积分 " + now);
            }
            now -= jf;
        } else if ("ADD".equals(str(post, "oper"))) {
            now += jf;
        } else {
            return BackendServer.error("unknown oper " + str(post, "oper"));
        }
        vip.addProperty("now_jf", "" + now);
        return vipAnswer(vip);
    }

    /** Goods exchanged for points: the points go, the goods wait for pick-up. */
    private static JsonObject exchange(BackendData data, JsonObject post) {
        JsonObject vip = member(data, post);
        JsonObject goods = find(data.list("jf_goods"), "pro_id", str(post, "pro_id"));
        if (vip == null || goods == null) {
            return BackendServer.error(vip == null ? "会员不存在" : "兑换商品不存在");
        }
        long now = Long.parseLong(str(vip, "now_jf").isEmpty() ? "0" : str(vip, "now_jf"));
        long cost = Long.parseLong(str(goods, "jf_value"));
        if (cost > now) {
            return BackendServer.error("积分不足, 需要 " + cost + ", 当前 " + now);
        }
        vip.addProperty("now_jf", "" + (now - cost));
        JsonArray orders = data.list("jf_orders");
        JsonObject order = new JsonObject();
        order.addProperty("dh_id", "DH" + String.format("%05d", orders.size() + 1));
        order.addProperty("vip_id", str(vip, "vip_id"));
        order.addProperty("pro_id", str(goods, "pro_id"));
        order.addProperty("pro_name", str(goods, "pro_name"));
        order.addProperty("jf_value", "" + cost);
        order.addProperty("chg_time", now());
        order.addProperty("qh_yn", "N");
        orders.add(order);
        return vipAnswer(vip);
    }

    /** DH_ID: one exchanged item picked up; QH_ALL: all the member's pending items. */
    private static JsonObject pickUp(BackendData data, JsonObject post) {
        int picked = 0;
        for (JsonElement e : data.list("jf_orders")) {
            JsonObject order = e.getAsJsonObject();
            boolean mine = str(order, "vip_id").equals(str(post, "vip_id")) && !"Y".equals(str(order, "qh_yn"));
            if (mine && ("QH_ALL".equals(str(post, "oper")) || str(order, "dh_id").equals(str(post, "dh_id")))) {
                order.addProperty("qh_yn", "Y");
                order.addProperty("qh_time", now());
                picked++;
            }
        }
        return picked > 0 ? BackendServer.sucess() : BackendServer.error("没有待取货的兑换单");
    }
}
