/*
 * Stand-in for the merchant API's member ops (the member screens SelVipActivity, SelVipNewActivity,
 * VipFilesActivity, VipYeLsActivity) and for the shop's payment gateway (SMSELL_PAY_BSC / SMSELL_PAY_QUERY).
 * It works on the seed data of BackendData: members, member_classes, balances (the balance ledger),
 * jf_goods / jf_orders (points exchange goods and exchange orders), deposits, ck_items / member_ck
 * (counted items for sale and those members bought) and pay_trades (what the gateway recorded; the
 * cashier's trades, answered by CashierOps, are kept there too).
 *
 * The gateway (its posts carry upper-case keys, PayPostBean): a customer's payment code pays at once up to
 * the store's pay_password_over (in cents, default 1000.00); above that the customer has to confirm on
 * the phone, so the payment is recorded as PAYING (result "error", msg "PAYING") until its state is set
 * to "SUCCESS" (a test does that through data(), as the customer would); a code pays once.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import static standin.BackendData.find;
import static standin.BackendData.str;

final class VipOps {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final BigDecimal CONFIRM_ABOVE = new BigDecimal("1000.00");

    private VipOps() {
    }

    static void register(Map<String, BackendServer.Op> ops, BackendData data) {
        ops.put("GET_VIP_INFO", post -> vipList(data, post));
        ops.put("GET_VIP_CLS_INFO", post -> {
            JsonObject answer = BackendServer.sucess();
            answer.add("data", data.list("member_classes").deepCopy());
            return answer;
        });
        BackendServer.Op otherCode = ops.get("GET_AUTO_CODE");
        ops.put("GET_AUTO_CODE", post -> "GET_VIP_ID".equals(str(post, "oper")) || otherCode == null ? autoCode(data, post) : otherCode.apply(post));
        ops.put("VIP_INFO_MANGER", post -> vipInfo(data, post));
        ops.put("VIP_MONEY_CHECK", post -> {
            JsonObject vip = member(data, post);
            if (vip == null) {
                return BackendServer.error("会员不存在");
            }
            return money(post, "cz_money").signum() > 0 ? BackendServer.sucess() : BackendServer.error("充值金额不正确");
        });
        ops.put("VIP_MONEY_MANGER", post -> vipMoney(data, post));
        // One gateway: the cashier's trades carry a REQ_ID (CashierOps answers them), the member
        // top-ups do not and are found by their PAY_ORD_ID; both are kept in pay_trades.
        BackendServer.Op cashierPay = ops.get("SMSELL_PAY_BSC");
        BackendServer.Op cashierQuery = ops.get("SMSELL_PAY_QUERY");
        ops.put("SMSELL_PAY_BSC", post -> cashierPay != null && !str(post, "REQ_ID").isEmpty() ? cashierPay.apply(post) : pay(data, post));
        ops.put("SMSELL_PAY_QUERY", post -> {
            if (cashierQuery != null && !str(post, "REQ_ID").isEmpty()) {
                return cashierQuery.apply(post);
            }
            JsonObject payment = find(data.list("pay_trades"), "pay_ord_id", str(post, "PAY_ORD_ID"));
            if (payment == null) {
                return BackendServer.error("支付单不存在");
            }
            return payAnswer(payment);
        });
        ops.put("VIP_JF_MANGER", post -> points(data, post));
        ops.put("GET_JF_SP_INFO", post -> {
            JsonObject answer = BackendServer.sucess();
            answer.add("data", data.list("jf_goods").deepCopy());
            return answer;
        });
        ops.put("VIP_JF_DH", post -> exchange(data, post));
        ops.put("GET_VIP_JF_DH_INFO", post -> {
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
        });
        ops.put("VIP_JF_QH", post -> pickUp(data, post));
        ops.put("VIP_STORE", post -> store(data, post));
        ops.put("GET_CK_XM_INFO", post -> counted(data, post));
    }

    // ---- members ----

    private static JsonObject member(BackendData data, JsonObject post) {
        return find(data.list("members"), "vip_id", str(post, "vip_id"));
    }

    private static JsonObject vipList(BackendData data, JsonObject post) {
        if (!"VIP_LIST".equals(str(post, "oper")) && !"VIP_ID".equals(str(post, "oper"))) {
            return BackendServer.error("unknown oper " + str(post, "oper"));
        }
        String search = str(post, "search_str");
        boolean fuzzy = "Y".equals(str(post, "mh_yn"));
        String cls = str(post, "cls_id");
        int size = str(post, "page_size").isEmpty() ? 50 : Integer.parseInt(str(post, "page_size"));
        int page = str(post, "now_page").isEmpty() ? 1 : Integer.parseInt(str(post, "now_page"));
        JsonArray rows = new JsonArray();
        JsonArray cktotal = new JsonArray();
        int skipped = 0;
        for (JsonElement e : data.list("members")) {
            JsonObject vip = e.getAsJsonObject();
            boolean hit = search.isEmpty() || (fuzzy
                    ? str(vip, "vip_id").contains(search) || str(vip, "phone").contains(search) || str(vip, "vip_name").contains(search)
                    : str(vip, "vip_id").equals(search) || str(vip, "phone").equals(search));
            if (!hit || !(cls.isEmpty() || "00".equals(cls) || str(vip, "cls_id").startsWith(cls))) {
                continue;
            }
            if (skipped++ < (page - 1) * size || rows.size() >= size) {
                continue;
            }
            JsonObject row = vip.deepCopy();
            JsonObject vipCls = find(data.list("member_classes"), "cls_id", str(vip, "cls_id"));
            row.addProperty("cls_name", str(vipCls, "cls_name"));
            row.addProperty("price_way", str(vipCls, "price_way"));
            row.addProperty("zk_value", str(vipCls, "zk_value"));
            JsonObject store = data.store(str(vip, "mall_id"));
            row.addProperty("mall_name", str(store, "mall_name"));
            row.addProperty("fk_mall_name", str(data.store(str(vip, "fk_mall_id")), "mall_name"));
            row.addProperty("kq_count", "0");
            rows.add(row);
            int count = 0;
            for (JsonElement ck : data.list("member_ck")) {
                if (str(ck.getAsJsonObject(), "vip_id").equals(str(vip, "vip_id"))) {
                    count++;
                }
            }
            JsonObject total = new JsonObject();
            total.addProperty("vip_id", str(vip, "vip_id"));
            total.addProperty("ckcount", "" + count);
            cktotal.add(total);
        }
        JsonObject answer = BackendServer.sucess();
        answer.add("data", rows);
        answer.add("cktotal", cktotal);
        return answer;
    }

    /** Next free member card number: the class id followed by a 4-digit number. */
    private static JsonObject autoCode(BackendData data, JsonObject post) {
        if (!"GET_VIP_ID".equals(str(post, "oper"))) {
            return BackendServer.error("unknown oper " + str(post, "oper"));
        }
        if (str(post, "cls_id").isEmpty()) {
            return BackendServer.error("请先选择会员类别");
        }
        for (int n = 1; n < 10000; n++) {
            String code = str(post, "cls_id") + String.format("%04d", n);
            if (find(data.list("members"), "vip_id", code) == null) {
                JsonObject answer = BackendServer.sucess();
                answer.addProperty("msg", code);
                return answer;
            }
        }
        return BackendServer.error("编码已用完");
    }

    private static final String[] VIP_FIELDS = {"vip_name", "sex", "psw", "phone", "wx", "wx_open_id", "vip_bir", "stop_time",
            "cls_id", "state", "asc_desc", "can_used_cs", "sx_money", "vip_pre_amt", "user_memo", "img_url", "now_adr"};

    private static JsonObject vipInfo(BackendData data, JsonObject post) {
        String oper = str(post, "oper");
        JsonObject vip = member(data, post);
        switch (oper) {
            case "ADD": {
                if (str(post, "vip_id").isEmpty()) {
                    return BackendServer.error("会员卡号不能为空");
                }
                if (vip != null) {
                    return BackendServer.error("会员卡号 " + str(post, "vip_id") + " 已存在");
                }
                if (find(data.list("member_classes"), "cls_id", str(post, "cls_id")) == null) {
                    return BackendServer.error("会员类别不存在");
                }
                vip = new JsonObject();
                vip.addProperty("vip_id", str(post, "vip_id"));
                copy(post, vip);
                vip.addProperty("p_vip_id", str(post, "pvip_id"));
                vip.addProperty("mall_id", str(post, "vip_mall_id"));
                vip.addProperty("fk_mall_id", str(post, "mall_id"));
                vip.addProperty("chg_user_id", str(post, "chg_user_id"));
                vip.addProperty("fk_time", LocalDateTime.now().format(TIME));
                if (str(vip, "state").isEmpty()) {
                    vip.addProperty("state", "已发卡");
                }
                vip.addProperty("use_fw", "全部门店");
                vip.addProperty("yf_now_money", "0.00");
                vip.addProperty("now_jf", "0");
                data.list("members").add(vip);
                return BackendServer.sucess();
            }
            case "EDIT":
                if (vip == null) {
                    return BackendServer.error("会员不存在");
                }
                if (find(data.list("member_classes"), "cls_id", str(post, "cls_id")) == null) {
                    return BackendServer.error("会员类别不存在");
                }
                copy(post, vip);
                vip.addProperty("p_vip_id", str(post, "pvip_id"));
                vip.addProperty("mall_id", str(post, "vip_mall_id"));
                return BackendServer.sucess();
            case "DEL":
                if (vip == null) {
                    return BackendServer.error("会员不存在");
                }
                if (money(vip, "yf_now_money").signum() > 0) {
                    return BackendServer.error("会员还有余额, 不能删除");
                }
                data.list("members").remove(vip);
                return BackendServer.sucess();
            case "SET_MALL":
                if (vip == null) {
                    return BackendServer.error("会员不存在");
                }
                if (data.store(str(post, "mall_id")) == null) {
                    return BackendServer.error("门店不存在");
                }
                vip.addProperty("mall_id", str(post, "mall_id"));
                return BackendServer.sucess();
            default:
                return BackendServer.error("unknown oper " + oper);
        }
    }

    private static void copy(JsonObject post, JsonObject vip) {
        for (String field : VIP_FIELDS) {
            if (post.has(field)) {
                vip.addProperty(field, str(post, field));
            }
        }
    }

    // ---- balance ----

    private static JsonObject vipMoney(BackendData data, JsonObject post) {
        String oper = str(post, "oper");
        JsonObject vip = member(data, post);
        if (vip == null) {
            return BackendServer.error("会员不存在");
        }
        if (oper.equals("YE_LS")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : data.list("balances")) {
                if (str(e.getAsJsonObject(), "vip_id").equals(str(vip, "vip_id"))) {
                    rows.add(e.deepCopy());
                }
            }
            JsonObject answer = BackendServer.sucess();
            answer.add("data", rows);
            return answer;
        }
        if (!oper.equals("ADD") && !oper.equals("DESC")) {
            return BackendServer.error("unknown oper " + oper);
        }
        if (!"已发卡".equals(str(vip, "state"))) {
            return BackendServer.error("会员状态异常:" + str(vip, "state"));
        }
        BigDecimal cz = money(post, "cz_money");
        BigDecimal zs = money(post, "zs_money");
        if (cz.signum() <= 0 || zs.signum() < 0) {
            return BackendServer.error("金额不正确");
        }
        BigDecimal balance = money(vip, "yf_now_money");
        JsonObject payment = str(post, "pay_ord_id").isEmpty() ? null : find(data.list("pay_trades"), "pay_ord_id", str(post, "pay_ord_id"));
        if (!str(post, "pay_ord_id").isEmpty() && payment == null) {
            return BackendServer.error("支付单不存在");
        }
        JsonObject row = new JsonObject();
        if (oper.equals("ADD")) {
            if (payment != null && (!"SUCCESS".equals(str(payment, "state")) || money(payment, "pay_money").compareTo(cz) != 0)) {
                return BackendServer.error("支付单未支付或金额不符");
            }
            if (payment != null && find(data.list("balances"), "pay_ord_id", str(payment, "pay_ord_id")) != null) {
                return BackendServer.error("支付单已充值");
            }
            balance = balance.add(cz).add(zs);
        } else {
            if (cz.compareTo(balance) > 0) {
                return BackendServer.error("余额不足, 当前余额 " + balance);
            }
            if (payment != null) {
                JsonObject topUp = find(data.list("balances"), "pay_ord_id", str(payment, "pay_ord_id"));
                if (!"SUCCESS".equals(str(payment, "state")) || topUp == null || "Y".equals(str(topUp, "tk_yn"))
                        || cz.compareTo(money(payment, "pay_money")) > 0) {
                    return BackendServer.error("该支付单不能退款");
                }
                payment.addProperty("state", "REFUND");
                topUp.addProperty("tk_yn", "Y");
            }
            balance = balance.subtract(cz);
        }
        vip.addProperty("yf_now_money", balance.toPlainString());
        row.addProperty("vip_id", str(vip, "vip_id"));
        row.addProperty("chg_time", LocalDateTime.now().format(TIME));
        row.addProperty("t_memo", str(post, "t_memo"));
        row.addProperty("cz_money", (oper.equals("ADD") ? "" : "-") + cz.toPlainString());
        row.addProperty("zs_money", zs.toPlainString());
        row.addProperty("pay_way", str(post, "pay_way"));
        row.addProperty("pay_ord_id", oper.equals("ADD") ? str(post, "pay_ord_id") : "");
        row.addProperty("user_memo", str(post, "user_memo"));
        row.addProperty("chg_user_id", str(post, "chg_user_id"));
        row.addProperty("tk_yn", "N");
        row.addProperty("yf_now_money", balance.toPlainString());
        data.list("balances").add(row);
        return vipAnswer(vip);
    }

    private static JsonObject vipAnswer(JsonObject vip) {
        JsonObject body = new JsonObject();
        body.addProperty("yf_now_money", str(vip, "yf_now_money"));
        body.addProperty("now_jf", str(vip, "now_jf"));
        JsonObject answer = BackendServer.sucess();
        answer.add("data", body);
        return answer;
    }

    // ---- payment gateway ----

    private static JsonObject pay(BackendData data, JsonObject post) {
        String code = str(post, "PAY_AUTH_CODE");
        if (!code.matches("\\d{16,24}")) {
            return BackendServer.error("付款码无效");
        }
        if (find(data.list("pay_trades"), "pay_auth_code", code) != null) {
            return BackendServer.error("付款码已使用, 请顾客刷新付款码");
        }
        BigDecimal amount = money(post, "PAY_MONEY");
        if (amount.signum() <= 0) {
            return BackendServer.error("支付金额不正确");
        }
        JsonArray payments = data.list("pay_trades");
        JsonObject payment = new JsonObject();
        payment.addProperty("req_id", "");
        payment.addProperty("pay_ord_id", "PAY" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%05d", payments.size() + 1));
        payment.addProperty("third_ord_id", "T" + code.substring(code.length() - 8) + String.format("%04d", payments.size() + 1));
        payment.addProperty("pay_auth_code", code);
        payment.addProperty("pay_way", str(post, "PAY_WAY"));
        payment.addProperty("pay_money", amount.toPlainString());
        payment.addProperty("mall_id", str(post, "MALL_ID"));
        payment.addProperty("order_title", str(post, "ORDER_TITLE"));
        BigDecimal confirmAbove = str(data.root, "pay_password_over").isEmpty() ? CONFIRM_ABOVE
                : new BigDecimal(str(data.root, "pay_password_over")).movePointLeft(2);
        payment.addProperty("state", amount.compareTo(confirmAbove) > 0 ? "PAYING" : "SUCCESS");
        payment.addProperty("pay_time", LocalDateTime.now().format(TIME));
        payments.add(payment);
        return payAnswer(payment);
    }

    private static JsonObject payAnswer(JsonObject payment) {
        String state = str(payment, "state");
        JsonObject answer = "SUCCESS".equals(state) ? BackendServer.sucess() : BackendServer.error(state);
        for (String field : new String[]{"pay_ord_id", "third_ord_id", "pay_way", "pay_money"}) {
            answer.addProperty(field, str(payment, field));
        }
        return answer;
    }

    // ---- points ----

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
        order.addProperty("chg_time", LocalDateTime.now().format(TIME));
        order.addProperty("qh_yn", "N");
        orders.add(order);
        JsonObject answer = vipAnswer(vip);
        answer.getAsJsonObject("data").addProperty("pro_id", str(goods, "pro_id"));
        answer.getAsJsonObject("data").addProperty("pro_name", str(goods, "pro_name"));
        return answer;
    }

    private static JsonObject pickUp(BackendData data, JsonObject post) {
        int picked = 0;
        for (JsonElement e : data.list("jf_orders")) {
            JsonObject order = e.getAsJsonObject();
            boolean mine = str(order, "vip_id").equals(str(post, "vip_id")) && !"Y".equals(str(order, "qh_yn"));
            if (mine && ("QH_ALL".equals(str(post, "oper")) || str(order, "dh_id").equals(str(post, "dh_id")))) {
                order.addProperty("qh_yn", "Y");
                order.addProperty("qh_time", LocalDateTime.now().format(TIME));
                picked++;
            }
        }
        return picked > 0 ? BackendServer.sucess() : BackendServer.error("没有待取货的兑换单");
    }

    // ---- deposits ----

    private static JsonObject store(BackendData data, JsonObject post) {
        String oper = str(post, "oper");
        String vipId = str(post, "vip_id");
        if (member(data, post) == null) {
            return BackendServer.error("会员不存在");
        }
        JsonObject deposit = null;
        for (JsonElement e : data.list("deposits")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "vip_id").equals(vipId) && str(d, "pro_id").equals(str(post, "pro_id"))) {
                deposit = d;
            }
        }
        switch (oper) {
            case "JC_LIST": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : data.list("deposits")) {
                    JsonObject d = e.getAsJsonObject();
                    if (str(d, "vip_id").equals(vipId) && money(d, "jc_num").signum() > 0) {
                        rows.add(d.deepCopy());
                    }
                }
                JsonObject answer = BackendServer.sucess();
                answer.add("data", rows);
                return answer;
            }
            case "JC": {
                BigDecimal num = money(post, "chg_num");
                if (num.signum() <= 0) {
                    return BackendServer.error("寄存数量不正确");
                }
                if (deposit == null) {
                    JsonObject product = find(data.list("products"), "pro_id", str(post, "pro_id"));
                    deposit = new JsonObject();
                    deposit.addProperty("vip_id", vipId);
                    deposit.addProperty("pro_id", str(post, "pro_id"));
                    deposit.addProperty("pro_name", product == null ? str(post, "pro_id") : str(product, "pro_name"));
                    deposit.addProperty("jc_num", "0");
                    data.list("deposits").add(deposit);
                }
                deposit.addProperty("jc_num", money(deposit, "jc_num").add(num).stripTrailingZeros().toPlainString());
                deposit.addProperty("jc_price", str(post, "chg_price"));
                deposit.addProperty("yj_tq_time", str(post, "yj_tq_time"));
                deposit.addProperty("chg_memo", str(post, "chg_memo"));
                return BackendServer.sucess();
            }
            case "TQ": {
                BigDecimal num = money(post, "chg_num");
                if (deposit == null || num.signum() <= 0) {
                    return BackendServer.error("没有该商品的寄存");
                }
                if (num.compareTo(money(deposit, "jc_num")) > 0) {
                    return BackendServer.error("取出数量超过寄存数量 " + str(deposit, "jc_num"));
                }
                deposit.addProperty("jc_num", money(deposit, "jc_num").subtract(num).stripTrailingZeros().toPlainString());
                return BackendServer.sucess();
            }
            default:
                return BackendServer.error("unknown oper " + oper);
        }
    }

    // ---- counted items (member warehouse) ----

    private static JsonObject counted(BackendData data, JsonObject post) {
        String oper = str(post, "oper");
        JsonArray rows = new JsonArray();
        switch (oper) {
            case "CK_XM_LIST":
                for (JsonElement e : data.list("ck_items")) {
                    if (str(e.getAsJsonObject(), "tc_yn").equals(str(post, "tc_yn"))) {
                        rows.add(e.deepCopy());
                    }
                }
                break;
            case "OWER_CK_LIST":
                for (JsonElement e : data.list("member_ck")) {
                    if (str(e.getAsJsonObject(), "vip_id").equals(str(post, "vip_id"))) {
                        rows.add(e.deepCopy());
                    }
                }
                break;
            case "CK_BUY":
            case "CK_TK":
            case "CK_USE":
                return countedChange(data, post, oper);
            default:
                return BackendServer.error("unknown oper " + oper);
        }
        JsonObject answer = BackendServer.sucess();
        answer.add("data", rows);
        return answer;
    }

    /** Buy (paid from the balance), refund the unused counts to the balance, or use counts. */
    private static JsonObject countedChange(BackendData data, JsonObject post, String oper) {
        JsonObject vip = member(data, post);
        if (vip == null) {
            return BackendServer.error("会员不存在");
        }
        int num;
        try {
            num = Integer.parseInt(str(post, "chg_num"));
        } catch (NumberFormatException e) {
            return BackendServer.error("数量不正确");
        }
        if (num <= 0) {
            return BackendServer.error("数量不正确");
        }
        JsonObject owned = null;
        for (JsonElement e : data.list("member_ck")) {
            JsonObject ck = e.getAsJsonObject();
            if (str(ck, "vip_id").equals(str(vip, "vip_id")) && str(ck, "xm_id").equals(str(post, "pro_id"))) {
                owned = ck;
            }
        }
        JsonObject item = find(data.list("ck_items"), "xm_id", str(post, "pro_id"));
        BigDecimal balance = money(vip, "yf_now_money");
        if (oper.equals("CK_BUY")) {
            if (item == null) {
                return BackendServer.error("项目不存在");
            }
            BigDecimal cost = money(item, "xm_price").multiply(new BigDecimal(num));
            if (cost.compareTo(balance) > 0) {
                return BackendServer.error("余额不足, 需要 " + cost + ", 当前余额 " + balance);
            }
            vip.addProperty("yf_now_money", balance.subtract(cost).toPlainString());
            if (owned == null) {
                owned = item.deepCopy();
                owned.addProperty("vip_id", str(vip, "vip_id"));
                owned.addProperty("sy_cs", "0");
                data.list("member_ck").add(owned);
            }
            owned.addProperty("sy_cs", "" + (Integer.parseInt(str(owned, "sy_cs")) + num * Integer.parseInt(str(item, "xm_cs"))));
            return vipAnswer(vip);
        }
        if (owned == null) {
            return BackendServer.error("会员没有该项目");
        }
        int left = Integer.parseInt(str(owned, "sy_cs"));
        if (oper.equals("CK_USE")) {
            if (num > left) {
                return BackendServer.error("剩余次数不足, 剩余 " + left);
            }
            owned.addProperty("sy_cs", "" + (left - num));
            return vipAnswer(vip);
        }
        // CK_TK: the unused counts go back to the balance at the price per count.
        BigDecimal perCount = money(owned, "xm_price").divide(new BigDecimal(str(owned, "xm_cs")), 2, RoundingMode.DOWN);
        vip.addProperty("yf_now_money", balance.add(perCount.multiply(new BigDecimal(left))).toPlainString());
        data.list("member_ck").remove(owned);
        return vipAnswer(vip);
    }

    private static BigDecimal money(JsonObject object, String field) {
        try {
            return new BigDecimal(str(object, field)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }
}
