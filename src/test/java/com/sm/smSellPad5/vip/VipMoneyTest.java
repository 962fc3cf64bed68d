/*
 * Tests member balance top-ups and refunds. Scan payments are recorded by the server in
 * pay_trades, and cash ones go to balances; the payment account list and the top-up right are also
 * checked. Each test logs in itself because the operator varies, and the scan tests store zh_name
 * before opening the member screen. payment reads one trade from pay_trades by index, so
 * assertions can follow its state to SUCCESS or REFUND, or see it still PAYING.
 */
package com.sm.smSellPad5.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailUIActivity;
import com.sm.smSellPad5.activity.SelVipActivity;
import com.sm.smSellPad5.activity.fragment.coll_money.adapter.DloagJzGenDAdapter;
import com.sm.smSellPad5.activity.new_ui.SelVipNewActivity;
import com.sm.smSellPad5.activity.new_ui.sp_or_vip.VipYeLsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsUtil;
import voice.VoiceBroadcaster;

/** Balance top-up by the customer's payment code through the shop's gateway, and the rights behind it. */
@RunWith(RobolectricTestRunner.class)
public class VipMoneyTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Throws IndexOutOfBoundsException when no trade exists at that index.
     */
    private JsonObject payment(int i) {
        return app.server.data().getAsJsonArray("pay_trades").get(i).getAsJsonObject();
    }

    @Test
    public void scanTopUpPaysAtTheGatewayThenRaisesTheBalance() {
        VipScreens.login(app, "1001", "123456");
        // the store's scan account as a login with one would have stored it, and the amount announced
        PrefsUtil.saveString("zh_name", "示例收款账户");
        // With announcing on, the paid amount is spoken; the spoken text is read back from
        // VoiceBroadcaster.lastText.
        PrefsUtil.putBoolean("yy_bb_sk_je_setting", true);
        VipScreens.open(app, SelVipNewActivity.class, "00010001");
        app.click("tx_vip_cz");
        app.type("ed_cz_money", "30");
        // 扫码 opens the payment-code dialog for the amount typed.
        app.key("扫码");
        // an unrecognised code ends that payment: the cashier closes it and scans again at once
        app.type("ed_auth_code", "77");
        app.key("确定");
        assertEquals("无法识别的付款码", app.latestToast());
        // but_qu_xiao closes the failed payment, so the next code starts a new one.
        app.click("but_qu_xiao");
        app.type("ed_auth_code", "134567890123456789");
        app.key("确定");
        app.waitMs(800);
        // The first trade succeeds, and 100.00 plus 30 gives 130.00.
        assertEquals("SUCCESS", payment(0).get("state").getAsString());
        assertEquals("130.00", app.text("tx_vip_ye_price"));
        assertEquals("收款30元", VoiceBroadcaster.getInstance(app.current()).lastText);
        // the same code cannot pay twice
        app.click("tx_vip_cz");
        app.type("ed_cz_money", "30");
        app.key("扫码");
        app.type("ed_auth_code", "134567890123456789");
        app.key("确定");
        app.waitMs(800);
        // A reused code is refused in the dialog's message, and the balance does not move.
        assertEquals("付款码已使用, 请顾客刷新付款码", app.text("tx_message"));
        assertEquals("130.00", app.text("tx_vip_ye_price"));
    }

    /** 更多 lists the payment accounts the cashier screen downloaded, less the scan ones. */
    @Test
    public void moreListsTheDownloadedPaymentAccounts() {
        VipScreens.login(app, "1001", "123456");
        // The cashier screen downloads the payment accounts that 更多 lists later, so it runs first.
        app.start(new Intent(app.current(), CustomizeRetailUIActivity.class));
        app.waitMs(800);
        VipScreens.open(app, SelVipNewActivity.class, "00010001");
        app.click("tx_vip_cz");
        app.type("ed_cz_money", "30");
        app.key("更多");
        DloagJzGenDAdapter accounts = (DloagJzGenDAdapter) ((RecyclerView) app.find("rec_jz_gdzf")).getAdapter();
        // Two non-scan accounts are listed, and the second is the bank card account.
        assertEquals(2, accounts.getItemCount());
        assertEquals("银行卡", accounts.getItem(1).zh_name);
    }

    @Test
    public void aPaymentWaitingForTheCustomerIsCheckedByHandOnceQueried() {
        VipScreens.login(app, "1001", "123456");
        PrefsUtil.saveString("zh_name", "示例收款账户");
        VipScreens.open(app, SelVipNewActivity.class, "00010001");
        app.click("tx_vip_cz");
        // With this amount and code, the trade is still PAYING after the query.
        app.type("ed_cz_money", "2000");
        app.key("扫码");
        app.type("ed_auth_code", "284567890123456789");
        app.key("确定");
        app.waitMs(800);
        // still PAYING at the query: the cashier checks the customer's phone and confirms the order number
        assertEquals("PAYING", payment(0).get("state").getAsString());
        // The order-id field is filled from the trade's third_ord_id. Marking the trade SUCCESS on
        // the server and pressing 确认 rechecks it and credits 100.00 plus 2000.
        assertEquals(payment(0).get("third_ord_id").getAsString(), app.text("ed_order_id"));
        payment(0).addProperty("state", "SUCCESS");
        app.key("确认");
        app.waitMs(500);
        assertEquals("2100.00", app.text("tx_vip_ye_price"));
    }

    @Test
    public void anOperatorWithoutTheRightCannotTopUp() {
        // Operator 1002 lacks the member top-up right, so the button only shows the refusal toast
        // and opens no dialog.
        VipScreens.login(app, "1002", "654321");
        VipScreens.open(app, SelVipActivity.class, "00010001");
        app.click("tx_vip_cz");
        assertEquals("无此权限:零售会员充值", app.latestToast());
        assertTrue(app.dialogs().isEmpty());
    }

    @Test
    public void classicScreenTopsUpAndRefundsInCash() {
        VipScreens.login(app, "1001", "123456");
        VipScreens.open(app, SelVipActivity.class, "00010001");
        app.click("tx_vip_cz");
        // A cash top-up of 20 and a cash refund of 20 return the balance to 100.00, leaving two
        // entries in balances.
        app.type("ed_cz_money", "20");
        app.click("tx_que_ren");
        app.waitMs(500);
        assertEquals("120.00", app.text("tx_vip_ye_price"));
        // The second dialog opens from tx_vip_cz_buttom rather than tx_vip_cz.
        app.click("tx_vip_cz_buttom");
        app.click("rad_tk");
        app.type("ed_cz_money", "20");
        app.click("tx_que_ren");
        app.waitMs(500);
        assertEquals("100.00", app.text("tx_vip_ye_price"));
        assertEquals(2, app.server.data().getAsJsonArray("balances").size());
    }

    @Test
    public void aScanTopUpIsRefundedFromTheBalanceLedgerAndTheScreenRequeries() {
        VipScreens.login(app, "1001", "123456");
        PrefsUtil.saveString("zh_name", "示例收款账户");
        VipScreens.open(app, SelVipNewActivity.class, "00010001");
        app.click("tx_vip_cz");
        app.type("ed_cz_money", "30");
        app.key("扫码");
        app.type("ed_auth_code", "134567890123456789");
        app.key("确定");
        app.waitMs(800);
        assertEquals("130.00", app.text("tx_vip_ye_price"));
        // refund by scan: the balance ledger, where the paid top-up is refunded through its payment
        app.click("tx_vip_cz");
        app.click("rad_tk");
        // Refunding with scan selected sends the cashier to VipYeLsActivity instead of refunding
        // in the dialog.
        app.key("扫码");
        app.click("tx_que_ren");
        assertEquals(VipYeLsActivity.class, app.current().getClass());
        // Row 0 of the ledger's popup list is the paid top-up; choosing it refunds the trade,
        // which becomes REFUND.
        VipScreens.clickRow(app, "pop_rec", 0, null);
        app.waitMs(800);
        assertEquals("退款成功", app.latestToast());
        assertEquals("REFUND", payment(0).get("state").getAsString());
        app.click("img_finish");
        // the ledger's result is back on the member screen, which asked with request code 6521, and it requeries
        app.waitMs(800);
        // Back on the member screen, the requery shows 100.00 again.
        assertEquals("100.00", app.text("tx_vip_ye_price"));
    }
}
