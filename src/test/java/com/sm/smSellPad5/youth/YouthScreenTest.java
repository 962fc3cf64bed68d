/*
 * Checks the youth cashier screen reached through an offline login over YouthData's seeded
 * records. Each test seeds the server, opens the screen, and then drives the cart, checkout,
 * member form, product editor, pickers and points dialog. Small helpers poll for a view or a toast
 * for up to 5 s, tap a dialog row by its text, and find a server record by one field. The
 * assertions read screen text, toasts, server records, and the local order and product databases,
 * and checkout also checks the printer jobs. The seeded member 01010001 starts at 500 points.
 */
package com.sm.smSellPad5.youth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.PrinterLinks;
import com.sm.smSellPad5.activity.new_ui.CustomizeRetailYouthActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.Cy_Pro_InfoDao;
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


/**
 * The youth cashier screen as the login opens it (offline login, which the licence gate lets through):
 * cart, checkout, member add form, product edit, pickers, points.
 */
@RunWith(RobolectricTestRunner.class)
public class YouthScreenTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Seeding must come before the screen opens because the screen downloads its base data
        // while opening; the class check stops the test early if the login did not land on the
        // youth screen.
        app = new AppDriver();
        YouthData.seed(app);
        assertEquals(CustomizeRetailYouthActivity.class, YouthData.openYouthScreen(app).getClass());
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * The add runs without a wait, so callers read the total or the toast right after it.
     */
    private void addToCart(String proId) {
        app.type("ed_pro_id", proId);
        app.click("tx_add_pro");
    }

    /** Lets the stand-in answer until the view is on screen (at most 5 s). */
    private void waitFor(String id) {
        // Fifty tries of 100 ms give the 5 s limit, and app.find throws IllegalArgumentException
        // while the view is absent. On time-out the method returns quietly, and the caller's next
        // find or text call reports the failure.
        for (int i = 0; i < 50; i++) {
            try {
                app.find(id);
                return;
            } catch (IllegalArgumentException e) {
                app.waitMs(100);
            }
        }
    }

    /** Lets the stand-in answer until this toast shows (at most 5 s), then checks it. */
    private void waitToast(String expected) {
        // The loop ends as soon as the toast matches; after 5 s the assertion fails and reports
        // the last toast shown.
        for (int i = 0; i < 50 && !expected.equals(app.latestToast()); i++) {
            app.waitMs(100);
        }
        assertEquals(expected, app.latestToast());
    }

    /** Taps the list row that shows this text. */
    private void tapRow(String text) {
        // The search covers only the current dialog's views, and the click goes to the text's
        // parent, taken to be the row. If no view shows the text, v is null and the call throws
        // NullPointerException.
        android.view.View v = findText(app.dialog().getWindow().getDecorView(), text);
        ((android.view.View) v.getParent()).performClick();
        app.settle();
    }

    /**
     * Walks the views depth first in child order and returns the first TextView whose whole text
     * equals the given string, or null if none does.
     */
    private static android.view.View findText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scans the server array in order and returns the first record whose field equals the value,
     * or null if there is none; a record without that field throws on getAsString.
     */
    private JsonObject row(String list, String field, String value) {
        for (JsonElement e : app.server.data().getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void cartAddsByCodeAndCountsTheSameProductUp() {
        // The seeded product sells at 2.50, so two adds give 2 × 2.50 = 5.00; an unknown code
        // leaves the total as it was.
        addToCart("6901234567890");
        addToCart("6901234567890");
        assertEquals("5.00", app.text("tx_total_price"));
        addToCart("000");
        assertEquals("未查询到商品", app.latestToast());
        assertEquals("5.00", app.text("tx_total_price"));
    }

    @Test
    public void cashCheckoutStoresTheOrderPrintsItAndEmptiesTheCart() {
        // The print log is cleared so that jobs().get(0) is this checkout's receipt.
        ReceiptPrinter.clear();
        // the network printer, set after the server settings were saved (saving them clears the settings)
        PrinterLinks.attach(RuntimeEnvironment.getApplication());
        PrefsUtil.putString("lj_dk_setting", "网口");
        // Checkout with an empty cart is refused before the payment screen opens.
        app.click("tx_jz");
        assertEquals("购物车没有商品", app.latestToast());
        addToCart("6901234567890");
        app.click("tx_jz");
        assertEquals("2.50", app.text("tx_ys_price"));
        // a quick double tap stores one order
        View confirm = app.find("tx_que_ren");
        confirm.performClick();
        confirm.performClick();
        app.waitMs(500);
        // the offline-order list's database: offline login, so it waits there for upload
        List<Order_Master_Info> orders = BaseApp.getInstance().getOrderDaoSession().getOrder_Master_InfoDao().loadAll();
        // Two quick taps still give exactly one stored order with one product line, unsent because
        // the login was offline.
        assertEquals(1, orders.size());
        assertEquals("2.50", orders.get(0).ss_price);
        assertEquals("现金", orders.get(0).pay_way);
        assertFalse(orders.get(0).isUpLoad);
        assertEquals(1, BaseApp.getInstance().getOrderDaoSession().getOrder_Pro_InfoDao().loadAll().size());
        // The cart is emptied after the sale, so its total falls back to 0.00.
        assertEquals("0.00", app.text("tx_total_price"));
        String receipt = ReceiptPrinter.jobs().get(0).text;
        // The receipt text is the failure message, and the receipt must contain both the order
        // number and the product name.
        assertTrue(receipt, receipt.contains(orders.get(0).dw_dh_id) && receipt.contains("矿泉水"));
    }

    @Test
    public void memberAddFormPicksCategoryGetsAnIdAndSaves() {
        app.click("tx_add_vip");
        // A blank form is in add mode, and saving without a category is refused.
        assertEquals("新增", app.text("tx_vip_addOrUpData"));
        app.click("tx_vip_addOrUpData");
        assertEquals("请选择分类", app.latestToast());
        app.click("tx_sel_vip_cls");
        app.waitMs(500);
        // The category is chosen by its label exactly as the picker lists it, leading spaces
        // included.
        app.key("    银卡会员");
        assertEquals("010101", app.text("tx_ed_vip_cls_id"));
        app.click("tx_sc_vip_id");
        app.waitMs(500);
        // The generated id is the chosen category 010101 followed by 0001.
        assertEquals("0101010001", app.text("tx_ed_vip_id"));
        app.click("tx_vip_addOrUpData");
        assertEquals("请输入会员姓名", app.latestToast());
        app.type("tx_ed_vip_name", "李四");
        app.type("tx_ed_vip_phone", "13900000002");
        app.click("tx_vip_addOrUpData");
        app.waitMs(500);
        // The saved member is found on the server under the generated id with the chosen category,
        // and the screen then shows it as the current card.
        JsonObject saved = row("members", "vip_id", "0101010001");
        assertNotNull(saved);
        assertEquals("李四", saved.get("vip_name").getAsString());
        assertEquals("010101", saved.get("cls_id").getAsString());
        assertEquals("0101010001", app.text("tx_vip_card_id"));
    }

    @Test
    public void memberFormPicksADownloadedStoreAndUser() {
        app.click("tx_add_vip");
        app.click("tx_ed_ssmd");
        // Neither the store nor the user is in YouthData's seed, so both come from the server
        // records downloaded at login.
        app.tap("示例二店");
        assertEquals("示例二店", app.text("tx_ed_ssmd"));
        app.click("tx_vip_user");
        app.tap("收银员");
        assertEquals("收银员", app.text("tx_vip_user"));
    }

    @Test
    public void typedMemberIdIsLookedUpAndClearedWhenTaken() {
        app.click("tx_add_vip");
        // 01010001 belongs to the seeded member, so the check rejects it and clears the field; 77
        // is free and is kept.
        app.type("tx_ed_vip_id", "01010001");
        app.click("tx_sc_vip_id");
        app.waitMs(500);
        assertEquals("会员编号已存在", app.latestToast());
        assertEquals("", app.text("tx_ed_vip_id"));
        app.type("tx_ed_vip_id", "77");
        app.click("tx_sc_vip_id");
        app.waitMs(500);
        assertEquals("会员编号可以使用", app.latestToast());
        assertEquals("77", app.text("tx_ed_vip_id"));
    }

    @Test
    public void productEditSavesThroughTheServerAndUpdatesTheCart() {
        addToCart("6901234567890");
        // The cart line is chosen by the text it shows (name, quantity x price = total); the
        // editor opens after the server answers, hence the waitFor.
        app.key("矿泉水  1 x 2.50 = 2.50");
        waitFor("ed_pro_name");
        assertEquals("矿泉水", app.text("ed_pro_name"));
        // An empty sale price is refused before the save is sent.
        app.type("ed_sale_price", "");
        app.click("tx_bao_cun");
        assertEquals("商品售价不能为空", app.latestToast());
        app.type("ed_sale_price", "3.00");
        app.type("ed_pro_name", "矿泉水大瓶");
        app.click("rad_jz");
        app.click("tx_bao_cun");
        app.waitMs(500);
        JsonObject p = row("products", "pro_id", "6901234567890");
        assertEquals("3.00", p.get("sale_price").getAsString());
        assertEquals("矿泉水大瓶", p.get("pro_name").getAsString());
        assertEquals("计重", p.get("price_way").getAsString());
        // The stop date follows from the seeded create date and shelf life: 2026-01-01 + 365 days
        // = 2027-01-01, since 2026 is not a leap year.
        assertEquals("2027-01-01", p.get("pro_stop_time").getAsString().substring(0, 10));
        // The cart line takes the new price (1 × 3.00), and the local product table holds it too.
        assertEquals("3.00", app.text("tx_total_price"));
        assertEquals("3.00", BaseApp.getInstance().getDaoSession().getCy_Pro_InfoDao().queryBuilder()
                .where(Cy_Pro_InfoDao.Properties.Pro_id.eq("6901234567890")).unique().getSale_price());
    }

    @Test
    public void productEditCategoryAndDatePickersFillTheirFields() {
        addToCart("6901234567890");
        app.key("矿泉水  1 x 2.50 = 2.50");
        waitFor("ed_pro_name");
        app.click("tx_sel_pro_cls");
        app.key("日用");
        assertEquals("0102", app.text("tx_pro_cls_id"));
        assertEquals("日用", app.text("tx_pro_cls_name"));
        app.click("img_sel_sc_time");
        ((DatePicker) app.find("date_picker")).updateDate(2026, 2, 15);
        app.click("tx_qieding");
        assertEquals("2026-03-15", app.text("tx_pro_sc_time"));
        app.click("tx_bao_cun");
        app.waitMs(500);
        JsonObject p = row("products", "pro_id", "6901234567890");
        assertEquals("0102", p.get("cls_id").getAsString());
        // The server stores the chosen date with the time 00:00:00 added.
        assertEquals("2026-03-15 00:00:00", p.get("pro_create_time").getAsString());
    }

    @Test
    public void pointsAreAddedAndDeductedForTheChosenMember() {
        // The points dialog needs a chosen member, so the first tap only gives a toast.
        app.click("tx_vip_jf_dh");
        assertEquals("请先选择会员", app.latestToast());
        openPoints();
        // Adding with no value entered is refused.
        app.key("增加");
        assertEquals("请输入积分值", app.latestToast());
        // The keys enter 100: 500 + 100 = 600, both on the server and on screen.
        app.key("1");
        app.key("0");
        app.key("0");
        app.key("增加");
        waitToast("操作成功");
        assertEquals("600", row("members", "vip_id", "01010001").get("now_jf").getAsString());
        assertEquals("600", app.text("tx_vip_jf"));
        // Deducting 700 from 600 is refused. Only the toast's start is compared, so the loop waits
        // for it instead of using waitToast, and the server record stays 600.
        app.key("7");
        app.key("0");
        app.key("0");
        app.key("扣减");
        for (int i = 0; i < 50 && !app.latestToast().startsWith("积分不足"); i++) {
            app.waitMs(100);
        }
        assertTrue(app.latestToast().startsWith("积分不足"));
        assertEquals("600", row("members", "vip_id", "01010001").get("now_jf").getAsString());
    }

    /**
     * Searches by the seeded phone number, checks that the member 01010001 became current, and
     * then opens the points dialog.
     */
    private void openPoints() {
        app.type("ed_vip_search", "13900000091");
        app.click("tx_vip_search");
        app.waitMs(500);
        assertEquals("01010001", app.text("tx_vip_card_id"));
        app.click("tx_vip_jf_dh");
        app.waitMs(500);
    }

    @Test
    public void goodsExchangedForPointsArePickedUpOneOrAll() {
        openPoints();
        // The canvas bag costs 200 points: 500 − 200 = 300.
        tapRow("帆布袋");
        waitToast("兑换成功");
        assertEquals("300", row("members", "vip_id", "01010001").get("now_jf").getAsString());
        assertEquals("300", app.text("tx_vip_jf"));
        // A second exchange makes a second order, which stays pending for the pick-up-all step.
        tapRow("帆布袋");
        app.waitMs(500);
        app.click("rad_dqh");
        app.waitMs(500);
        // The later qh_yn check reads this same object, so it sees the pick-up only if the server
        // updates the stored record in place.
        JsonObject first = app.server.data().getAsJsonArray("jf_orders").get(0).getAsJsonObject();
        // The pending order's row is found by its change time, and the detail then shows the
        // order's dh_id.
        tapRow(first.get("chg_time").getAsString());
        assertEquals(first.get("dh_id").getAsString(), app.text("tx_dd_dh_id"));
        app.click("tx_qr_th");
        app.waitMs(500);
        assertEquals("Y", first.get("qh_yn").getAsString());
        assertEquals("N", app.server.data().getAsJsonArray("jf_orders").get(1).getAsJsonObject().get("qh_yn").getAsString());
        // Pick-up-all first asks 是否全部取货? and acts only after tx_que_ren.
        app.click("tx_qh_all");
        assertEquals("是否全部取货?", app.text("ed_tx_tost"));
        app.click("tx_que_ren");
        app.waitMs(500);
        assertEquals("Y", app.server.data().getAsJsonArray("jf_orders").get(1).getAsJsonObject().get("qh_yn").getAsString());
        // After everything is picked up, the screen no longer holds a member dialog.
        assertNull(CustomizeRetailYouthActivity.getMemberDialog((CustomizeRetailYouthActivity) app.current()));
    }
}
