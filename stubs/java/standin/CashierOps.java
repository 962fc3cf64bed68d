/*
 * Stand-in for the merchant back-end's cashier side used by the classic cashier screen (and the payment
 * gateway behind it): the store's product data download, the reminders desk (stock, member birthdays,
 * shelf life), retail orders (checkout, hang, offline upload, list, detail, delete hang order, refund)
 * and the customer-code payment with its query and manual completion. Orders live in the "orders"
 * collection, payment trades in "pay_trades"; all answers are worked out from that data.
 *
 * Payment: a trade is paid at once unless its amount needs the customer's password (over the store's
 * "pay_password_over" amount in cents, default 100000), which leaves it "PAYING" until a test or the
 * customer sets it paid (state "SUCCESS") in the data. Refund of a code-paid order goes through the
 * gateway: the first request answers REFUNDING, the next one finishes it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.MonthDay;
import java.util.Map;

import static standin.BackendData.array;
import static standin.BackendData.find;
import static standin.BackendData.str;

/**
 * Registers the cashier handlers, each working directly on BackendData's lists so later calls see
 * earlier changes. Orders enter through POS_ORDER_UP, which replaces a hung order with the same
 * number and, for a settled order, subtracts the sold quantities from product stock. GET_POS_ORDER
 * lists or details orders, POS_ORDER_DEL removes only hung ones and POS_ORDER_TK marks one
 * refunded. A code payment (SMSELL_PAY_BSC) stores a trade that SMSELL_PAY_QUERY later reads; only
 * a query that finds the trade SUCCESS copies the paid state onto the order with the same req_id.
 */
final class CashierOps {

    private CashierOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("GET_PRO_INFO", post -> {
            JsonObject answer = BackendServer.sucess();
            JsonArray rows = new JsonArray();
            for (JsonElement e : data.list("products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("pro_id", str(p, "pro_id"));
                row.addProperty("pro_name", str(p, "pro_name"));
                row.addProperty("unit_name", str(p, "unit_name"));
                row.addProperty("sale_price", str(p, "sale_price"));
                rows.add(row);
            }
            answer.add("data", rows);
            return answer;
        });
        ops.put("GET_USER_DESK", post -> userDesk(data, post));
        ops.put("POS_ORDER_UP", post -> orderUp(data, post));
        ops.put("GET_POS_ORDER", post -> posOrder(data, post));
        ops.put("POS_ORDER_DEL", post -> {
            JsonObject order = find(data.list("orders"), "dh_id", str(post, "dh_id"));
            if (order == null || !"挂单".equals(str(order, "dh_state"))) {
                return BackendServer.error("挂单不存在:" + str(post, "dh_id"));
            }
            data.list("orders").remove(order);
            return BackendServer.sucess();
        });
        ops.put("POS_ORDER_TK", post -> refund(data, post));
        ops.put("SMSELL_PAY_BSC", post -> pay(data, post));
        ops.put("SMSELL_PAY_QUERY", post -> payQuery(data, post));
        ops.put("SMSELL_PAY_YJZ", post -> {
            JsonObject order = find(data.list("orders"), "req_id", str(post, "req_id"));
            if (order == null || str(post, "req_id").isEmpty()) {
                return BackendServer.error("单据不存在");
            }
            order.addProperty("pay_state", str(post, "pay_state"));
            return BackendServer.sucess();
        });
    }

    /** Reminders: PRO_STOCK (负库存 / 低于下限 / 高于上限), VIP_BIR (birthday within near_day days), BZQ (shelf life ends within near_day days); paged. */
    private static JsonObject userDesk(BackendData data, JsonObject post) {
        String oper = str(post, "oper");
        int nearDay = str(post, "near_day").isEmpty() ? 1 : Integer.parseInt(str(post, "near_day"));
        LocalDate today = LocalDate.now();
        JsonArray rows = new JsonArray();
        if ("VIP_BIR".equals(oper)) {
            for (JsonElement e : data.list("members")) {
                JsonObject m = e.getAsJsonObject();
                if (str(m, "vip_bir").length() < 10) continue;
                MonthDay bir = MonthDay.from(LocalDate.parse(str(m, "vip_bir").substring(0, 10)));
                for (int d = 0; d < nearDay; d++) {
                    if (MonthDay.from(today.plusDays(d)).equals(bir)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("vip_id", str(m, "vip_id"));
                        row.addProperty("vip_name", str(m, "vip_name"));
                        row.addProperty("phone", str(m, "phone"));
                        row.addProperty("vip_bir", str(m, "vip_bir"));
                        rows.add(row);
                        break;
                    }
                }
            }
        } else {
            for (JsonElement e : data.list("products")) {
                JsonObject p = e.getAsJsonObject();
                boolean hit;
                if ("BZQ".equals(oper)) {
                    hit = !str(p, "bzq_date").isEmpty()
                            && !LocalDate.parse(str(p, "bzq_date")).isAfter(today.plusDays(nearDay - 1));
                } else {
                    double stock = num(str(p, "stock"));
                    String type = str(post, "stock_type");
                    hit = "低于下限".equals(type) ? !str(p, "stock_min").isEmpty() && stock < num(str(p, "stock_min"))
                            : "高于上限".equals(type) ? !str(p, "stock_max").isEmpty() && stock > num(str(p, "stock_max"))
                            : stock < 0;
                }
                if (hit) {
                    JsonObject row = new JsonObject();
                    row.addProperty("pro_id", str(p, "pro_id"));
                    row.addProperty("pro_name", str(p, "pro_name"));
                    row.addProperty("stock_num", str(p, "stock"));
                    if ("BZQ".equals(oper)) row.addProperty("bzq_date", str(p, "bzq_date"));
                    rows.add(row);
                }
            }
        }
        int size = Integer.parseInt(str(post, "page_size").isEmpty() ? "50" : str(post, "page_size"));
        int page = Integer.parseInt(str(post, "now_page").isEmpty() ? "1" : str(post, "now_page"));
        JsonArray paged = new JsonArray();
        // Pages are 1-based: page_size 50 and now_page 2 give rows 50 to 99, and a page past the
        // end gives an empty array.
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            paged.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.add("data", paged);
        return answer;
    }

    /** Checkout, hang order or offline upload of one order {master, pro, pay}; a settled order cannot come twice. */
    private static JsonObject orderUp(BackendData data, JsonObject post) {
        JsonObject master = post.has("master") && post.get("master").isJsonObject() ? post.getAsJsonObject("master") : null;
        if (master == null || str(master, "dw_dh_id").isEmpty()) {
            return BackendServer.error("单号不能为空");
        }
        if (array(post, "pro").size() == 0) {
            return BackendServer.error("单据没有商品");
        }
        String dhId = str(master, "dw_dh_id");
        JsonObject old = find(data.list("orders"), "dh_id", dhId);
        if (old != null && !"挂单".equals(str(old, "dh_state"))) {
            return BackendServer.error("单据已存在:" + dhId);
        }
        if (old != null) {
            data.list("orders").remove(old);
        }
        JsonObject order = master.deepCopy();
        order.remove("dw_dh_id");
        order.addProperty("dh_id", dhId);
        order.add("pro", array(post, "pro").deepCopy());
        order.add("pay", array(post, "pay").deepCopy());
        data.list("orders").add(order);
        // a settled order takes its goods out of stock
        if (!"挂单".equals(str(master, "dh_state"))) {
            for (JsonElement e : array(post, "pro")) {
                JsonObject product = find(data.list("products"), "pro_id", str(e.getAsJsonObject(), "pro_id"));
                if (product != null && product.has("stock")) {
                    product.addProperty("stock", num(str(product, "stock")) - num(str(e.getAsJsonObject(), "pro_num")));
                }
            }
        }
        return BackendServer.sucess();
    }

    /** oper LIST: the store's orders in one state (type_mark); oper MX: one order with its goods and payments. */
    private static JsonObject posOrder(BackendData data, JsonObject post) {
        JsonObject answer = BackendServer.sucess();
        if ("MX".equals(str(post, "oper"))) {
            JsonObject order = find(data.list("orders"), "dh_id", str(post, "dh_id"));
            if (order == null) {
                return BackendServer.error("单据不存在:" + str(post, "dh_id"));
            }
            JsonObject detail = new JsonObject();
            for (String f : new String[]{"user_id", "user_name", "vip_id", "total_num", "total_price", "yh_price", "ss_price", "zl_price", "chg_time"}) {
                detail.addProperty(f, str(order, f));
            }
            detail.addProperty("dw_dh_id", str(order, "dh_id"));
            detail.add("pro", array(order, "pro"));
            detail.add("pay", array(order, "pay"));
            answer.add("data", detail);
            return answer;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "mall_id").equals(str(post, "mall_id")) && str(order, "dh_state").equals(str(post, "type_mark"))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"dh_id", "dh_state", "ss_price", "pay_way", "chg_time", "open_id", "req_id", "pay_result", "pay_msg", "pay_state", "pay_ord_id", "third_ord_id"}) {
                    row.addProperty(f, str(order, f));
                }
                rows.add(row);
            }
        }
        answer.add("data", rows);
        return answer;
    }

    private static JsonObject refund(BackendData data, JsonObject post) {
        JsonObject order = find(data.list("orders"), "dh_id", str(post, "dh_id"));
        if (order == null) {
            return BackendServer.error("单据不存在:" + str(post, "dh_id"));
        }
        if ("挂单".equals(str(order, "dh_state"))) {
            return BackendServer.error("挂单不能退款");
        }
        if ("已退款".equals(str(order, "dh_state"))) {
            return BackendServer.error("该单已退款");
        }
        JsonObject answer = BackendServer.sucess();
        if (!str(order, "pay_ord_id").isEmpty()) {
            JsonObject trade = find(data.list("pay_trades"), "pay_ord_id", str(order, "pay_ord_id"));
            // A code-paid order needs two refund calls. The first sets its trade to REFUNDING,
            // answers that as an error and leaves the order unchanged; the second marks the trade
            // REFUND and the order 已退款. If no trade matches pay_ord_id, the order is refunded at
            // once.
            if (trade != null && !"REFUNDING".equals(str(trade, "state"))) {
                trade.addProperty("state", "REFUNDING");
                return BackendServer.error("REFUNDING");
            }
            if (trade != null) {
                trade.addProperty("state", "REFUND");
                answer.addProperty("refund_ord_id", "R" + str(trade, "pay_ord_id"));
            }
        }
        order.addProperty("dh_state", "已退款");
        return answer;
    }

    /** Customer-code payment: PAY_AUTH_CODE must be a payment code (wechat 10-15 / 18 digits, alipay 25-30 / 16-24, unionpay 62 / 19). */
    private static JsonObject pay(BackendData data, JsonObject post) {
        String code = str(post, "PAY_AUTH_CODE");
        boolean ok = code.matches("1[0-5]\\d{16}") || code.matches("(2[5-9]|30)\\d{14,22}") || code.matches("62\\d{17}");
        if (!ok) {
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
        long over = (long) num(str(data.root, "pay_password_over").isEmpty() ? "100000" : str(data.root, "pay_password_over"));
        // Both amounts are cut to whole numbers before they are compared, so with the default
        // limit, PAY_MONEY "150000" stays PAYING while "100000" is paid at once.
        trade.addProperty("state", (long) num(str(post, "PAY_MONEY")) > over ? "PAYING" : "SUCCESS");
        data.list("pay_trades").add(trade);
        return tradeAnswer(trade);
    }

    private static JsonObject payQuery(BackendData data, JsonObject post) {
        JsonObject trade = find(data.list("pay_trades"), "req_id", str(post, "REQ_ID"));
        if (trade == null) {
            return BackendServer.error("交易不存在");
        }
        if ("SUCCESS".equals(str(trade, "state"))) {
            // the gateway's notice marks the order paid
            JsonObject order = find(data.list("orders"), "req_id", str(trade, "req_id"));
            if (order != null) {
                order.addProperty("pay_state", "支付成功");
                order.addProperty("pay_ord_id", str(trade, "pay_ord_id"));
            }
        }
        return tradeAnswer(trade);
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

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
