/*
 * Tests the face open-card entry on both member screens, SelVipActivity and SelVipNewActivity, and
 * the cashier-settings switch that turns it on. Each test logs in through VipScreens.login.
 * enableFace then switches face membership on in the classic screen's settings dialog and saves,
 * which is what makes the entry visible. Screens are opened with a vip_id extra, and a fresh
 * BpaasHost is installed for each screen so calls and canned answers never carry over. Waits cover
 * the server and host round trips before any view is read.
 */
package com.sm.smSellPad5.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.SelVipActivity;
import com.sm.smSellPad5.activity.new_ui.SelVipNewActivity;
import com.sm.smSellPad5.vip.VipScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsUtil;
import standin.BpaasHost;

/** The member screens' face open-card entry, and the cashier settings' face switch that enables it. */
@RunWith(RobolectricTestRunner.class)
public class FaceOpenCardTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        VipScreens.login(app, "1001", "123456");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Switches face membership on in the classic screen's settings dialog and saves. */
    private void enableFace() {
        app.start(new Intent(app.current(), CustomizeRetailActivity.class));
        app.click("img_dyj");
        app.click("tx_iot_vip_face");
        // Switching on asks the server; the wait lets its answer land before tx_sy_bcsz saves the
        // settings.
        app.waitMs(600);
        app.click("tx_sy_bcsz");
    }

    private Activity open(Class<? extends Activity> screen, String vipId) {
        // A null vip_id opens the screen with no member; a card number preloads that member.
        Activity activity = app.start(new Intent(app.current(), screen).putExtra("vip_id", vipId));
        app.waitMs(400);
        return activity;
    }

    @Test
    public void theFaceSwitchStoresTheStoresTemplateFromTheMainServer() {
        app.start(new Intent(app.current(), CustomizeRetailActivity.class));
        // the screen first downloads the base data (the server settings were just saved)
        app.waitMs(600);
        app.click("img_dyj");
        app.click("tx_iot_vip_face");
        app.waitMs(600);
        assertEquals("开通支付宝刷脸会员成功", app.latestToast());
        assertTrue(((CheckBox) app.find("tx_iot_vip_face")).isChecked());
        app.click("tx_sy_bcsz");
        // Once saved, the switch state and the template and auth ids returned by the server are
        // all expected in prefs.
        assertTrue(PrefsUtil.getBoolean("iot_vip_face_yn", false));
        assertEquals("20261216000000000001", PrefsUtil.getString("template_id", ""));
        assertEquals("2021000000000001", PrefsUtil.getString("auth_app_id", ""));
        assertEquals("2088000000000001", PrefsUtil.getString("auth_user_id", ""));

        // the back-end refuses the template (a store outside the account): the switch goes off again
        PrefsUtil.putString("mall_id", "1002");
        // With mall_id now 1002, clicking twice turns the switch off and on again so the server is
        // asked under the new store; its refusal must leave the switch unchecked.
        app.click("tx_iot_vip_face");
        app.click("tx_iot_vip_face");
        app.waitMs(600);
        assertFalse(((CheckBox) app.find("tx_iot_vip_face")).isChecked());
    }

    @Test
    public void theFaceEntryOpensTheCardAndShowsTheMember() {
        enableFace();
        for (Class<? extends Activity> screen : new Class[]{SelVipActivity.class, SelVipNewActivity.class}) {
            // Installing for each screen also resets the bridge's static client, so the second
            // screen does not reuse the first screen's host.
            FaceHost.install().presentFace("00010001");
            open(screen, null);
            assertEquals(View.VISIBLE, app.find("tx_vip_edit_iot_sl").getVisibility());
            app.click("tx_vip_edit_iot_sl");
            app.waitMs(500);
            // The screen's simple name is the assertion message, so a failure shows which of the
            // two screens broke.
            assertEquals(screen.getSimpleName(), "00010001", app.text("tx_vip_card_id"));
            assertEquals(screen.getSimpleName(), "张三", app.text("tx_vip_name"));
        }
    }

    @Test
    public void aFailureAnswerOfTheHostLeavesTheScreenAsItWas() {
        enableFace();
        for (Class<? extends Activity> screen : new Class[]{SelVipActivity.class, SelVipNewActivity.class}) {
            BpaasHost host = FaceHost.install();
            host.presentFace("00010002");
            // The host knows a different card, 00010002, but fails with 1002/E60009; the screen
            // must keep the preloaded 00010001 and show the failure toast.
            host.failWith(1002, "E60009");
            open(screen, "00010001");
            app.click("tx_vip_edit_iot_sl");
            app.waitMs(500);
            assertEquals(screen.getSimpleName(), "00010001", app.text("tx_vip_card_id"));
            assertEquals("用户刷脸授权失败", app.latestToast());
        }
    }

    @Test
    public void theFaceEntryIsHiddenWhileTheSwitchIsOff() {
        // enableFace is not called here, so the switch is still off after login and both screens
        // must hide the entry.
        for (Class<? extends Activity> screen : new Class[]{SelVipActivity.class, SelVipNewActivity.class}) {
            open(screen, null);
            assertEquals(screen.getSimpleName(), View.GONE, app.find("tx_vip_edit_iot_sl").getVisibility());
        }
    }
}
