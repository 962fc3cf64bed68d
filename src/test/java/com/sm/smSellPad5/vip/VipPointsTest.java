/*
 * Checks the member points flow on the classic and new member screens against the test server's
 * records. Each test gets a fresh driver logged in as user 1001, opens a member screen for member
 * 00010001, and then drives it with clicks, keypad keys and fixed waits. It asserts on the points
 * shown, the latest toast, and the member and jf_orders records held in app.server.data(). The
 * member starts at 500 points: adding 100 gives 600, and deducting 5 is refused while the lock
 * setting is on.
 */
package com.sm.smSellPad5.vip;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.SelVipActivity;
import com.sm.smSellPad5.activity.new_ui.SelVipNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsUtil;

/** Points add/deduct, exchange for goods, pending pick-ups, pick up one / all. */
@RunWith(RobolectricTestRunner.class)
public class VipPointsTest {
    /**
     * A new driver is built before each test and stopped after it, so no screen or server record
     * carries over between tests.
     */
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

    /**
     * Returns the i-th record of the server's jf_orders array, so index 0 is the first exchange
     * the test made.
     */
    private JsonObject order(int i) {
        return app.server.data().getAsJsonArray("jf_orders").get(i).getAsJsonObject();
    }

    @Test
    public void pointsAreAddedExchangedAndPickedUp() {
        // The classic member screen gets the member through the vip_id extra, so its points are
        // shown without a search.
        VipScreens.open(app, SelVipActivity.class, "00010001");
        app.click("tx_jf_cj");
        app.waitMs(400);
        // Three digit keys enter 100, and 增加 adds it: 500 + 100 = 600.
        app.key("1");
        app.key("0");
        app.key("0");
        app.key("增加");
        app.waitMs(500);
        assertEquals("600", app.text("tx_vip_jf"));
        // exchange the first goods (100 points), twice
        VipScreens.clickRow(app, "rec_jf_sp", 0, null);
        app.waitMs(500);
        // Only the second exchange's toast is checked, but both count: 600 − 2 × 100 = 400.
        VipScreens.clickRow(app, "rec_jf_sp", 0, null);
        app.waitMs(500);
        assertEquals("兑换成功", app.latestToast());
        assertEquals("400", app.text("tx_vip_jf"));
        // pending pick-ups: one by its detail, then all
        app.click("rad_dqh");
        app.waitMs(500);
        // Opens the first pending order through its row's tx_qr_th child, then confirms the
        // pick-up on the view that app.click resolves.
        VipScreens.clickRow(app, "rec_dqh", 0, "tx_qr_th");
        app.click("tx_qr_th");
        app.waitMs(800);
        // Only the order that was confirmed is marked picked up; the second stays N until the
        // pick-up-all step.
        assertEquals("Y", order(0).get("qh_yn").getAsString());
        assertEquals("N", order(1).get("qh_yn").getAsString());
        // Pick-up-all needs the tx_yes confirmation before the server updates the remaining order.
        app.click("tx_all");
        app.click("tx_yes");
        app.waitMs(800);
        assertEquals("Y", order(1).get("qh_yn").getAsString());
    }

    @Test
    public void pointsCannotChangeWhileExchangeGoodsExistIfTheSettingForbidsIt() {
        // The preference is stored before the screen opens, so it is in place when the deduction
        // is tried.
        PrefsUtil.putBoolean("cz_jf_dh_sp_bx_xg_jf_setting", true);
        VipScreens.open(app, SelVipNewActivity.class, "00010001");
        app.click("tx_vip_jf");
        app.waitMs(400);
        app.key("5");
        app.key("扣减");
        app.waitMs(400);
        assertEquals("有积分兑换商品时不允许修改积分", app.latestToast());
        // The server's member record is unchanged at 500, so the refusal happens before any update
        // is sent.
        assertEquals("500", app.server.data().getAsJsonArray("members").get(0).getAsJsonObject().get("now_jf").getAsString());
    }

    @Test
    public void newScreenDeductsPointsAndExchangesAfterConfirming() {
        VipScreens.open(app, SelVipNewActivity.class, "00010001");
        app.click("tx_vip_jf_dh");
        app.waitMs(400);
        // The keys enter 50, and 扣减 deducts it: 500 − 50 = 450.
        app.key("5");
        app.key("0");
        app.key("扣减");
        app.waitMs(500);
        assertEquals("450", app.text("tx_vip_jf"));
        // Row 1 costs 800, which is more than the 450 left, so the confirmation is refused and the
        // toast quotes both numbers.
        VipScreens.clickRow(app, "rec_jf_sp", 1, null);
        app.click("tx_que_ren");
        app.waitMs(500);
        assertEquals("积分不足, 需要 800, 当前 450", app.latestToast());
        // Row 0 costs 100: 450 − 100 = 350, and the new order is stored under the member's id.
        VipScreens.clickRow(app, "rec_jf_sp", 0, null);
        app.click("tx_que_ren");
        app.waitMs(500);
        assertEquals("350", app.text("tx_vip_jf"));
        assertEquals("00010001", order(0).get("vip_id").getAsString());
    }
}
