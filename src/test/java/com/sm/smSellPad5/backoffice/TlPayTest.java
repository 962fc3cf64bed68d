/*
 * Calls TlPay.fTlPay directly, as a cashier screen would, against a TlPayGateway started on a free
 * port. setUp creates an RSA key pair and registers the public key with the gateway for app
 * tl-app-01 and customer tl-cus-01. It also stores the private key, the ids and the gateway URL in
 * prefs, so every request the app signs can be verified at the gateway. call builds a PayPostBean
 * for one order, runs one request, waits, and returns the Success JSON or null, leaving any Error
 * message in error. Two tests put a local HttpServer between the app and the gateway to alter or
 * fail requests.
 */
package com.sm.smSellPad5.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.bean.payBean.PayPostBean;
import com.sm.smSellPad5.network.localPay.OnPaySucessOrError;
import com.sm.smSellPad5.network.localPay.TlPay;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import app.util.PrefKeys;
import app.util.PrefsUtil;
import standin.TlPayGateway;

/** Allinpay scan pay and query through TlPay, as a cashier screen would call it, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TlPayTest {
    private AppDriver app;
    private TlPayGateway gateway;
    private String success;
    private String error;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Port 0 lets the system pick a free port, and baseUrl reports it.
        gateway = TlPayGateway.start(0);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // The gateway gets the Base64 X.509 public key and the app the matching PKCS#8 private key
        // below, so signatures made with one verify with the other.
        gateway.addMerchant("tl-app-01", "tl-cus-01", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        // what the login stores from the store's payment account
        PrefsUtil.putString(PrefKeys.APP_ID, "tl-app-01");
        PrefsUtil.putString(PrefKeys.SYS_ID, "tl-cus-01");
        PrefsUtil.putString(PrefKeys.PRIVATE_KEY, Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
        PrefsUtil.putString(PrefKeys.PAY_URL, gateway.baseUrl());
        PrefsUtil.putString("mall_id", "1001");
    }

    @After
    public void tearDown() {
        gateway.stop();
        app.stop();
    }

    private JsonObject call(String type, String ordId) {
        PayPostBean bean = new PayPostBean();
        bean.pay_ord_id = ordId;
        bean.pay_auth_code = "134567890123456789";
        bean.total_amount = "12.34";
        // Cleared before each call so a result from an earlier call cannot pass for this one.
        success = null;
        error = null;
        // Both callbacks only record what they get; the test reads the fields after the wait.
        TlPay.fTlPay(RuntimeEnvironment.getApplication(), type, new Gson().toJson(bean), new OnPaySucessOrError() {
            @Override
            public void Success(String data) {
                success = data;
            }

            @Override
            public void Error(String msg) {
                error = msg;
            }
        });
        // The request runs asynchronously; 600 ms gives it time to reach a callback.
        app.waitMs(600);
        // null means Success never ran, either because Error ran or because no answer came.
        return success == null ? null : JsonParser.parseString(success).getAsJsonObject();
    }

    @Test
    public void payThenQuery() {
        // Querying before paying is answered, not an error: the unpaid order is expected to report
        // trxstatus 1001.
        assertEquals("1001", call("TRADE_QUERY", "ORD-1").get("trxstatus").getAsString());

        JsonObject paid = call("BSC_PAY", "ORD-1");
        assertEquals("SUCCESS", paid.get("retcode").getAsString());
        assertEquals("0000", paid.get("trxstatus").getAsString());
        // The bean's total_amount of 12.34 comes back as trxamt 1234, the amount in fen.
        assertEquals("1234", paid.get("trxamt").getAsString());
        assertNotNull(gateway.payment("tl-cus-01", "ORD-1"));

        JsonObject queried = call("TRADE_QUERY", "ORD-1");
        assertEquals("0000", queried.get("trxstatus").getAsString());
        // The query returns the same trxid as the payment, so both refer to one gateway record.
        assertEquals(paid.get("trxid").getAsString(), queried.get("trxid").getAsString());

        // An unknown transaction type is reported through Error, not Success.
        assertNull(call("REFUND_X", "ORD-1"));
        assertEquals("订单交易类型不正确", error);
    }

    @Test
    public void aRequestWhoseSignedAmountWasChangedIsRefused() throws Exception {
        // between the app and the gateway, the amount of the signed request is changed to 1 fen
        HttpServer relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay.createContext("/", exchange -> {
            // Rewrites the amount in the form body after the app has signed it and leaves the
            // signature as it is, so the gateway's check must fail.
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replaceAll("trxamt=\\d+", "trxamt=1");
            // The leading slash of the path is dropped because it is appended straight to baseUrl.
            HttpURLConnection forward = (HttpURLConnection) new URL(gateway.baseUrl() + exchange.getRequestURI().getPath().substring(1)).openConnection();
            forward.setDoOutput(true);
            forward.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = forward.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            byte[] answer = forward.getInputStream().readAllBytes();
            // The gateway's answer is relayed unchanged, so its FAIL reply reaches the app as an
            // ordinary response.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        relay.start();
        // PAY_URL ends in a slash, so request paths resolve the same way through the relay.
        PrefsUtil.putString(PrefKeys.PAY_URL, "http://127.0.0.1:" + relay.getAddress().getPort() + "/");
        try {
            JsonObject answer = call("BSC_PAY", "ORD-2");
            assertEquals("FAIL", answer.get("retcode").getAsString());
            assertTrue(answer.get("retmsg").getAsString().startsWith("签名验证失败"));
            // The refused request must leave no payment stored for ORD-2.
            assertNull(gateway.payment("tl-cus-01", "ORD-2"));
        } finally {
            relay.stop(0);
        }
    }

    @Test
    public void withoutStoredAppIdTheFallbackIdIsSent() {
        PrefsUtil.putString(PrefKeys.APP_ID, "");
        // With APP_ID empty, the request is expected to carry YOUR_APP_ID; the gateway's refusal
        // still arrives through Success.
        JsonObject answer = call("BSC_PAY", "ORD-3");
        assertEquals("unknown appid YOUR_APP_ID", answer.get("retmsg").getAsString());
    }

    @Test
    public void aServerErrorIsReportedAsAnError() throws Exception {
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            // A length of -1 sends the 502 status with no body.
            exchange.sendResponseHeaders(502, -1);
            exchange.close();
        });
        down.start();
        PrefsUtil.putString(PrefKeys.PAY_URL, "http://127.0.0.1:" + down.getAddress().getPort() + "/");
        try {
            assertNull(call("BSC_PAY", "ORD-4"));
            // A non-2xx status reaches Error as "HTTP " plus the code, and Success is not called.
            assertEquals("HTTP 502", error);
        } finally {
            down.stop(0);
        }
    }
}
