/*
 * Checks the pricing and workflow rules of the classic cashier screen by driving it through
 * AppDriver under Robolectric. Each test launches a new driver, opens the screen with
 * ClassicScreenTest.open as a given user and fills the cart with ClassicScreenTest.addCodes. It
 * then acts through view ids and reads the results back from view texts, activity fields, the
 * latest toast, the local order database and the JSON arrays in the driver's server data. Timed
 * polling is moved forward by idling the main looper for fixed durations, so counts after each
 * step are exact.
 */
package com.sm.smSellPad5.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.Order_Master_Info;
import com.sm.smSellPd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.LoadingDialog;
import app.util.PrefsUtil;

/** The rules the classic screen's jobs rest on: zero-erase modes, pay polling, upload failures, permissions. */
@RunWith(RobolectricTestRunner.class)
public class ClassicRulesTest {
    /**
     * Driver for the current test, created anew in setUp so no state carries between tests.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Must run before open, which writes prefs and starts an activity on the launched app.
        app.launch();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, pass or fail, so each driver is stopped before the
        // next is created.
        app.stop();
    }

    /**
     * Writes the rounding mode, the zero-erase unit and when zero-erase applies, then recalculates
     * the cart and returns {cart total, amount due}; the current activity must be a
     * CustomizeRetailActivity or the cast throws.
     */
    private String[] totalAndDue(String cl, String ml, String when) {
        PrefsUtil.putString("ws_cl_setting", cl);
        PrefsUtil.putString("ml_setting", ml);
        PrefsUtil.putString("ws_ml_setting", when);
        CustomizeRetailActivity screen = (CustomizeRetailActivity) app.current();
        // The prefs are written after the cart was filled, and the texts are read only after this
        // recalculation.
        screen.refreshCart();
        return new String[]{app.text("tx_total_money"), app.text("tx_this_ys_text")};
    }

    @Test
    public void zeroEraseAppliesAtCartOrCheckoutByItsModes() {
        // Code 6902 alone gives a 12.38 cart, the base of every case below.
        ClassicScreenTest.open(app, "1001", "店长");
        ClassicScreenTest.addCodes(app, "6902");
        // With no rounding and no zero-erase the due amount stays 12.38.
        assertEquals("12.38", totalAndDue("不处理", "不抹零", "仅结账执行")[1]);
        // Truncating to the tenth at checkout only leaves the total at 12.38 and cuts the due to
        // 12.30.
        String[] only = totalAndDue("舍零取整", "抹零到角", "仅结账执行");
        assertEquals("12.38", only[0]);
        assertEquals("12.30", only[1]);
        // With the mode that applies at both sale and checkout, the total itself becomes 12.30;
        // rounding to the yuan at sale only makes it 12.00.
        assertEquals("12.30", totalAndDue("舍零取整", "抹零到角", "销售结账执行")[0]);
        assertEquals("12.00", totalAndDue("四舍五入", "抹零到元", "仅销售执行")[0]);
        // Rounding half up to the tenth gives a due of 12.40, more than the 12.38 cart.
        assertEquals("12.40", totalAndDue("四舍五入", "抹零到角", "仅结账执行")[1]);

        // Checking out under that last setting records the rounded-up amount: paid 12.40 and a
        // discount of 12.38 - 12.40 = -0.02.
        app.click("tx_jiezang");
        app.waitMs(500);
        JsonObject order = app.server.data().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("12.40", order.get("ss_price").getAsString());
        assertEquals("-0.02", order.get("yh_price").getAsString());

        // 17.38 as a float lies just below 17.38: truncating to cents keeps 17.38
        ClassicScreenTest.addCodes(app, "6902", "6903");
        // No zero-erase unit is set here, so only the truncating mode at cents acts on the 17.38
        // total.
        String[] cut = totalAndDue("舍零取整", "不抹零", "销售结账执行");
        assertEquals("17.38", cut[0]);
        assertEquals("17.38", cut[1]);
    }

    @Test
    public void aNoCodeLineTotalsItsRoundedPrice() {
        CustomizeRetailActivity screen = ClassicScreenTest.open(app, "1001", "店长");
        PrefsUtil.putString("ws_cl_setting", "四舍五入");
        PrefsUtil.putString("ml_setting", "抹零到角");
        PrefsUtil.putString("ws_ml_setting", "仅销售执行");
        app.click("tx_no_pro_id_sp");
        app.type("tx_sel_dj", "3.14");
        app.type("tx_num", "2");
        app.click("key_que_ding");
        assertEquals("3.10", screen.gwcList.get(0).pro_price);
        assertEquals("6.20", screen.gwcList.get(0).pro_total_price);
        app.click("tx_no_pro_id_sp");
        app.type("tx_sel_dj", "1.15");   // a half to the tenth rounds up
        app.type("tx_num", "1");
        app.click("key_que_ding");
        assertEquals("1.20", screen.gwcList.get(1).pro_price);
    }

    /** Lets the clock run by steps of 3 s, the stand-in answering between them. */
    private void passSeconds(int steps) {
        // Each step advances the looper clock so one delayed query can fire, then waits 250 ms for
        // its reply.
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            app.waitMs(250);
        }
    }

    @Test
    public void payPollingQueriesFiveTimesAtOnceThenEveryThreeSecondsThenTimesOut() {
        // Set before the screen opens, so the scanned payment stays pending and polling continues.
        app.server.data().addProperty("pay_password_over", "0");
        CustomizeRetailActivity screen = ClassicScreenTest.open(app, "1001", "店长");
        ClassicScreenTest.addCodes(app, "6901");
        app.type("ed_query_shop", "284567890123456789");
        app.click("tx_this_sao_ma");
        // After the scan, six queries are counted without moving the clock; the extra 300 ms adds
        // none, so any later query waits for the clock.
        app.waitMs(800);
        assertEquals(6, screen.payQueryCount);
        app.waitMs(300);
        assertEquals(6, screen.payQueryCount);
        // One 3 s step brings exactly one more query.
        passSeconds(1);
        assertEquals(7, screen.payQueryCount);
        // Twenty-three more steps give 7 + 23 = 30, one query per step, at which point the timeout
        // dialog is confirmed.
        passSeconds(23);
        assertEquals(30, screen.payQueryCount);
        // After timeout confirmation the order stays on the server in the paying state.
        app.find("tx_yes").performClick();
        app.waitMs(500);
        JsonObject order = app.server.data().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("支付中", order.get("pay_state").getAsString());

        // from the bills: the pay query still finds it unpaid, then the cashier completes it by hand
        app.click("tx_cha_xun");
        app.waitMs(500);
        RecyclerView bills = (RecyclerView) app.find("rec_retail_list");
        // The query button on the first bill row shows the pay state it finds as a toast.
        bills.getChildAt(0).findViewById(R.id.tx_cha_xun).performClick();
        app.waitMs(500);
        assertEquals("支付中", app.latestToast());
        bills.getChildAt(0).findViewById(R.id.tx_rg_bd_dj).performClick();
        app.waitMs(500);
        assertEquals("补单成功", app.latestToast());
        // order is the same JsonObject held in the server's array, so it reflects the manual
        // completion without being fetched again.
        assertEquals("支付成功", order.get("pay_state").getAsString());
    }

    @Test
    public void payPollingStopsWhenThePaymentSucceeds() {
        app.server.data().addProperty("pay_password_over", "0");
        CustomizeRetailActivity screen = ClassicScreenTest.open(app, "1001", "店长");
        ClassicScreenTest.addCodes(app, "6901");
        app.type("ed_query_shop", "284567890123456789");
        app.click("tx_this_sao_ma");
        app.waitMs(800);
        app.server.data().getAsJsonArray("pay_trades").get(0).getAsJsonObject().addProperty("state", "SUCCESS");
        passSeconds(1);
        assertEquals(7, screen.payQueryCount);
        assertEquals("支付成功", app.server.data().getAsJsonArray("orders").get(0).getAsJsonObject().get("pay_state").getAsString());
        passSeconds(2);
        assertEquals(7, screen.payQueryCount);
    }

    @Test
    public void failedUploadIsKeptWithTheServersMessage() {
        CustomizeRetailActivity screen = ClassicScreenTest.open(app, "1001", "店长");
        PrefsUtil.putBoolean("dw_xs", true);
        ClassicScreenTest.addCodes(app, "6901");
        // Read before checkout, since it is the id the stored order carries.
        String dhId = screen.dhId;
        app.click("tx_jiezang");
        PrefsUtil.putBoolean("dw_xs", false);
        JsonObject settled = new JsonObject();
        settled.addProperty("dh_id", dhId);
        settled.addProperty("dh_state", "已结账");
        // A settled order with the same dh_id already on the server makes the upload of the stored
        // one fail.
        app.server.data().getAsJsonArray("orders").add(settled);

        app.click("ic_sc_sj");
        app.click("tx_sc_all");
        app.waitMs(500);
        Order_Master_Info kept = BaseApp.getInstance().getOrderDaoSession().getOrder_Master_InfoDao().loadAll().get(0);
        assertFalse(kept.isUpLoad);
        assertEquals("单据已存在:" + dhId, kept.upload_faile_memo);
        // LoadingDialog.dialog is static; it must be closed after the failure as well.
        assertFalse(LoadingDialog.dialog.isShowing());
        RecyclerView list = (RecyclerView) app.find("rec_order_list");
        assertEquals("单据已存在:" + dhId, ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tx_sc_memo)).getText().toString());
    }

    @Test
    public void billActionsNeedTheOperatorsPermission() {
        // User 1002 gets a permission list with delete-hung-bill and refund both set to N.
        CustomizeRetailActivity screen = ClassicScreenTest.open(app, "1002", "收银员");
        ClassicScreenTest.addCodes(app, "6901");
        app.click("tx_gua_dan");
        app.waitMs(500);
        app.click("tx_cha_xun");
        app.waitMs(500);
        app.click("rad_gd");
        app.waitMs(500);
        RecyclerView bills = (RecyclerView) app.find("rec_retail_list");
        bills.getChildAt(0).findViewById(R.id.tx_shan_cu).performClick();
        app.waitMs(300);
        assertEquals("无此权限:零售删除挂单", app.latestToast());
        // The denied delete leaves the hung order on the server.
        assertEquals(1, app.server.data().getAsJsonArray("orders").size());
        // taking the order is allowed
        bills.getChildAt(0).findViewById(R.id.tx_qu_dan).performClick();
        app.waitMs(500);
        assertEquals(1, screen.gwcList.size());
    }

    @Test
    public void refundOfACodePaidBillRetriesWhileTheGatewayIsRefunding() {
        ClassicScreenTest.open(app, "1001", "店长");
        ClassicScreenTest.addCodes(app, "6901");
        app.type("ed_query_shop", "284567890123456789");
        app.click("tx_this_sao_ma");
        app.waitMs(600);
        app.click("tx_cha_xun");
        app.waitMs(500);
        RecyclerView bills = (RecyclerView) app.find("rec_retail_list");
        bills.getChildAt(0).findViewById(R.id.tx_tui_kuan).performClick();
        app.waitMs(500);
        JsonObject trade = app.server.data().getAsJsonArray("pay_trades").get(0).getAsJsonObject();
        assertEquals("REFUNDING", trade.get("state").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.waitMs(500);
        assertEquals("REFUND", trade.get("state").getAsString());
        assertEquals("退款成功", app.latestToast());
        assertEquals(0, bills.getAdapter().getItemCount());
    }
}
