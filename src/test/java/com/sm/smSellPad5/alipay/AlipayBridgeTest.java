/*
 * Drives the face open-card flow from AlipayBridge.startTemplate to the caller's callback. Each
 * test installs a BpaasHost through FaceHost, which also drops AlipayBridge's static client, then
 * starts the opencard page and collects every answer the bridge hands back. The host logs each
 * call it receives as text in host.calls, so the tests check both the order of the init and
 * startService calls and the codes, sub-codes and result bundle the caller gets. The prefs written
 * in setUp must be stored before startTemplate, because the init call is expected to carry the
 * stored app id.
 */
package com.sm.smSellPad5.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.util.zfbFace.TemplatePosPage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.PrefsUtil;
import face.AlipayBridge;
import standin.BpaasHost;

/** Face open-card up to the member screen: the open-card page through AlipayBridge, BPaaSApiImpl and the device's host. */
@RunWith(RobolectricTestRunner.class)
public class AlipayBridgeTest {
    private AppDriver app;
    /**
     * Every final answer the bridge gives, in arrival order; tests index into it, so a missing
     * answer fails with an index error, not an assertion.
     */
    private final List<BPaaSResponse> responses = new ArrayList<>();
    private final BPaaSCallback callback = new BPaaSCallback() {
        @Override
        public void onResponse(BPaaSResponse response) {
            responses.add(response);
        }

        // Events are ignored; only final responses are checked.
        @Override
        public void onEvent(String event, String data, Bundle extra) {
        }
    };

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // what enabling face membership in the cashier settings stores
        PrefsUtil.putString("auth_app_id", "2021000000000001");
        PrefsUtil.putString("auth_user_id", "2088000000000001");
        PrefsUtil.putString("template_id", "TPL-0001");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void openCardAnswersThePresentedMembersCard() throws Exception {
        BpaasHost host = FaceHost.install();
        host.presentFace("VIP0001");
        AlipayBridge.startTemplate(TemplatePosPage.opencard, callback);
        // Gives the bind and the service round trip time to reach the callback before asserting.
        app.waitMs(200);

        assertEquals(Arrays.asList("init 2021000000000001", "startService opencard"), host.calls);
        assertEquals(1, responses.size());
        // The page's result sits under the "result" key; its cardExtInfo string is JSON whose
        // crmMemberInfo.externalCardNo must equal the card number passed to presentFace.
        Bundle result = responses.get(0).getResult().getBundle("result");
        JSONObject cardExtInfo = new JSONObject(result.getString("cardExtInfo"));
        assertEquals("VIP0001", cardExtInfo.getJSONObject("crmMemberInfo").getString("externalCardNo"));
    }

    @Test
    public void failureCodesOfThePageReachTheCaller() {
        BpaasHost host = FaceHost.install();
        // no face before the camera: an answer without the page's result
        AlipayBridge.startTemplate(TemplatePosPage.opencard, callback);
        app.waitMs(200);
        // Without a presented face the answer still has code 0 but no "result" bundle, so a caller
        // cannot rely on the code alone.
        assertEquals(0, responses.get(0).getCode());
        assertNull(responses.get(0).getResult().getBundle("result"));

        // a final failure code is handed on as it is
        host.failWith(1002, "E60009");
        AlipayBridge.startTemplate(TemplatePosPage.opencard, callback);
        app.waitMs(200);
        assertEquals(1002, responses.get(1).getCode());
        assertEquals("E60009", responses.get(1).getSubCode());

        // a network failure of the host is retried twice, then handed on
        host.calls.clear();
        host.failWith(1001, "E60002");
        AlipayBridge.startTemplate(TemplatePosPage.opencard, callback);
        app.waitMs(200);
        assertEquals(Arrays.asList("init 2021000000000001", "startService opencard", "startService opencard",
                "startService opencard"), host.calls);
        assertEquals(3, responses.size());
        assertEquals("E60002", responses.get(2).getSubCode());
    }

    @Test
    public void initFailuresReachTheCallerAsCode1001() {
        // face membership not enabled: no app to init
        BpaasHost host = FaceHost.install();
        PrefsUtil.putString("auth_app_id", "");
        AlipayBridge.startTemplate(TemplatePosPage.opencard, callback);
        app.waitMs(200);
        // The init is still attempted with the empty stored app id, which leaves "init " with a
        // trailing space, and the failure comes back as code 1001 with sub-code E69003.
        assertEquals(Arrays.asList("init "), host.calls);
        assertEquals(1001, responses.get(0).getCode());
        assertEquals("E69003", responses.get(0).getSubCode());
    }

    @Test
    public void offTheDeviceTheInitTimesOut() {
        // no host answers the bind
        FaceHost.resetBridge();
        AlipayBridge.startTemplate(TemplatePosPage.opencard, callback);
        // Advances the main looper by 11 s of virtual time, past the bind wait, after which
        // exactly one answer, the timeout, must have arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(1, responses.size());
        assertEquals(1001, responses.get(0).getCode());
        assertEquals("E69007", responses.get(0).getSubCode());
    }
}
