/*
 * Stand-in for the back-end ops the big-cart cashier screen (CustomizeRetailUIActivity) posts beyond the
 * classic screen's CashierOps (payment, its query, order upload), as part of BackendServer: the payment
 * gateway's refund of a paid trade (SMSELL_PAY_REFUND, trades in "pay_trades") and the member points ops
 * (GET_JF_SP_INFO, VIP_JF_MANGER, VIP_JF_DH, GET_VIP_JF_DH_INFO, VIP_JF_QH; exchanges in "jf_orders"), which
 * answer as the member screens' VipOps does. Written from the app's callers; state is kept in BackendData.
 *
 * A refund is taken by the gateway first ("REFUNDING") and is done when asked again.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static standin.BackendData.find;
import static standin.BackendData.str;

final class BigCartOps {
    private BigCartOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("SMSELL_PAY_REFUND", post -> refund(data, post));
        ops.put("GET_JF_SP_INFO", post -> jfGoods(data, post));
        ops.put("GET_VIP_JF_DH_INFO", post -> pending(data, post));
        ops.put("VIP_JF_MANGER", post -> points(data, post));
        ops.put("VIP_JF_DH", post -> exchange(data, post));
        ops.put("VIP_JF_QH", post -> pickUp(data, post));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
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
