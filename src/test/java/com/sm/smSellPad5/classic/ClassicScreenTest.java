/*
 * Runs the classic cashier screen end to end: cart entry, cash and scan checkout, hung and settled
 * bills, offline upload, reminders, look-and-feel settings and member confirmation. Its two static
 * helpers are shared with ClassicRulesTest: open writes the prefs a login would store and starts
 * CustomizeRetailActivity directly, and addCodes downloads the store's products once and keys
 * codes into the cart. setUp opens the screen as user 1001 before each test, so every test starts
 * on that screen with its field set. Tests act through view ids on the driver and check view
 * texts, activity fields, toasts, receipt printer jobs, the order database and the server's JSON
 * arrays.
 */
package com.sm.smSellPad5.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.CustomizeRetailUIActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.Order_Master_Info;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.PrefsUtil;
import standin.ReceiptPrinter;

/** The classic cashier screen's jobs, opened behind the login as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ClassicScreenTest {
    private AppDriver app;
    /**
     * The activity opened in setUp; tests read its fields directly, so it must still be the screen
     * under test.
     */
    private CustomizeRetailActivity screen;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch();
        // User 1001 gets an empty permission list, unlike 1002.
        screen = open(app, "1001", "店长");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The prefs a login stores, then the screen as the interface switch opens it. */
    static CustomizeRetailActivity open(AppDriver app, String userId, String userName) {
        // Points the screen's requests at the driver's server, whose data the tests read and edit.
        PrefsUtil.putString("user_url", app.server.mchUrl());
        PrefsUtil.putString("mall_id", "1001");
        PrefsUtil.putString("mall_name", "示例便利店");
        PrefsUtil.putString("user_id", userId);
        PrefsUtil.putString("user_name", userName);
        // Only user id "1002" gets the list with two items set to N; any other id gets "[]".
        PrefsUtil.putString("item_money_info", "1002".equals(userId)
                ? "[{\"item_name\":\"零售删除挂单\",\"item_yn\":\"N\"},{\"item_name\":\"零售退货退款\",\"item_yn\":\"N\"}]" : "[]");
        // Started with an explicit Intent, skipping the login screen; the returned activity is
        // cast to the classic screen.
        return (CustomizeRetailActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), CustomizeRetailActivity.class));
    }

    /** Downloads the store's products and puts codes into the cart through the keypad. */
    static void addCodes(AppDriver app, String... codes) {
        // The download runs only while the product list is empty, so a second addCodes call in the
        // same test reuses the downloaded products.
        if (((CustomizeRetailActivity) app.current()).customListAdapter.getData().isEmpty()) {
            app.click("ic_xz_sj");
            app.waitMs(600);
        }
        for (String code : codes) {
            // Each code is typed and confirmed on its own; a code not found shows a toast and adds
            // no line.
            app.type("ed_query_shop", code);
            app.click("key_que_ding");
        }
    }

    @Test
    public void opensWithTheLoginsStoreAndUserAndEveryBoundView() {
        assertEquals("示例便利店", app.text("tx_mallName"));
        assertEquals("店长", app.text("tx_sy_user_name"));
        // The order id shown on opening must begin with 311001.
        assertTrue(screen.txDhId.getText().toString().startsWith("311001"));
        assertNotNull(screen.keyBord);
        assertEquals("查询", app.text("tx_cha_xun"));
        assertEquals("现金", app.text("tx_this_xian_jin"));
        // The exit icon finishes the activity.
        app.click("img_dc");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cartTakesCodesTheNoCodeProductAndEditedPriceAndQuantity() {
        // 6901 twice and the unknown 6999: three products come down, the unknown code toasts, and
        // the repeated code merges into one line of quantity 2, totalling 2 × 3.50 = 7.00.
        addCodes(app, "6901", "6901", "6999");
        assertEquals(3, BaseApp.getInstance().getDaoSession().getCy_Pro_InfoDao().count());
        assertEquals("未找到该商品", app.latestToast());
        assertEquals(1, screen.gwcList.size());
        assertEquals("2", screen.gwcList.get(0).pro_num);
        assertEquals("7.00", app.text("tx_total_money"));

        app.click("tx_no_pro_id_sp");
        // Keys 8, ., 5 build the no-code price 8.50; confirming adds a line with id 8888, making
        // 7.00 + 8.50 = 15.50.
        app.key("8");
        app.key(".");
        app.key("5");
        assertEquals("8.50", app.text("tx_price"));
        app.click("key_que_ding");
        assertEquals("8888", screen.gwcList.get(1).pro_id);
        assertEquals("15.50", app.text("tx_total_money"));

        RecyclerView cart = (RecyclerView) app.find("home_rec_order");
        // Tapping a cart row opens its editor; settle lets it appear before keys are sent.
        cart.getChildAt(0).performClick();
        app.settle();
        // 3 sets the quantity, tx_sel_dj moves entry to the price, then 4 sets 4.00: 3 × 4.00 +
        // 8.50 = 20.50.
        app.key("3");
        app.click("tx_sel_dj");
        app.key("4");
        app.click("key_que_ding");
        assertEquals("3", screen.gwcList.get(0).pro_num);
        assertEquals("4.00", screen.gwcList.get(0).sale_price);
        assertEquals("20.50", app.text("tx_total_money"));
    }

    @Test
    public void cashCheckoutSendsTheOrderGivesChangeAndPrintsTheReceipt() {
        // Network-port printing, the product-name receipt option and the receipt checkbox are set
        // and the printer cleared, so the first job is this sale's receipt.
        PrefsUtil.putString("lj_dk_setting", "网口");
        PrefsUtil.putString("xp_count_setting", "{\"dy_pro_name\":true}");
        ReceiptPrinter.clear();
        screen.txDyXp.setChecked(true);
        addCodes(app, "6901");
        // The amount typed before pressing cash is the tendered sum: 10 - 3.50 leaves 6.50 change.
        app.type("ed_query_shop", "10");
        app.click("tx_this_xian_jin");
        app.waitMs(600);
        JsonObject order = app.server.data().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("3.50", order.get("ss_price").getAsString());
        assertEquals("6.50", app.text("tx_jzxx_zao_lin"));
        assertEquals(View.VISIBLE, app.find("lin_jzxx").getVisibility());
        assertTrue(screen.gwcList.isEmpty());
        assertTrue(ReceiptPrinter.jobs().get(0).text.contains("可乐"));
        // The sale also lowers the first product's stock on the server, read back here as 19.0.
        assertEquals("19.0", app.server.data().getAsJsonArray("products").get(0).getAsJsonObject().get("stock").getAsString());
    }

    @Test
    public void scanCheckoutPaysByTheCustomersCode() {
        addCodes(app, "6902");
        // The code typed before pressing scan is the customer's pay code; the order is recorded as
        // paid with its pay way.
        app.type("ed_query_shop", "134567890123456789");
        app.click("tx_this_sao_ma");
        app.waitMs(600);
        JsonObject order = app.server.data().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("支付成功", order.get("pay_state").getAsString());
        assertEquals("微信", order.get("pay_way").getAsString());
        assertTrue(screen.gwcList.isEmpty());
    }

    @Test
    public void salesBillsHangTakeReprintRefundAndDetail() {
        addCodes(app, "6901");
        // Hanging empties the cart; the hung filter then lists it, and taking it restores the same
        // line.
        app.click("tx_gua_dan");
        app.waitMs(500);
        assertEquals("挂单成功", app.latestToast());
        assertTrue(screen.gwcList.isEmpty());

        app.click("tx_cha_xun");
        app.waitMs(500);
        app.click("rad_gd");
        app.waitMs(500);
        RecyclerView bills = (RecyclerView) app.find("rec_retail_list");
        assertEquals(1, bills.getAdapter().getItemCount());
        bills.getChildAt(0).findViewById(com.sm.smSellPd.R.id.tx_qu_dan).performClick();
        app.waitMs(500);
        assertEquals(1, screen.gwcList.size());
        assertEquals("可乐", screen.gwcList.get(0).pro_name);

        app.click("tx_jiezang");
        app.waitMs(500);
        // Printing is set and the printer cleared only after checkout, so the single job counted
        // is the reprint from the bills list.
        PrefsUtil.putString("lj_dk_setting", "网口");
        ReceiptPrinter.clear();
        app.click("tx_cha_xun");
        app.waitMs(500);
        bills = (RecyclerView) app.find("rec_retail_list");
        assertEquals(1, bills.getAdapter().getItemCount());
        // Tapping a settled bill shows its product lines in the detail list.
        bills.getChildAt(0).performClick();
        app.waitMs(500);
        assertEquals(1, ((RecyclerView) app.find("rec_retail_pro")).getAdapter().getItemCount());
        bills.getChildAt(0).findViewById(com.sm.smSellPd.R.id.tx_da_ying).performClick();
        app.waitMs(500);
        assertEquals(1, ReceiptPrinter.jobs().size());
        bills.getChildAt(0).findViewById(com.sm.smSellPd.R.id.tx_tui_kuan).performClick();
        app.waitMs(500);
        assertEquals("退款成功", app.latestToast());
        assertEquals("已退款", app.server.data().getAsJsonArray("orders").get(0).getAsJsonObject().get("dh_state").getAsString());
    }

    @Test
    public void offlineOrdersAreStoredThenUploadedOneByOneOrAll() {
        // With dw_xs true, checkouts are stored in the local database and nothing reaches the
        // server.
        PrefsUtil.putBoolean("dw_xs", true);
        addCodes(app, "6901");
        app.click("tx_jiezang");
        addCodes(app, "6903");
        app.click("tx_jiezang");
        List<Order_Master_Info> stored = BaseApp.getInstance().getOrderDaoSession().getOrder_Master_InfoDao().loadAll();
        assertEquals(2, stored.size());
        assertFalse(stored.get(0).isUpLoad);
        assertEquals(0, app.server.data().getAsJsonArray("orders").size());

        // Turned off again before uploading, so the uploads can reach the server.
        PrefsUtil.putBoolean("dw_xs", false);
        app.click("ic_sc_sj");
        RecyclerView list = (RecyclerView) app.find("rec_order_list");
        assertEquals(2, list.getAdapter().getItemCount());
        // One row uploaded singly, then the rest at once; the list shows only records not yet
        // uploaded, while the database keeps them marked uploaded.
        list.getChildAt(0).findViewById(com.sm.smSellPd.R.id.tx_sang_chuan).performClick();
        app.waitMs(500);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("上传成功", app.latestToast());
        app.click("tx_sc_all");
        app.waitMs(500);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(2, app.server.data().getAsJsonArray("orders").size());
        assertTrue(BaseApp.getInstance().getOrderDaoSession().getOrder_Master_InfoDao().loadAll().get(1).isUpLoad);
    }

    @Test
    public void remindersShowStockAlertsShelfLifeAndBirthdays() {
        // A member born exactly thirty years ago today and fifty products with stock -1 feed the
        // birthday and stock-alert lists.
        JsonObject member = new JsonObject();
        member.addProperty("vip_id", "V01");
        member.addProperty("vip_name", "张三");
        member.addProperty("vip_bir", java.time.LocalDate.now().minusYears(30).toString());
        app.server.data().getAsJsonArray("members").add(member);
        for (int i = 0; i < 50; i++) {
            JsonObject product = new JsonObject();
            product.addProperty("pro_id", "70" + i);
            product.addProperty("stock", "-1");
            app.server.data().getAsJsonArray("products").add(product);
        }
        app.click("ic_xiao_xi");
        app.waitMs(500);
        RecyclerView list = (RecyclerView) app.find("rec_mr_tx_list");
        // The first page shows 50 rows; loading more adds one, refreshing resets to 50, and
        // loading more still works after a refresh.
        assertEquals(50, list.getAdapter().getItemCount());
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("refresh_layout");
        refresh.autoLoadMore();
        app.waitMs(500);
        assertEquals(51, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        app.waitMs(500);
        assertEquals(50, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        app.waitMs(500);
        assertEquals(51, list.getAdapter().getItemCount());
        app.click("tx_dy_xx");
        app.waitMs(500);
        // The other filters narrow the list: two rows, then one shelf-life row, then the one
        // birthday row with the member's name.
        assertEquals(2, list.getAdapter().getItemCount());
        app.click("radbut_bzq_tx");
        app.waitMs(500);
        assertEquals(1, list.getAdapter().getItemCount());
        app.click("radbut_sr_tx");
        app.waitMs(500);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("张三", ((android.widget.TextView) list.getChildAt(0).findViewById(com.sm.smSellPd.R.id.tx_mr_name)).getText().toString());
    }

    @Test
    public void lookAndFeelSavesThemeColumnsButtonsAndSwitchesTheInterface() {
        app.click("ic_theme_pf");
        // Green is theme index 2; it is saved to prefs only when the save button is pressed.
        app.click("rad_sel_green");
        assertEquals(2, theme.DarkModeHelper.getThemeIndex());
        app.click("tx_sy_bcsz");
        assertEquals(2, PrefsUtil.getInt("theme_color_index", 1));
        // The column count changes the grid's span at once and is stored under px_ls_num.
        app.type("tx_px_ls", "4");
        assertEquals(4, screen.layoutManager.getSpanCount());
        assertEquals(4, PrefsUtil.getInt("px_ls_num", 3));
        // Giving the third button the clear action relabels the hang button; the hide option hides
        // the centre button row.
        app.type("tx_anl_sz", "第3个按钮");
        app.type("tx_an_niu_lx", "清空");
        assertEquals("清空", app.text("tx_gua_dan"));
        app.click("tx_yc_cz_kj_aj");
        assertEquals(View.GONE, screen.linCustomCenner.getVisibility());

        // Choosing the big-cart interface and confirming stores its name and replaces the current
        // activity.
        app.click("tx_dgwc_jm");
        app.click("tx_que_ren");
        assertEquals("大购物车界面", PrefsUtil.getString("interface_type_string", ""));
        assertEquals(CustomizeRetailUIActivity.class, app.current().getClass());
    }

    @Test
    public void youthInterfaceIsChosenFromTheLookAndFeelDialog() {
        app.click("ic_theme_pf");
        app.click("tx_qc_jm");
        app.click("tx_que_ren");
        assertEquals("青春界面", PrefsUtil.getString("interface_type_string", ""));
        assertEquals(com.sm.smSellPad5.activity.new_ui.CustomizeRetailYouthActivity.class, app.current().getClass());
    }

    @Test
    public void memberChosenOnTheMemberScreenIsConfirmedWithItsPassword() {
        // The first member's password is set to 1234; the member found by card number must be
        // confirmed with it, a wrong one toasts, and the right one closes the dialog and shows
        // name and balance.
        app.server.data().getAsJsonArray("members").get(0).getAsJsonObject().addProperty("psw", "1234");
        app.click("lin_sel_vip");
        assertEquals("com.sm.smSellPad5.activity.SelVipActivity", app.current().getClass().getName());
        app.type("tx_ed_price", "00010001");
        app.click("key_que_ding");
        app.waitMs(500);
        app.click("tx_vip_que_ren");
        assertEquals("张三", app.text("tx_vip_name_kq"));
        app.type("ed_kq_pasword", "0000");
        app.click("que_ren");
        assertEquals("密码错误", app.latestToast());
        app.type("ed_kq_pasword", "1234");
        app.click("que_ren");
        assertNull(screen.vipConfirmDialog);
        assertEquals("张三", app.text("tx_vip_name"));
        assertEquals("100.00", app.text("tx_vip_money"));
    }
}
