/*
 * Drives the big-cart cashier screen, CustomizeRetailUIActivity, as a password login leaves it.
 * setUp stores the login prefs, sets BaseApp.isDowload so the screen downloads the base data from
 * app.server, and starts the screen. The tests scan codes into ed_query_shop and tap the checkout,
 * payment, refund, upload and settings views by id. They check the totals on screen, the local
 * order database, the server's JSON data (orders, pay_trades, members, jf_orders) and the receipts
 * ReceiptPrinter captures. Scan payments are steered by editing the latest pay_trades entry and
 * advancing the main looper by virtual time, because the screen polls on a timer. The downloaded
 * prices used below: 6901 costs 3.50 and 6902 costs 12.38; 0000 is unknown.
 */
package com.sm.smSellPad5.bigcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.CustomizeRetailUIActivity;
import com.sm.smSellPad5.activity.new_ui.SelVipNewActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.Order_Master_Info;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.util.PrefsUtil;
import standin.ReceiptPrinter;

/** The big-cart cashier screen: opened as the login opens it, behind the login. */
@RunWith(RobolectricTestRunner.class)
public class BigCartTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // what a password login stores, then the screen the login opens for "大购物车界面"
        PrefsUtil.putString("user_url", app.server.mchUrl());
        PrefsUtil.putString("user_phone", "13800138000");
        PrefsUtil.putString("mall_id", "1001");
        PrefsUtil.putString("mall_name", "示例便利店");
        PrefsUtil.putString("user_id", "1001");
        // The screen starts online; offlineOrdersUpload turns dw_xs on.
        PrefsUtil.putBoolean("dw_xs", false);
        PrefsUtil.putString("interface_type_string", "大购物车界面");
        // the server settings were just saved: the screen downloads the base data
        BaseApp.isDowload = true;
        app.start(new Intent(RuntimeEnvironment.getApplication(), CustomizeRetailUIActivity.class));
        // Waits for the download so that scans find products.
        app.waitMs(800);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void scan(String code) {
        app.type("ed_query_shop", code);
        // The field's enter action runs the lookup; typing alone adds nothing.
        app.enter("ed_query_shop");
    }

    private void clickRow(String recycler, int position) {
        RecyclerView rec = (RecyclerView) app.find(recycler);
        // A measure and layout at a fixed 800x1000 makes the RecyclerView create holders for its
        // rows; without a layout pass findViewHolderForAdapterPosition returns null.
        rec.measure(0, 0);
        rec.layout(0, 0, 800, 1000);
        rec.findViewHolderForAdapterPosition(position).itemView.performClick();
        // settle runs whatever the click posted before the test reads the views.
        app.settle();
    }

    private void clickRowChild(String recycler, int position, String child) {
        RecyclerView rec = (RecyclerView) app.find(recycler);
        rec.measure(0, 0);
        rec.layout(0, 0, 800, 1000);
        // The child id is looked up by name in the app's package, so any view id of the row layout
        // can be passed as text.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(child, "id", RuntimeEnvironment.getApplication().getPackageName());
        rec.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        app.settle();
    }

    private CustomizeRetailUIActivity ui() {
        return (CustomizeRetailUIActivity) app.current();
    }

    private JsonObject payment() {
        JsonArray trades = app.server.data().getAsJsonArray("pay_trades");
        // The latest trade is the one the current scan payment created; tests change its state
        // with addProperty to steer what the next poll sees.
        return trades.get(trades.size() - 1).getAsJsonObject();
    }

    private List<Order_Master_Info> localOrders() {
        // Loads every locally stored order master in the DAO's default order.
        return BaseApp.getInstance().getOrderDaoSession().getOrder_Master_InfoDao().loadAll();
    }

    /** A scanned product (from the download) goes into the cart; cash checkout stores the order locally, prints and uploads it. */
    @Test
    public void cartAndCashCheckout() {
        ReceiptPrinter.clear();
        // With these printer prefs the sale's receipt is expected in ReceiptPrinter, carrying the
        // order number and product name checked at the end.
        PrefsUtil.putString("lj_dk_setting", "网口");
        PrefsUtil.putString("xp_count_setting", "{\"dd_dh\":true,\"dy_pro_name\":true}");
        scan("6901");
        scan("6901");
        // Two scans of 6901 make one line of quantity 2: 2 × 3.50 = 7.00.
        assertEquals("7.00", app.text("tx_total_money"));
        assertEquals("2", app.text("tx_pro_total_num"));
        // An unknown code shows a toast and leaves the cart unchanged.
        scan("0000");
        assertEquals("未找到该商品", app.latestToast());
        app.click("tx_this_xian_jin");
        app.waitMs(500);
        // Cash checkout empties the cart.
        assertEquals("0.00", app.text("tx_total_money"));
        Order_Master_Info order = localOrders().get(0);
        assertEquals("7.00", order.ss_price);
        assertTrue(order.isUpLoad);
        // The local order's dw_dh_id must be the dh_id the server received, and isUpLoad records
        // the upload.
        assertEquals(order.dw_dh_id, app.server.data().getAsJsonArray("orders").get(0).getAsJsonObject().get("dh_id").getAsString());
        String receipt = ReceiptPrinter.jobs().get(0).text;
        assertTrue(receipt, receipt.contains("单号:" + order.dw_dh_id) && receipt.contains("可乐"));
    }

    /** Scan payment waits for the customer, polls the gateway and completes the sale once paid. */
    @Test
    public void scanPaymentCompletesWhenPaid() {
        scan("6901");
        app.click("tx_this_sao_ma");
        app.type("ed_pay_code", "12345");
        app.click("tx_que_ren");
        app.waitMs(500);
        // A 5-digit code is rejected on the dialog without a sale; the 18-digit code that follows
        // completes the sale with the default server data.
        assertEquals("付款码无效", app.text("tx_pay_tip"));
        app.type("ed_pay_code", "134567890123456780");
        app.click("tx_que_ren");
        app.waitMs(500);
        assertEquals(1, localOrders().size());

        // With pay_password_over "0" in the server data, the next trade stays PAYING, so the
        // screen has to poll.
        app.server.data().addProperty("pay_password_over", "0");
        scan("6901");
        app.click("tx_this_sao_ma");
        app.type("ed_pay_code", "134567890123456789");
        app.click("tx_que_ren");
        app.waitMs(800);
        assertEquals("PAYING", payment().get("state").getAsString());
        // Marks the trade paid; advancing 3 s lets the next poll see SUCCESS and finish the sale.
        payment().addProperty("state", "SUCCESS");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        app.waitMs(500);
        assertFalse(ui().getPayDialog().isShowing());
        assertEquals(2, localOrders().size());
        // The second pay record, at index 1, belongs to this sale and carries the gateway's
        // pay_ord_id.
        assertEquals(payment().get("pay_ord_id").getAsString(),
                BaseApp.getInstance().getOrderDaoSession().getOrder_Pay_InfoDao().loadAll().get(1).pay_ord_id);
    }

    /** The poll rule: up to 5 polls at once, then one every 3 s, and at 30 the wait ends with a retry button. */
    @Test
    public void pollThresholds() {
        app.server.data().addProperty("pay_password_over", "0");
        scan("6901");
        app.click("tx_this_sao_ma");
        app.type("ed_pay_code", "134567890123456789");
        app.click("tx_que_ren");
        app.waitMs(1500);
        // After 1.5 s with no timer step, 6 queries have run; each 3 s step then adds one, so 6
        // becomes 7.
        assertEquals(6, ui().getPayQueryCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        app.waitMs(500);
        assertEquals(7, ui().getPayQueryCount());
        // Steps 3 s at a time until the count reaches 30, capped at 40 steps so a screen that
        // never stops cannot hang the test.
        for (int i = 0; i < 40 && ui().getPayQueryCount() < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            app.waitMs(150);
        }
        // A further 10 s must add nothing: polling stops at 30, and the dialog shows the timeout
        // with a retry button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        app.waitMs(300);
        assertEquals(30, ui().getPayQueryCount());
        CustomizeRetailUIActivity.PayDialog dialog = ((CustomizeRetailUIActivity) app.current()).getPayDialog();
        assertEquals("支付超时", dialog.tipText.getText().toString());
        assertEquals(View.VISIBLE, dialog.retryBtn.getVisibility());
        dialog.retryBtn.performClick();
        app.waitMs(500);
        // Retry starts a new round, so the count starts over and, after 500 ms, is between 1 and
        // 6.
        assertTrue(ui().getPayQueryCount() >= 1 && ui().getPayQueryCount() <= 6);
    }

    /** A failed query (network lost) is retried after 3 s while the pay dialog is open. */
    @Test
    public void pollRetriesOnError() {
        app.server.data().addProperty("pay_password_over", "0");
        scan("6901");
        app.click("tx_this_sao_ma");
        app.type("ed_pay_code", "134567890123456789");
        app.click("tx_que_ren");
        app.waitMs(800);
        // Port 1 on localhost refuses connections, so the next timed query fails.
        PrefsUtil.putString("user_url", "http://127.0.0.1:1/api/");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        app.waitMs(500);
        CustomizeRetailUIActivity ui = (CustomizeRetailUIActivity) app.current();
        assertTrue(ui.getPayDialog().tipText.getText().toString().startsWith("支付查询失败"));
        assertEquals(View.VISIBLE, ui.getPayDialog().retryBtn.getVisibility());
        // Restores the server URL and marks the trade paid; the poll 3 s later completes the sale,
        // so polling kept going after the failure.
        PrefsUtil.putString("user_url", app.server.mchUrl());
        payment().addProperty("state", "SUCCESS");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        app.waitMs(500);
        assertEquals(1, localOrders().size());
    }

    /**
     * Makes one scan payment that goes through polling to success and returns its pay_ord_id for
     * the refund test.
     */
    private String paidPayment() {
        app.server.data().addProperty("pay_password_over", "0");
        scan("6901");
        app.click("tx_this_sao_ma");
        app.type("ed_pay_code", "134567890123456789");
        app.click("tx_que_ren");
        app.waitMs(500);
        payment().addProperty("state", "SUCCESS");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        app.waitMs(500);
        return payment().get("pay_ord_id").getAsString();
    }

    /** Refund: the gateway answers REFUNDING first; the screen asks again after 1 s until it is done. */
    @Test
    public void refundRetriesWhileRefunding() {
        String payOrdId = paidPayment();
        app.click("tx_tui_huo");
        app.type("ed_pay_ord_id", payOrdId);
        app.click("tx_que_ren");
        app.waitMs(500);
        // The gateway first answers a refund with REFUNDING; one more second of virtual time makes
        // the screen ask again and see REFUND.
        assertEquals("REFUNDING", payment().get("state").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.waitMs(500);
        assertEquals("REFUND", payment().get("state").getAsString());
        // Exactly one repeat was needed.
        assertEquals(1, CustomizeRetailUIActivity.getRetryCount((CustomizeRetailUIActivity) app.current()));
        assertEquals("扫码支付退款成功:R" + payOrdId, app.latestToast());
        // a second refund of the same payment is refused: the message replaces the footer
        app.click("tx_tui_huo");
        app.type("ed_pay_ord_id", payOrdId);
        app.click("tx_que_ren");
        app.waitMs(500);
        // The refusal text replaces the total in tx_total_money, so that field can hold a message
        // as well as an amount.
        assertEquals("该单已退款", app.text("tx_total_money"));
        assertEquals(View.GONE, app.find("lin_footer").getVisibility());
    }

    /** Offline sales stay local; upload is refused in offline mode, then uploads one by one, failures kept. */
    @Test
    public void offlineOrdersUpload() {
        // With dw_xs on, sales are stored locally only, so the server's orders stay empty.
        PrefsUtil.putBoolean("dw_xs", true);
        scan("6901");
        app.click("tx_this_xian_jin");
        scan("6901");
        scan("6901");
        app.click("tx_this_xian_jin");
        app.waitMs(300);
        assertEquals(0, app.server.data().getAsJsonArray("orders").size());
        app.click("ic_sc_sj");
        assertEquals("共:2条", app.text("tx_num"));
        // The second row is the sale of two 6901 scans: one detail line of quantity 2.
        clickRow("rec_order_list", 1);
        assertEquals(1, ((RecyclerView) app.find("rec_pro_list")).getAdapter().getItemCount());
        assertEquals("2", ((TextView) ((RecyclerView) app.find("rec_pro_list")).findViewHolderForAdapterPosition(0).itemView.findViewById(
                RuntimeEnvironment.getApplication().getResources().getIdentifier("tx_pro_num", "id", RuntimeEnvironment.getApplication().getPackageName()))).getText().toString());
        // Uploading a row in offline mode is refused with a toast, and uploading all sends nothing
        // either.
        clickRowChild("rec_order_list", 0, "tx_sang_chuan");
        assertEquals("断网模式无法上传!", app.latestToast());
        app.click("tx_qb_sc");
        app.waitMs(300);
        assertEquals(0, app.server.data().getAsJsonArray("orders").size());

        // back online; the server already has the first order, so that one fails and keeps the reason
        PrefsUtil.putBoolean("dw_xs", false);
        String first = localOrders().get(0).dw_dh_id;
        JsonObject known = new JsonObject();
        known.addProperty("dh_id", first);
        // Putting the first order's dh_id into the server's orders makes the server refuse that
        // order as already existing.
        app.server.data().getAsJsonArray("orders").add(known);
        app.click("tx_qb_sc");
        app.waitMs(800);
        assertEquals(2, app.server.data().getAsJsonArray("orders").size());
        Order_Master_Info failed = localOrders().get(0);
        assertFalse(failed.isUpLoad);
        // The refused order stays local with isUpLoad false and the server's reason in
        // upload_faile_memo, while the other order is uploaded.
        assertEquals("单据已存在:" + first, failed.upload_faile_memo);
        assertTrue(localOrders().get(1).isUpLoad);
        // The status filters are expected to list one failed order and none waiting; after
        // tx_Rg_bd on the first row of the full list, the list shows 0 and one local order
        // remains.
        app.click("tx_zt_sb");
        assertEquals("共:1条", app.text("tx_num"));
        app.click("tx_zt_dsc");
        assertEquals("共0条", app.text("tx_num"));
        app.click("tx_zt_all");
        clickRowChild("rec_order_list", 0, "tx_Rg_bd");
        assertEquals("共0条", app.text("tx_num"));
        assertEquals(1, localOrders().size());
    }

    /** Look & feel saves theme, font, centre buttons and labels; the product-select switch is refused while AI is on. */
    @Test
    public void lookAndFeel() {
        app.click("ic_theme_pf");
        app.click("rad_sel_green");
        // The green choice is stored as theme index 2.
        assertEquals(2, PrefsUtil.getInt("theme_color_index", 0));
        app.click("tx_dh_zt");
        assertEquals("大号字体", PrefsUtil.getString("text_size", ""));
        // Hiding the centre buttons also changes the label of tx_this_xian_jin.
        app.click("tx_yc_cz_kj_aj");
        assertEquals(View.GONE, app.current().findViewById(com.sm.smSellPd.R.id.lin_custom_cenner).getVisibility());
        assertEquals("清空", ((TextView) app.current().findViewById(com.sm.smSellPd.R.id.tx_this_xian_jin)).getText().toString());
        // The button-number field selects which button tx_an_niu_lx relabels: the third button's
        // type is stored in button_an_lx3 and its label appears on tx_gua_dan.
        app.type("tx_anl_sz", "第3个按钮");
        app.type("tx_an_niu_lx", "退货");
        assertEquals("退货", PrefsUtil.getString("button_an_lx3", ""));
        assertEquals("退货", ((TextView) app.current().findViewById(com.sm.smSellPd.R.id.tx_gua_dan)).getText().toString());
        app.type("tx_px_ls", "4");
        assertEquals(3, CustomizeRetailUIActivity.getGridLayoutManager((CustomizeRetailUIActivity) app.current()).getSpanCount());

        // While AI is on, the product-select switch is refused and sp_xz_yc stays true; with AI
        // off the same tap stores false and hides shopAllLin.
        PrefsUtil.putBoolean("ai_sb_kq_setting", true);
        app.click("tx_yc_sp_xz");
        assertEquals("已开启AI识别, 不能关闭商品选择", app.latestToast());
        assertTrue(PrefsUtil.getBoolean("sp_xz_yc", true));
        PrefsUtil.putBoolean("ai_sb_kq_setting", false);
        app.click("tx_yc_sp_xz");
        assertFalse(PrefsUtil.getBoolean("sp_xz_yc", true));
        assertEquals(View.GONE, app.current().findViewById(com.sm.smSellPd.R.id.shopAllLin).getVisibility());
    }

    /** The interface switch asks first; confirming opens the classic screen and closes this one. */
    @Test
    public void interfaceSwitch() {
        app.click("ic_theme_pf");
        app.click("tx_theme_zt");
        // Cancelling keeps the big-cart radio checked and changes nothing.
        app.click("tx_vip_jc_quxiao");
        assertTrue(((android.widget.RadioButton) app.find("tx_dgwc_jm")).isChecked());
        app.click("tx_theme_zt");
        app.click("tx_que_ren");
        // Confirming stores the classic type and replaces this screen with
        // CustomizeRetailActivity.
        assertEquals("经典界面", PrefsUtil.getString("interface_type_string", ""));
        assertEquals(CustomizeRetailActivity.class, app.current().getClass());
    }

    /** Tag editor: tags added (duplicates dropped), removed, and joined into the remark. */
    @Test
    public void tagEditor() {
        app.click("tx_gd_bz_xx");
        // 少冰 is given twice; the duplicate is dropped, which leaves 3 tags.
        for (String tag : new String[]{"少冰", "加糖", "少冰", "打包"}) {
            app.type("ed_tag", tag);
            app.click("tx_add_tag");
        }
        assertEquals(3, ((RecyclerView) app.find("rec_tag")).getAdapter().getItemCount());
        // Removing the tag at position 1, 加糖, leaves the other two joined by a comma.
        clickRowChild("rec_tag", 1, "img_delete");
        app.click("tx_que_ren");
        assertEquals("少冰,打包", app.text("tx_gd_bz_xx"));
    }

    /** Item actions: with the centre buttons hidden, "more" lists them and runs the one picked. */
    @Test
    public void itemActions() {
        scan("6901");
        app.click("ic_theme_pf");
        // Hides the centre buttons, closes the settings with img_finish and opens "more"; the
        // action at position 4 is expected to empty the cart and leave no dialog open.
        app.click("tx_yc_cz_kj_aj");
        app.click("img_finish");
        app.click("tx_geng_duo_right");
        clickRowChild("rec_action", 4, "tx_name");
        assertEquals("0.00", app.text("tx_total_money"));
        assertNull(app.dialog());
    }

    /** On the member screen the cashier opens: picks member 00010001 (or, with pick false, 不选择会员). */
    private void memberScreen(boolean pick) {
        app.click("lin_sel_vip");
        assertEquals(SelVipNewActivity.class, app.current().getClass());
        if (pick) {
            // The card number goes into tx_ed_price and 读卡 looks it up; the wait covers the server
            // request.
            app.type("tx_ed_price", "00010001");
            app.key("读卡");
            app.waitMs(500);
            app.click("tx_vip_que_ren");
        } else {
            app.click("tx_no_sel");
        }
    }

    /** 不选择会员 on the member screen clears the member the cashier had. */
    @Test
    public void noMemberClearsTheMember() {
        memberScreen(true);
        assertEquals("00010001", app.text("tx_vip_card_id"));
        memberScreen(false);
        // Both member fields must be empty again.
        assertEquals("", app.text("tx_vip_card_id"));
        assertEquals("", app.text("tx_vip_name"));
    }

    /** 挂单 puts the cart aside (a sale can be made meanwhile); on an empty cart it takes the hung cart back. */
    @Test
    public void hangAndTakeBack() {
        scan("6901");
        // Hanging the cart puts it aside and empties it.
        app.click("tx_gua_dan");
        assertEquals("挂单成功", app.latestToast());
        assertEquals("0.00", app.text("tx_total_money"));
        scan("6902");
        app.click("tx_this_xian_jin");
        // The cart is empty after the cash sale of 6902, so the same button brings back the hung
        // 6901 cart at 3.50.
        app.click("tx_gua_dan");
        assertEquals("3.50", app.text("tx_total_money"));
    }

    /** 数量: the number typed in the search field becomes the last line's quantity. */
    @Test
    public void quantityOfTheLastLine() {
        scan("6902");
        scan("6901");
        app.type("ed_query_shop", "3");
        // The 3 replaces the quantity of the last line, 6901: 1 + 3 = 4 items, and 12.38 + 3 ×
        // 3.50 = 22.88.
        app.click("tx_shu_liang_num");
        assertEquals("4", app.text("tx_pro_total_num"));
        assertEquals("22.88", app.text("tx_total_money"));
    }

    /** 赠送: the last line is given away. */
    @Test
    public void giftTheLastLine() {
        scan("6902");
        scan("6901");
        // The last line, 6901, becomes free, which leaves only 6902 at 12.38.
        app.click("tx_zeng_song");
        assertEquals("12.38", app.text("tx_total_money"));
    }

    /** 重打: the last sale's receipt is printed again; 钱箱 opens the drawer. */
    @Test
    public void reprintTheLastReceipt() {
        ReceiptPrinter.clear();
        PrefsUtil.putString("lj_dk_setting", "网口");
        app.click("tx_chong_da");
        // Before any sale there is nothing to reprint.
        assertEquals("没有可打印的单据", app.latestToast());
        scan("6901");
        app.click("tx_this_xian_jin");
        app.waitMs(300);
        app.click("tx_chong_da");
        app.waitMs(300);
        assertEquals(2, ReceiptPrinter.jobs().size());
        // The reprint must match the first receipt exactly.
        assertEquals(ReceiptPrinter.jobs().get(0).text, ReceiptPrinter.jobs().get(1).text);
        // 钱箱: the drawer kick goes through the same printer
        app.click("tx_qian_xiang");
        app.waitMs(300);
        // The drawer kick is the third job and carries the drawer flag.
        assertTrue(ReceiptPrinter.jobs().get(2).drawer);
    }

    /** Points dialog: member picked on the member screen; add / deduct, exchange goods, pending pick-ups, pick up one and all. */
    @Test
    public void memberPoints() {
        app.click("lin_jf");
        // Points need a member first.
        assertEquals("请先选择会员", app.latestToast());
        memberScreen(true);
        assertEquals("00010001", app.text("tx_vip_card_id"));
        JsonObject member = app.server.data().getAsJsonArray("members").get(0).getAsJsonObject();

        app.click("lin_jf");
        app.waitMs(300);
        app.key("2");
        app.key("0");
        app.key("增加");
        app.waitMs(300);
        // Keys 2, 0 and 增加 add 20 points, from 500 to 520, both in the server record and on
        // screen.
        assertEquals("520", member.get("now_jf").getAsString());
        assertEquals("520", app.text("tx_now_jf"));
        app.type("ed_jf", "5000");
        app.key("扣减");
        app.waitMs(300);
        // A deduction larger than the balance is refused, and the balance stays 520.
        assertEquals("积分不足, 当前积分 520", app.latestToast());
        clickRow("rec_jf_sp", 0);
        app.waitMs(300);
        // Two taps on the first exchange item bring the balance from 520 down to 320.
        clickRow("rec_jf_sp", 0);
        app.waitMs(300);
        assertEquals("320", member.get("now_jf").getAsString());
        app.click("rad_dqh");
        app.waitMs(300);
        // Two pick-ups are pending; picking up one leaves one, and picking up all leaves none,
        // with every jf_orders entry marked qh_yn "Y".
        assertEquals(2, ((RecyclerView) app.find("rec_dqh")).getAdapter().getItemCount());
        clickRow("rec_dqh", 0);
        app.click("tx_qr_th");
        app.waitMs(400);
        assertEquals(1, ((RecyclerView) app.find("rec_dqh")).getAdapter().getItemCount());
        app.click("tx_qb_qh");
        app.click("tx_que_ren");
        app.waitMs(400);
        assertEquals(0, ((RecyclerView) app.find("rec_dqh")).getAdapter().getItemCount());
        for (JsonElement e : app.server.data().getAsJsonArray("jf_orders")) {
            assertEquals("Y", e.getAsJsonObject().get("qh_yn").getAsString());
        }
    }
}
