/*
 * Checks the classic SelVipActivity. Opened from the member button of CustomizeRetailActivity, it
 * takes a card number from its own on-screen keys and looks it up. The chosen member goes back to
 * the cashier screen as JSON in the vip_list extra, with result code 1001. A lost card found the
 * same way gets a toast and cannot be confirmed.
 */
package com.sm.smSellPad5.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.SelVipActivity;
import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The classic member screen (SelVipActivity) as a cashier screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class SelVipTest {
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

    @Test
    public void theClassicCashierPicksAMemberByKeypadSearch() {
        app.start(new Intent(app.current(), CustomizeRetailActivity.class));
        app.click("lin_sel_vip");
        Activity screen = app.current();
        assertEquals(SelVipActivity.class, screen.getClass());
        // Eight key presses type the card number 00010001 digit by digit; key_que_ding then runs
        // the lookup.
        for (String key : new String[]{"key0", "key0", "key0", "key1", "key0", "key0", "key0", "key1"}) {
            app.click(key);
        }
        app.click("key_que_ding");
        app.waitMs(500);
        assertEquals("张三", app.text("tx_vip_name"));
        assertEquals("00010001", app.text("tx_vip_card_id"));
        app.click("tx_vip_que_ren");
        assertEquals(1001, shadowOf(screen).getResultCode());
        // The extra holds a Gson-encoded VipDataBodyBean.DataBean, decoded here to check the card
        // number.
        VipDataBodyBean.DataBean vip = new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra("vip_list"), VipDataBodyBean.DataBean.class);
        assertEquals("00010001", vip.vip_id);
        assertTrue(screen.isFinishing());
        // the result is back on the cashier screen, which shows the member
        assertEquals("张三", app.text("tx_vip_name"));
        assertEquals("100.00", app.text("tx_vip_money"));
    }

    @Test
    public void aLostCardFoundByTheKeypadIsNotReturned() {
        // Started directly, with no cashier screen underneath, so only the screen's own finishing
        // is checked.
        Activity screen = app.start(new Intent(app.current(), SelVipActivity.class));
        // The keys type 00020001, the lost card.
        for (String key : new String[]{"key0", "key0", "key0", "key2", "key0", "key0", "key0", "key1"}) {
            app.click(key);
        }
        app.click("key_que_ding");
        app.waitMs(500);
        assertTrue(app.latestToast().contains("挂失"));
        app.click("tx_vip_que_ren");
        assertFalse(screen.isFinishing());
    }
}
