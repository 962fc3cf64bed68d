/*
 * Stand-in for the app's two HTTP back-ends, which cannot be reached here: the main server (default base
 * URL http://203.0.113.10:5837/api/smSellApi/ in the app; server settings, renewal plans, renewal payment
 * orders, activation codes, APK files, device SNs) and the merchant API (its base URL is what the main
 * server's LOAD_URL answers, so LOAD_URL answers with this server's own mchUrl()). The renewal payment
 * query stands in for the billing service too.
 *
 * Wire: every call is an HTTP POST to <base URL><OP> whose body is the JSON of the app's post bean (the
 * sub-operation is its "oper"); the answer is 200 with a JSON body that the app reads into its response
 * bean: result "sucess" (sic) on success, otherwise "error" with the reason in msg. The data is the seed
 * file of BackendData, held in memory. The licence stays in force: every login reports stop_day "0" and a
 * stop_time in the past, renewal orders stay unpaid and activation codes are refused.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import static standin.BackendData.array;
import static standin.BackendData.find;
import static standin.BackendData.str;

public final class BackendServer {

    private final HttpServer server;
    private final BackendData data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int orderSeq;
    /** The ops of the other screens, each area's in its own class (registered in the constructor). */
    private final java.util.Map<String, Op> ops = new java.util.HashMap<>();

    /** One op: the request body (a JSON object) in, the answer out. */
    interface Op {
        JsonObject apply(JsonObject post);
    }

    private BackendServer(HttpServer server, BackendData data) {
        this.server = server;
        this.data = data;
        ImageOps.register(ops, data, baseUrl());
        YouthOps.register(ops, data);
        AlipayOps.register(ops, data);
        BackOfficeOps.register(ops, data);
        CashierOps.register(ops, data);
        VipOps.register(ops, data);
        BigCartOps.register(ops, data);
        BaseDataOps.register(ops, data);
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(httpServer, BackendData.load());
        httpServer.createContext("/", backend::handle);
        httpServer.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String mainUrl() {
        return baseUrl() + "api/smSellApi/";
    }

    public String mchUrl() {
        return baseUrl() + "api/mchApi/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The data held in memory, as the ops have left it. */
    public JsonObject data() {
        return data.root;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("back-end stand-in at " + backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("POST".equals(method)) {
                String op = path.substring(path.lastIndexOf('/') + 1);
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                send(exchange, 200, "application/json; charset=utf-8",
                        gson.toJson(dispatch(op, body)).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                serveFile(exchange, URLDecoder.decode(path.substring("/files/".length()), "UTF-8"));
            } else if ("GET".equals(method) && path.startsWith("/pay/")) {
                servePayPage(exchange, path.substring("/pay/".length()));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Every POST is handled under this object's lock, as is the order lookup in servePayPage, so
     * the ops never change the in-memory data at the same time. A body that is not JSON, and any
     * RuntimeException an op throws, still come back as status 200 with an error answer rather
     * than as an HTTP failure.
     */
    synchronized JsonObject dispatch(String op, String body) {
        JsonElement request;
        try {
            request = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return error("bad request body: " + e.getMessage());
        }
        try {
            return dispatch(op, request);
        } catch (RuntimeException e) {
            return error("bad request: " + e);
        }
    }

    private JsonObject dispatch(String op, JsonElement request) {
        if (op.equals("CASHIER")) {
            return cashier(request);
        }
        if (!request.isJsonObject()) {
            return error("bad request body: a JSON object is expected");
        }
        JsonObject post = request.getAsJsonObject();
        switch (op) {
            case "GET_MAIN_SRV_MCH_INFO":
                return mchInfo(post);
            case "USER_LOGIN":
                return login(post);
            case "GET_MALL_INFO":
                return mallInfo(post);
            case "GET_MAIN_SRV_FILE_URL":
                return fileUrl(post);
            case "SMSELL_MCHSELF_PAY_2D":
                return renewOrder(post);
            case "AGGPAY_TRADE_QUERY":
                return payQuery(post);
            case "PRO_CODE_MANGER":
                return proCode(post);
            case "GET_DEVICE_SN_INFO":
                return deviceSn(post);
            default:
                Op extra = ops.get(op);
                return extra != null ? extra.apply(post) : error("unknown op " + op);
        }
    }

    /** LOAD_URL: where the merchant API of the phone's account is; FY_MONEY: its renewal plans. */
    private JsonObject mchInfo(JsonObject post) {
        String oper = str(post, "oper");
        JsonObject account = data.account(str(post, "sh_phone"));
        if (!oper.equals("LOAD_URL") && !oper.equals("FY_MONEY")) {
            return error("unknown oper " + oper);
        }
        if (account == null) {
            return error("no account for phone " + str(post, "sh_phone"));
        }
        JsonArray rows = new JsonArray();
        if (oper.equals("LOAD_URL")) {
            JsonObject row = new JsonObject();
            row.addProperty("load_url", mchUrl());
            row.addProperty("fwq_ip", mchUrl());
            rows.add(row);
        } else {
            String mallId = str(post, "mall_id");
            if (!mallId.isEmpty() && find(array(account, "stores"), "mall_id", mallId) == null) {
                return error("store " + mallId + " is not in the account of " + str(post, "sh_phone"));
            }
            rows = array(account, "plans").deepCopy();
        }
        JsonObject answer = sucess();
        answer.add("data", rows);
        return answer;
    }

    private JsonObject login(JsonObject post) {
        String mallId = str(post, "mall_id");
        JsonObject store = data.store(mallId);
        if (store == null) {
            return error("store " + mallId + " does not exist");
        }
        JsonObject user = find(array(store, "users"), "user_id", str(post, "user_id"));
        if (user == null) {
            return error("user " + str(post, "user_id") + " does not exist");
        }
        if (!str(user, "user_psw").equals(str(post, "user_psw"))) {
            return error("wrong password");
        }
        JsonObject account = data.accountOfStore(mallId);
        String token = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("mall_id", mallId);
        session.addProperty("user_id", str(user, "user_id"));
        data.list("sessions").add(session);

        JsonObject file = find(data.list("files"), "file_name", str(post, "app_name"));
        String softUpdate = "N";
        if (file != null && !str(file, "ver").equals(str(post, "app_ver"))) {
            softUpdate = str(file, "update").isEmpty() ? "U" : str(file, "update");
        }

        JsonObject info = new JsonObject();
        info.addProperty("user_id", str(user, "user_id"));
        info.addProperty("user_name", str(user, "user_name"));
        info.addProperty("user_psw", str(user, "user_psw"));
        info.addProperty("mall_name", str(store, "mall_name"));
        info.addProperty("mall_id", mallId);
        info.addProperty("mall_cls_name", str(store, "mall_cls_name"));
        info.addProperty("fy_money", str(store, "fy_money"));
        info.addProperty("cls_id", str(user, "cls_id"));
        info.addProperty("area_id", str(store, "area_id"));
        // The licence: no days are ever left, whatever the data says.
        info.addProperty("stop_day", "0");
        info.addProperty("stop_time", LocalDate.now().minusDays(1) + " 23:59:59");
        info.addProperty("create_day", "" + createDays(store));
        info.addProperty("login_show_jm", str(user, "login_show_jm").isEmpty()
                ? str(store, "login_show_jm") : str(user, "login_show_jm"));
        info.addProperty("saas_org_id", str(store, "saas_org_id"));
        info.addProperty("pay_org_id", str(store, "pay_org_id"));
        info.addProperty("pay_mch_rate", str(store, "pay_mch_rate"));

        JsonObject partner = new JsonObject();
        partner.addProperty("free_yn", str(account, "free_yn"));
        partner.addProperty("shop_show_payqr_yn", str(account, "shop_show_payqr_yn"));

        JsonObject reg = new JsonObject();
        reg.addProperty("main_url", mainUrl());
        reg.addProperty("partner_phone", str(account, "partner_phone"));
        reg.addProperty("mall_name", str(store, "mall_name"));
        reg.addProperty("ws_yn", str(store, "ws_yn").isEmpty() ? "N" : str(store, "ws_yn"));
        reg.addProperty("andriod_ver", file == null ? "" : str(file, "ver"));
        reg.addProperty("gg_ty_yn", str(store, "gg_ty_yn").isEmpty() ? "N" : str(store, "gg_ty_yn"));
        reg.addProperty("gg_url", str(store, "gg_url"));

        JsonObject answer = sucess();
        answer.addProperty("token", token);
        answer.addProperty("custom_yn", str(store, "custom_yn").isEmpty() ? "N" : str(store, "custom_yn"));
        answer.addProperty("custom_name", str(store, "custom_name"));
        answer.addProperty("custom_ex", str(store, "custom_ex"));
        answer.addProperty("custom_url", str(store, "custom_url"));
        answer.addProperty("soft_update", softUpdate);
        answer.addProperty("partner_phone", str(account, "partner_phone"));
        answer.add("partner_info", one(partner));
        answer.add("user_reg_info", one(reg));
        answer.add("system_option", array(store, "system_option").deepCopy());
        // Add-on licences (take-out) are not granted either.
        answer.add("mall_ex_info", new JsonArray());
        answer.add("online_sk_zh_info", array(store, "online_sk_zh_info").deepCopy());
        answer.add("item_money_info", array(user, "item_money_info").deepCopy());
        answer.add("user_info", one(info));
        return answer;
    }

    /** oper MALL_ID: the store itself; MALL_LIST: every store of its account. */
    private JsonObject mallInfo(JsonObject post) {
        String oper = str(post, "oper");
        if (!oper.equals("MALL_ID") && !oper.equals("MALL_LIST")) {
            return error("unknown oper " + oper);
        }
        JsonObject store = data.store(str(post, "mall_id"));
        if (store == null) {
            return error("store " + str(post, "mall_id") + " does not exist");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement each : oper.equals("MALL_ID") ? one(store) : array(data.accountOfStore(str(post, "mall_id")), "stores")) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"area_id", "area_name", "cls_id", "cls_name", "mall_id", "mall_name"}) {
                row.addProperty(field, str(each.getAsJsonObject(), field));
            }
            rows.add(row);
        }
        JsonObject answer = sucess();
        answer.add("data", rows);
        return answer;
    }

    /** The custom tenant's GBL post: a list of {mall_id, region, api_edpoint}, kept per store. */
    private JsonObject cashier(JsonElement request) {
        JsonArray posts = request.isJsonArray() ? request.getAsJsonArray() : new JsonArray();
        if (request.isJsonObject()) {
            posts.add(request);
        }
        if (posts.size() == 0) {
            return error("bad request body: no GBL post");
        }
        JsonArray kept = data.list("cashier");
        for (JsonElement element : posts) {
            JsonObject post = element.getAsJsonObject();
            if (data.store(str(post, "mall_id")) == null) {
                return error("store " + str(post, "mall_id") + " does not exist");
            }
            JsonObject old = find(kept, "mall_id", str(post, "mall_id"));
            if (old != null) {
                kept.remove(old);
            }
            kept.add(post.deepCopy());
        }
        return sucess();
    }

    private JsonObject fileUrl(JsonObject post) {
        if (!str(post, "oper").equals("GET")) {
            return error("unknown oper " + str(post, "oper"));
        }
        JsonObject file = find(data.list("files"), "file_name", str(post, "file_name"));
        if (file == null) {
            return error("no file " + str(post, "file_name"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("ver", str(file, "ver"));
        try {
            row.addProperty("url", baseUrl() + "files/" + URLEncoder.encode(str(file, "file_name"), "UTF-8"));
        } catch (IOException e) {
            return error(e.toString());
        }
        JsonObject answer = sucess();
        answer.add("file_info", one(row));
        return answer;
    }

    /** A renewal payment order for one of the account's plans; it is recorded unpaid. */
    private JsonObject renewOrder(JsonObject post) {
        JsonObject account = data.account(str(post, "smsell_mch_phone"));
        if (account == null) {
            return error("no account for phone " + str(post, "smsell_mch_phone"));
        }
        if (find(array(account, "stores"), "mall_id", str(post, "smsell_mall_id")) == null) {
            return error("store " + str(post, "smsell_mall_id") + " is not in the account");
        }
        JsonObject plan = find(array(account, "plans"), "xf_day", str(post, "smsell_oper_value"));
        if (plan == null) {
            return error("no renewal plan of " + str(post, "smsell_oper_value") + " days");
        }
        if (!sameMoney(str(plan, "pay_money"), str(post, "total_amount"))) {
            return error("amount " + str(post, "total_amount") + " does not match the plan (" + str(plan, "pay_money") + ")");
        }
        // The order number is "XF", then the local time as fourteen digits, then orderSeq
        // zero-padded to four digits. The counter starts again at 1 with each new server, and from
        // its 10000th order the padding no longer holds it to four digits.
        String ordNo = "XF" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", ++orderSeq);
        JsonObject order = new JsonObject();
        order.addProperty("ord_no", ordNo);
        order.addProperty("mall_id", str(post, "smsell_mall_id"));
        order.addProperty("phone", str(post, "smsell_mch_phone"));
        order.addProperty("partner_phone", str(post, "partner_phone"));
        order.addProperty("xf_day", str(plan, "xf_day"));
        order.addProperty("app_bb", str(post, "app_bb"));
        order.addProperty("total_amount", str(plan, "pay_money"));
        order.addProperty("order_type", str(post, "order_type"));
        order.addProperty("state", "PAYING");
        order.addProperty("query_count", 0);
        data.list("renew_orders").add(order);

        // Without a "billing" object in the seed data, app_id, app_mall_id and app_secret all come
        // from an empty object. payQuery reads its credentials from the same place, so a query is
        // only accepted when it matches these answered values.
        JsonObject billing = data.root.has("billing") ? data.root.getAsJsonObject("billing") : new JsonObject();
        JsonObject answer = sucess();
        answer.addProperty("app_bb", str(post, "app_bb"));
        answer.addProperty("app_je", str(plan, "pay_money"));
        answer.addProperty("pay_url", baseUrl() + "pay/" + ordNo);
        answer.addProperty("sm_pay_url", mainUrl());
        answer.addProperty("app_id", str(billing, "app_id"));
        answer.addProperty("app_mall_id", str(billing, "app_mall_id"));
        answer.addProperty("app_secret", str(billing, "app_secret"));
        answer.addProperty("ord_no", ordNo);
        return answer;
    }

    /** The billing service's answer for a renewal order: it never gets paid here. */
    private JsonObject payQuery(JsonObject post) {
        JsonObject order = find(data.list("renew_orders"), "ord_no", str(post, "ord_no"));
        if (order == null) {
            return error("order " + str(post, "ord_no") + " does not exist");
        }
        JsonObject billing = data.root.has("billing") ? data.root.getAsJsonObject("billing") : new JsonObject();
        if (!str(billing, "app_id").equals(str(post, "app_id"))
                || !str(billing, "app_secret").equals(str(post, "app_secret"))) {
            return error("app_id or app_secret does not match");
        }
        order.addProperty("query_count", order.get("query_count").getAsInt() + 1);
        // The state written by renewOrder ("PAYING") is never changed in this class. Each accepted
        // query therefore answers an error whose msg is that state, and only query_count grows.
        JsonObject answer = error(str(order, "state"));
        answer.addProperty("ord_no", str(order, "ord_no"));
        answer.addProperty("total_amount", str(order, "total_amount"));
        return answer;
    }

    /** The activation service: no code is ever accepted. */
    private JsonObject proCode(JsonObject post) {
        if (!str(post, "oper").equals("ACTIVE_SAAS")) {
            return error("unknown oper " + str(post, "oper"));
        }
        if (str(post, "pro_code").isEmpty()) {
            return error("activation code is empty");
        }
        return error("activation code " + str(post, "pro_code") + " is not valid");
    }

    private JsonObject deviceSn(JsonObject post) {
        if (!str(post, "oper").equals("SN_CHK")) {
            return error("unknown oper " + str(post, "oper"));
        }
        JsonObject device = find(data.list("devices"), "sn_id", str(post, "sn_id"));
        JsonObject row = new JsonObject();
        for (String field : new String[]{"saas_org_id", "pay_org_id", "pay_mch_rate"}) {
            row.addProperty(field, str(device, field));
        }
        // The data row is built and attached before the outcome is chosen. An unregistered SN
        // therefore still answers a "data" row next to its error.
        JsonObject answer = device == null ? error("device " + str(post, "sn_id") + " is not registered") : sucess();
        answer.add("data", row);
        return answer;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        JsonObject file = find(data.list("files"), "file_name", name);
        File local = file == null ? null : data.file(str(file, "path"));
        if (local == null || !local.isFile()) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/octet-stream", Files.readAllBytes(local.toPath()));
    }

    private void servePayPage(HttpExchange exchange, String ordNo) throws IOException {
        JsonObject order;
        synchronized (this) {
            order = find(data.list("renew_orders"), "ord_no", ordNo);
        }
        if (order == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no order " + ordNo).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String text = "order " + ordNo + ": " + str(order, "total_amount") + " " + str(order, "state");
        send(exchange, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static long createDays(JsonObject store) {
        try {
            return ChronoUnit.DAYS.between(LocalDate.parse(str(store, "create_time")), LocalDate.now());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean sameMoney(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonArray one(JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    static JsonObject sucess() {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "sucess");
        answer.addProperty("msg", "");
        return answer;
    }

    static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "error");
        answer.addProperty("msg", msg);
        return answer;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
