/*
 * Covers adding a member from SelVipActivity, editing one, and the VipFilesActivity list with its
 * edit, change of store and delete, checking results in the server's members array. member finds a
 * record there by vip_id. This lets the screens' writes be read back, and lets fields be removed
 * before a test to see how absent values are saved.
 */
package com.sm.smSellPad5.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.SelVipActivity;
import com.sm.smSellPad5.activity.new_ui.sp_or_vip.VipFilesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Add and edit members and the member files screen. */
@RunWith(RobolectricTestRunner.class)
public class VipEditTest {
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
     * Linear scan of the server's members array by vip_id. It returns null when nothing matches,
     * which the delete check relies on; a record without vip_id would throw NullPointerException.
     */
    private JsonObject member(String vipId) {
        for (JsonElement e : app.server.data().getAsJsonArray("members")) {
            if (vipId.equals(e.getAsJsonObject().get("vip_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void openCardNeedsAClassThenGetsANumberAndSaves() {
        VipScreens.open(app, SelVipActivity.class, null);
        app.click("key_add_vip");
        // Saving before a class is chosen is refused with a toast.
        app.click("tx_vip_addOrUpData");
        assertEquals("请选择分类", app.latestToast());
        app.click("tx_sel_vip_cls");
        app.waitMs(400);
        // Row 0 of the class list sets class id 0001; tx_sc_vip_id then fetches the new card
        // number 00010003.
        VipScreens.clickRow(app, "rec_cls_sel", 0, "tx_cls_name");
        assertEquals("0001", app.text("tx_ed_vip_cls_id"));
        app.click("tx_sc_vip_id");
        app.waitMs(400);
        assertEquals("00010003", app.text("tx_ed_vip_id"));
        app.type("tx_ed_vip_name", "赵六");
        app.type("tx_ed_vip_phone", "13900000005");
        app.click("tx_vip_addOrUpData");
        app.waitMs(800);
        // The saved record carries the logged-in store 1001.
        assertEquals("赵六", member("00010003").get("vip_name").getAsString());
        assertEquals("1001", member("00010003").get("mall_id").getAsString());
        // the screen shows the saved member
        assertEquals("赵六", app.text("tx_vip_name"));
    }

    @Test
    public void editKeepsTheCardNumberAndSavesTheForm() {
        // wx is removed so that the edit meets a field the member lacks.
        member("00010002").remove("wx");
        VipScreens.open(app, SelVipActivity.class, "00010002");
        app.click("tx_vip_edit");
        // The edit form keeps the card number, and fields left untouched, such as sex, keep their
        // stored values.
        assertEquals("00010002", app.text("tx_ed_vip_id"));
        app.type("tx_ed_vip_phone", "13911112222");
        app.click("tx_vip_addOrUpData");
        app.waitMs(800);
        assertEquals("13911112222", member("00010002").get("phone").getAsString());
        assertEquals("女", member("00010002").get("sex").getAsString());
        // a field the member lacks is saved empty, not as the text "null"
        assertEquals("", member("00010002").get("wx").getAsString());
    }

    @Test
    public void filesScreenEditsDeletesAndSetsTheStore() {
        member("00010002").remove("wx");
        VipScreens.open(app, VipFilesActivity.class, null);
        // Row 1 is 00010002. Its edit form saves the new name and again stores the missing wx as
        // an empty string.
        VipScreens.clickRow(app, "rec_vip_list", 1, "tx_vip_edit");
        app.type("tx_ed_vip_name", "张丽丽");
        app.click("tx_vip_addOrUpData");
        app.waitMs(800);
        assertEquals("张丽丽", member("00010002").get("vip_name").getAsString());
        assertEquals("", member("00010002").get("wx").getAsString());
        // 王五 belongs to store 2001; set him to this store
        VipScreens.clickRow(app, "rec_vip_list", 3, "tx_vip_kk_mall_name");
        // Confirming moves the member's mall_id to the logged-in store 1001.
        app.click("tx_que_ren");
        app.waitMs(800);
        assertEquals("1001", member("00020002").get("mall_id").getAsString());
        // a member with a balance cannot be deleted, one without can
        VipScreens.clickRow(app, "rec_vip_list", 0, "del_tx");
        app.click("tx_que_ren");
        app.waitMs(800);
        assertEquals("会员还有余额, 不能删除", app.latestToast());
        // Row 1 is still 00010002 after the store change. Without a balance it is deleted, so
        // member returns null.
        VipScreens.clickRow(app, "rec_vip_list", 1, "del_tx");
        app.click("tx_que_ren");
        app.waitMs(800);
        assertNull(member("00010002"));
    }
}
