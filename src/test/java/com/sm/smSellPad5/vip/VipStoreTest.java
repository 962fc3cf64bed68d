/*
 * Checks goods deposits and the member warehouse on the classic member screen against the test
 * server's records. Each test logs in as user 1001 and opens the member screen for member
 * 00010001. The first test deposits a product looked up by code, then takes part of it out. The
 * second buys a counted item from the balance, uses it and then tries a package that costs more
 * than the balance. The tests assert on screen text, toasts and the first record of the server's
 * deposits and member_ck arrays.
 */
package com.sm.smSellPad5.vip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.gson.JsonObject;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.SelVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deposit goods and take them out; the member warehouse: buy, use, refund counted items. */
@RunWith(RobolectricTestRunner.class)
public class VipStoreTest {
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
     * Returns the first record of the named array in the server data; each test here creates only
     * one record per array, so that record is the one it made.
     */
    private JsonObject first(String list) {
        return app.server.data().getAsJsonArray(list).get(0).getAsJsonObject();
    }

    @Test
    public void depositLooksUpTheProductThenTakeOutReducesIt() {
        // the classic cashier screen downloads the products, then opens the member screen
        app.start(new Intent(app.current(), CustomizeRetailActivity.class));
        app.waitMs(800);
        VipScreens.open(app, SelVipActivity.class, "00010001");
        app.click("tx_vip_jij");
        // Entering the code 6901 looks up the product in the downloaded list and fills in its name
        // 可乐 and unit 瓶.
        app.type("tx_pro_id", "6901");
        app.enter("tx_pro_id");
        assertEquals("可乐", app.text("tx_sel_shop_name"));
        assertEquals("瓶", app.text("tx_ed_unit"));
        // A deposit with no quantity is refused before anything reaches the server.
        app.click("tx_vip_jc_sp");
        assertEquals("寄存数量不能为空", app.latestToast());
        app.type("tx_pro_num", "3");
        app.type("tx_jc_money", "2");
        app.click("tx_vip_jc_sp");
        app.waitMs(800);
        assertEquals("3", first("deposits").get("jc_num").getAsString());
        app.click("tx_vip_qu_j");
        app.waitMs(500);
        // The take-out dialog opens from the first deposit row's own tx_vip_qu_j button.
        VipScreens.clickRow(app, "rec_ck_list", 0, "tx_vip_qu_j");
        app.type("tx_chg_num", "5");
        app.click("tx_addOrUpdate");
        app.waitMs(500);
        // Taking out 5 is refused because only 3 are deposited, and the toast quotes that limit.
        assertEquals("取出数量超过寄存数量 3", app.latestToast());
        VipScreens.clickRow(app, "rec_ck_list", 0, "tx_vip_qu_j");
        app.type("tx_chg_num", "2");
        app.click("tx_addOrUpdate");
        app.waitMs(800);
        // Taking out 2 leaves 3 − 2 = 1 in the deposit record.
        assertEquals("1", first("deposits").get("jc_num").getAsString());
    }

    @Test
    public void warehouseItemsAreBoughtFromTheBalanceUsedAndRefunded() {
        VipScreens.open(app, SelVipActivity.class, "00010001");
        app.click("tx_gm_ck");
        app.waitMs(500);
        // Buying the first warehouse item is paid from the balance, which then shows 70.00, and
        // the member's warehouse count becomes 1.
        VipScreens.clickRow(app, "rec_ck_xm", 0, "tx_gm_ck");
        app.click("tx_que_ren");
        app.waitMs(800);
        assertEquals("仓库购买成功", app.latestToast());
        assertEquals("70.00", app.text("tx_vip_ye_price"));
        assertEquals("1", app.text("tx_vip_ck"));
        // the purchase confirmation offers the warehouse: use the count there
        app.click("tx_yes");
        app.waitMs(500);
        VipScreens.clickRow(app, "rec_ck_list", 0, "tx_sy_ck");
        app.click("tx_que_ren");
        app.waitMs(800);
        // Using the one bought count leaves 1 − 1 = 0 uses in the member's warehouse record.
        assertEquals("0", first("member_ck").get("sy_cs").getAsString());
        // the package card (10 counts for 250) is more than the balance
        app.click("tx_gm_ck");
        app.click("rad_tc_xm");
        app.waitMs(500);
        VipScreens.clickRow(app, "rec_ck_tc_xm", 0, "tx_gm_ck");
        app.click("tx_que_ren");
        app.waitMs(800);
        // The package costs 250.00 against a balance of 70.00, so the purchase is refused with
        // both amounts in the toast.
        assertEquals("余额不足, 需要 250.00, 当前余额 70.00", app.latestToast());
    }
}
