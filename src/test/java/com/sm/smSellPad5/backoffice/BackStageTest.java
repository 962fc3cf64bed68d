/*
 * Exercises the back office's supplier maintenance against app.server. setUp stores the user and
 * store prefs a login leaves behind, and open starts BackStageActivity with a selHt extra that
 * picks the first page. The tests then drive the supplier list, the add/edit dialog, deletion and
 * supplier classes through view ids and visible texts. Each outcome is checked twice: on screen
 * (dialog open or closed, toasts, field texts) and in the server's JSON data, read through
 * supplier and hasClass. The tests depend on the server's starting data: one supplier 00010001
 * named 示例食品厂, class 0001 with a child class, and class 0002 with none.
 */
package com.sm.smSellPad5.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.BackStageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsUtil;

/** The back office as login opens it (BackStageActivity with selHt), with what a login of store 1001 stores. */
@RunWith(RobolectricTestRunner.class)
public class BackStageTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Points the activity's requests at app.server.
        PrefsUtil.putString("user_url", app.server.mchUrl());
        PrefsUtil.putString("mall_id", "1001");
        PrefsUtil.putString("mall_name", "示例便利店");
        PrefsUtil.putString("user_id", "1001");
        PrefsUtil.putString("user_name", "店长");
        PrefsUtil.putString("user_psw", "123456");
        PrefsUtil.putString("area_id", "01");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void open(int selHt) {
        // selHt 0 opens the statistics page and 1 opens the supplier page, as
        // selHtOpensTheStatisticsOrTheSupplierPage checks.
        app.start(new Intent(RuntimeEnvironment.getApplication(), BackStageActivity.class).putExtra("selHt", selHt));
        // Lets the first list request return before the views are read.
        app.waitMs(400);
    }

    /**
     * Linear search of the server's suppliers by gys_id; it returns null when none matches, which
     * deleteSupplier relies on.
     */
    private JsonObject supplier(String gysId) {
        for (JsonElement e : app.server.data().getAsJsonArray("suppliers")) {
            if (e.getAsJsonObject().get("gys_id").getAsString().equals(gysId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * True while any supplier class with this cls_id remains in the server data.
     */
    private boolean hasClass(String clsId) {
        for (JsonElement e : app.server.data().getAsJsonArray("supplier_classes")) {
            if (e.getAsJsonObject().get("cls_id").getAsString().equals(clsId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void selHtOpensTheStatisticsOrTheSupplierPage() {
        open(0);
        assertEquals(View.VISIBLE, app.find("tx_ht_tj_page").getVisibility());
        assertEquals(View.GONE, app.find("frame_ht_jc").getVisibility());
        // Going back closes this instance, so the second open starts fresh with selHt 1.
        app.back();

        open(1);
        assertEquals(View.GONE, app.find("tx_ht_tj_page").getVisibility());
        assertEquals("示例食品厂", app.text("tx_gys_name"));
    }

    @Test
    public void addSupplierWithAutoCodeAndPickers() {
        open(1);
        // key taps the view showing this text; here it selects the class, so the new-supplier form
        // is prefilled with its id 0001.
        app.key("食品供应商");
        app.waitMs(300);
        app.click("tx_add_gys");
        assertEquals("新增供应商", app.text("text_title"));
        assertEquals("0001", app.text("tx_ed_gys_cls_id"));
        assertEquals("示例便利店", app.text("tx_ed_user_mall_name"));
        // The generated code takes the class id as its prefix: class 0001, with 00010001 already
        // present, yields 00010002.
        app.click("tx_sc_gys_id");
        app.waitMs(300);
        assertEquals("00010002", app.text("tx_ed_gys_id"));
        app.type("tx_ed_gys_name", "新鲜果蔬");
        app.type("tx_ed_cg_zk_value", "95");
        app.click("tx_dq_zt");
        app.tap("停用");
        app.click("tx_ed_gys_price_way");
        app.tap("零售价");
        app.click("tx_yw_user_name");
        app.waitMs(300);
        app.tap("收银员");
        app.click("tx_vip_addOrUpData");
        app.waitMs(400);

        JsonObject added = supplier("00010002");
        assertEquals("新鲜果蔬", added.get("gys_name").getAsString());
        assertEquals("停用", added.get("state").getAsString());
        assertEquals("零售价", added.get("price_way").getAsString());
        // Picking the 收银员 entry stores that user's id, 1002 in the server data, not the name.
        assertEquals("1002", added.get("yw_user_id").getAsString());
        assertEquals("操作成功", app.latestToast());
        // A successful save closes the dialog; the final key checks that the new name is now
        // listed.
        assertNull(app.dialog());
        app.key("新鲜果蔬");
    }

    @Test
    public void editSupplier() {
        open(1);
        // Tapping an existing supplier opens the same dialog in edit mode, filled from the server
        // record.
        app.key("示例食品厂");
        assertEquals("修改供应商", app.text("text_title"));
        assertEquals("13900000001", app.text("tx_lxr_phone"));
        assertEquals("食品供应商", app.text("tx_ed_gys_cls"));
        assertEquals("王经理", app.text("tx_lxr_user"));
        app.type("tx_lxr_phone", "13900000009");
        app.click("tx_vip_addOrUpData");
        app.waitMs(400);

        assertEquals("13900000009", supplier("00010001").get("phone").getAsString());
        // An edit updates the record in place, so there is still exactly one supplier.
        assertEquals(1, app.server.data().getAsJsonArray("suppliers").size());
        assertNull(app.dialog());
    }

    @Test
    public void deleteSupplier() {
        open(1);
        // Delete asks for confirmation first; nothing is removed until tx_que_ren.
        app.click("tx_gys_del");
        assertEquals("确定要删除吗?", app.text("ed_tx_tost"));
        app.click("tx_que_ren");
        app.waitMs(400);

        assertNull(supplier("00010001"));
        assertNull(app.dialog());
        assertEquals("操作成功", app.latestToast());
    }

    @Test
    public void deleteSupplierClassOnlyWhenItIsUnused() {
        open(1);
        // Editing a class with none selected only shows a toast.
        app.click("tx_bj_cls");
        assertEquals("请先选择供应商分类", app.latestToast());

        app.key("食品供应商");
        app.waitMs(300);
        app.click("tx_bj_cls");
        assertEquals("0001", app.text("tx_cls_id"));
        app.click("tx_cls_del");
        app.waitMs(400);
        // 0001 has child classes, so the delete is refused and the class stays.
        assertTrue(app.latestToast(), app.latestToast().contains("下有子分类"));
        assertTrue(hasClass("0001"));
        app.back();

        // 0002 has no children, so it can be removed.
        app.key("日用品供应商");
        app.waitMs(300);
        app.click("tx_bj_cls");
        app.click("tx_cls_del");
        app.waitMs(400);
        assertTrue(!hasClass("0002"));
        assertNull(app.dialog());
        assertEquals("操作成功", app.latestToast());
    }

    @Test
    public void submitChecksTheFormInOrder() {
        open(1);
        // Each tap of tx_vip_addOrUpData stops at the first missing field, in the order class,
        // merchant, name, code, and the toasts follow that order.
        app.click("tx_add_gys");
        // Generating a code needs a class first.
        app.click("tx_sc_gys_id");
        assertEquals("请先选择供应商分类", app.latestToast());
        app.click("tx_vip_addOrUpData");
        assertEquals("请选择分类", app.latestToast());

        app.click("tx_ed_gys_cls");
        app.key("饮料供应商");
        // Picking the child class 饮料供应商 fills in its id, 000101.
        assertEquals("000101", app.text("tx_ed_gys_cls_id"));
        app.type("tx_ed_user_mall_name", "");
        app.click("tx_vip_addOrUpData");
        assertEquals("请选择商户", app.latestToast());

        app.click("tx_ed_user_mall_name");
        app.waitMs(300);
        app.tap("示例便利店");
        app.click("tx_vip_addOrUpData");
        assertEquals("请输入供应商名称", app.latestToast());

        app.type("tx_ed_gys_name", "饮料批发");
        app.click("tx_vip_addOrUpData");
        assertEquals("请输入供应商编码", app.latestToast());

        // an empty discount becomes 100 and that tap posts nothing; the root class "00" is refused
        app.type("tx_ed_gys_id", "00010001");
        app.click("tx_vip_addOrUpData");
        assertEquals("100", app.text("tx_ed_cg_zk_value"));
        app.type("tx_ed_gys_cls_id", "00");
        app.click("tx_vip_addOrUpData");
        assertEquals("供应商分类不能为总分类00", app.latestToast());
        app.waitMs(300);
        // None of the refused taps posted anything: the server still holds one supplier.
        assertEquals(1, app.server.data().getAsJsonArray("suppliers").size());

        // the server's refusal (a code in use) leaves the form open
        app.type("tx_ed_gys_cls_id", "000101");
        // With a valid child class, code 00010001 is already taken, so the server refuses it and
        // the dialog must stay open for correction.
        app.click("tx_vip_addOrUpData");
        app.waitMs(400);
        assertTrue(app.latestToast(), app.latestToast().contains("已存在"));
        assertNotNull(app.dialog());
    }
}
