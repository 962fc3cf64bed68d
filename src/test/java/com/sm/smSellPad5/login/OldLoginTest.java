/*
 * Runs the older LoginActivity, started over the launched app in setUp, through the same settings
 * save, login and offline login flows under its own view ids. The first test saves settings and
 * logs in until the expiry tip. The second writes the phone and store id directly and logs in
 * offline, which opens the classic cashier screen.
 */
package com.sm.smSellPad5.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsUtil;

/** The older login screen LoginActivity, in its own form. */
@RunWith(RobolectricTestRunner.class)
public class OldLoginTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch();
        // Every test begins on LoginActivity rather than on the launch screen.
        app.start(new Intent(app.current(), LoginActivity.class));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void settingsThenLoginReachesTheExpiryTip() {
        assertEquals(LoginActivity.class, app.current().getClass());
        // An empty phone is refused before anything is sent.
        app.click("tx_bv_sz");
        assertEquals("商户手机号不能为空", app.latestToast());
        app.type("ed_sh_phone", "13800138000");
        app.type("ed_mall_id", "1001");
        app.click("tx_bv_sz");
        app.waitMs(1200);
        assertEquals("保存设置成功", app.latestToast());
        // The save stores the shop name and server address that the server returns for that phone.
        assertEquals("示例便利店", PrefsUtil.getString("shop_name", ""));
        assertEquals(app.server.mchUrl(), PrefsUtil.getString("user_url", ""));

        app.type("login_user", "1001");
        app.type("login_pawd", "123456");
        app.click("log_den");
        app.waitMs(1000);
        // The expiry tip's text contains 0, and the user stays on LoginActivity.
        assertTrue(app.text("ed_tx_tost").contains("0"));
        assertEquals(LoginActivity.class, app.current().getClass());
    }

    @Test
    public void offlineLoginOpensTheClassicScreen() {
        // Phone and store id are written directly, in place of the settings dialog, before the
        // offline login.
        PrefsUtil.putString("user_phone", "13800138000");
        PrefsUtil.putString("mall_id", "1001");
        app.back();
        app.type("login_user", "1001");
        app.type("login_pawd", "x");
        // tx_dwsy must be clicked before log_den so that the login runs offline.
        app.click("tx_dwsy");
        app.click("log_den");
        assertEquals(CustomizeRetailActivity.class, app.current().getClass());
    }
}
