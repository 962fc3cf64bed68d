/*
 * Opens SelVipNewActivity after VipScreens.login, with or without a card number, and checks
 * search, the refusal of unusable members, and cash top-up and refund. The screen hands back its
 * result with code 1001; cancelling puts the vip_qx extra in place of a member. Refused members
 * leave the card field empty, and confirming does not finish the screen.
 */
package com.sm.smSellPad5.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.new_ui.SelVipNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The new member screen (SelVipNewActivity) as the big-cart and youth cashier screens open it. */
@RunWith(RobolectricTestRunner.class)
public class SelVipNewTest {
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
    public void searchShowsThePickListOrTheMemberOrNothing() {
        // Opened with no member, so the search field starts empty.
        SelVipNewActivity screen = (SelVipNewActivity) VipScreens.open(app, SelVipNewActivity.class, null);
        // A name fragment matching two members shows the pick-list popup with two rows. A phone
        // with no member gives the not-found toast instead.
        app.type("tx_ed_price", "张");
        app.key("读卡");
        app.waitMs(500);
        assertTrue(screen.vipListPopup.isShowing());
        assertEquals(2, screen.vipListAdapter.getItemCount());
        app.type("tx_ed_price", "13900000009");
        app.key("读卡");
        app.waitMs(500);
        assertEquals("未查询到该会员", app.latestToast());
        // tx_no_sel cancels: result code 1001, with the cancel text in vip_qx instead of member
        // data.
        app.click("tx_no_sel");
        assertEquals(1001, shadowOf(screen).getResultCode());
        assertEquals("取消选择", shadowOf(screen).getResultIntent().getStringExtra("vip_qx"));
    }

    @Test
    public void aLostCardAndAnotherStoresMemberAreRefused() {
        // A card whose state is lost is refused with that state in the toast, and the card field
        // stays empty.
        VipScreens.open(app, SelVipNewActivity.class, "00020001");
        assertEquals("会员状态异常:挂失", app.latestToast());
        assertEquals("", app.text("tx_vip_card_id"));
        // A member of another store is refused with a toast that names the member.
        Activity screen = VipScreens.open(app, SelVipNewActivity.class, "00020002");
        assertEquals("王五该会员不能再本门店使用!", app.latestToast());
        assertEquals("", app.text("tx_vip_card_id"));
        // neither refused member is handed back on confirm
        app.click("tx_vip_que_ren");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void cashTopUpRaisesTheBalanceAndARefundAboveItIsRefused() {
        VipScreens.open(app, SelVipNewActivity.class, "00010001");
        assertEquals("100.00", app.text("tx_vip_ye_price"));
        // A cash top-up of 50 lifts 100.00 to 150.00. A refund of 200 exceeds that, is refused
        // with an insufficient-balance toast and leaves 150.00.
        app.click("tx_vip_cz");
        app.type("ed_cz_money", "50");
        app.key("现金");
        app.waitMs(500);
        assertEquals("150.00", app.text("tx_vip_ye_price"));
        app.click("tx_vip_cz");
        // rad_tk switches the dialog to refund.
        app.click("rad_tk");
        app.type("ed_cz_money", "200");
        app.key("现金");
        app.waitMs(500);
        assertTrue(app.latestToast().startsWith("余额不足"));
        assertEquals("150.00", app.text("tx_vip_ye_price"));
    }
}
