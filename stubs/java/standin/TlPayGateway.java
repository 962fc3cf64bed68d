/*
 * Stand-in for the Allinpay (通联收银宝) scan-pay gateway that network.localPay.TlPay calls, which cannot be
 * reached here. A JDK HTTP server on a localhost port; the app reaches it through the payment account's
 * pay_url setting (PrefKeys.PAY_URL).
 *
 * Wire: form POSTs to <base>apiweb/unitorder/scanqrpay (pay by the customer's payment code) and
 * <base>apiweb/tranx/query (query by reqsn). Every request is signed: the non-empty fields but sign, sorted by
 * name and joined k=v&..., signed SHA1withRSA with the merchant's private key ("RSA"); the gateway checks it
 * with the merchant's public key (alipay-sdk-java's AlipaySignature.rsaCheck). The answer is JSON: retcode
 * SUCCESS or FAIL (retmsg says why); a payment has trxstatus "0000" when paid, and a query answers from the
 * payments recorded ("1001" when there is none).
 */
package standin;

import com.alipay.api.internal.util.AlipaySignature;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class TlPayGateway {
    private final HttpServer server;
    /** appid → {cusid, public key (X.509, base64)} */
    private final Map<String, String[]> merchants = new HashMap<>();
    /** cusid/reqsn → the payment as recorded */
    private final Map<String, JsonObject> payments = new HashMap<>();
    private int trxSeq;

    private TlPayGateway(HttpServer server) {
        this.server = server;
    }

    public static TlPayGateway start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        TlPayGateway gateway = new TlPayGateway(httpServer);
        httpServer.createContext("/", gateway::handle);
        httpServer.start();
        return gateway;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Opens a merchant: its app id, its customer number and the public key its requests are checked with. */
    public synchronized void addMerchant(String appid, String cusid, String publicKey) {
        merchants.put(appid, new String[]{cusid, publicKey});
    }

    /** The payment recorded for that customer number and request number, or null. */
    public synchronized JsonObject payment(String cusid, String reqsn) {
        return payments.get(cusid + "/" + reqsn);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            JsonObject answer;
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer = fail("only POST");
            } else if (path.endsWith("/apiweb/unitorder/scanqrpay")) {
                answer = pay(form);
            } else if (path.endsWith("/apiweb/tranx/query")) {
                answer = query(form);
            } else {
                answer = fail("unknown path " + path);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject pay(Map<String, String> form) {
        String refused = refusal(form);
        if (refused != null) {
            return fail(refused);
        }
        String reqsn = form.getOrDefault("reqsn", "");
        String authcode = form.getOrDefault("authcode", "");
        String trxamt = form.getOrDefault("trxamt", "");
        if (reqsn.isEmpty() || !authcode.matches("\\d{10,30}") || !trxamt.matches("[1-9]\\d*")) {
            return fail("reqsn, authcode (digits) and trxamt (fen, > 0) are required");
        }
        String key = form.get("cusid") + "/" + reqsn;
        if (payments.containsKey(key)) {
            return fail("reqsn " + reqsn + " was used already");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("retcode", "SUCCESS");
        payment.addProperty("appid", form.get("appid"));
        payment.addProperty("cusid", form.get("cusid"));
        payment.addProperty("reqsn", reqsn);
        payment.addProperty("trxid", String.format("TL%08d", ++trxSeq));
        payment.addProperty("chnltrxid", "CH" + authcode.substring(authcode.length() - 8));
        payment.addProperty("trxamt", trxamt);
        payment.addProperty("trxcode", "VSP511");
        payment.addProperty("trxstatus", "0000");
        payment.addProperty("fintime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        payment.addProperty("randomstr", form.get("randomstr"));
        payments.put(key, payment);
        return payment.deepCopy();
    }

    private synchronized JsonObject query(Map<String, String> form) {
        String refused = refusal(form);
        if (refused != null) {
            return fail(refused);
        }
        JsonObject payment = payments.get(form.get("cusid") + "/" + form.getOrDefault("reqsn", ""));
        if (payment == null) {
            JsonObject none = new JsonObject();
            none.addProperty("retcode", "SUCCESS");
            none.addProperty("reqsn", form.getOrDefault("reqsn", ""));
            none.addProperty("trxstatus", "1001");
            none.addProperty("errmsg", "交易不存在");
            return none;
        }
        return payment.deepCopy();
    }

    /** Why the request is refused (unknown merchant, wrong customer number, bad signature), or null. */
    private String refusal(Map<String, String> form) {
        String[] merchant = merchants.get(form.getOrDefault("appid", ""));
        if (merchant == null) {
            return "unknown appid " + form.getOrDefault("appid", "");
        }
        if (!merchant[0].equals(form.get("cusid"))) {
            return "cusid " + form.get("cusid") + " does not belong to appid " + form.get("appid");
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) {
                content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        try {
            if (AlipaySignature.rsaCheck(content.toString(), form.getOrDefault("sign", ""), merchant[1], "UTF-8", "RSA")) {
                return null;
            }
        } catch (Exception e) {
            return "签名验证失败: " + e.getMessage();
        }
        return "签名验证失败";
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retcode", "FAIL");
        answer.addProperty("retmsg", msg);
        return answer;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
