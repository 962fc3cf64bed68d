/*
 * Drives the retail settings dialog of the classic screen with AppDriver clicks and typing, then
 * checks what it writes to PrefsUtil and to fields of the open screen. setUp launches the app and
 * opens the screen before each test, and tearDown stops the driver. The first test saves each of
 * three tabs, then closes and reopens the dialog to see the values loaded back. The second test
 * changes the takeaway prefs between clicks while one dialog stays open.
 */
package com.sm.smSellPad5.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsUtil;

/** The retail settings dialog: saves and reloads its tabs; the takeaway switch keeps its own expiry check. */
@RunWith(RobolectricTestRunner.class)
public class ClassicSettingsTest {
    private AppDriver app;
    private CustomizeRetailActivity screen;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch();
        // ClassicScreenTest.open returns the CustomizeRetailActivity whose public fields,
        // kitchenPrint and linDzcZlCount, the first test reads.
        screen = ClassicScreenTest.open(app, "1001", "店长");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void settingsSaveAndReloadEveryTab() {
        app.click("img_dyj");
        // The first tab shows its default before anything is typed, so the reload check at the end
        // proves the save happened and was not just a default.
        assertEquals("不抹零", app.text("tx_ml_sz"));
        app.type("tx_ml_sz", "抹零到角");
        app.type("tx_ws_cl", "舍零取整");
        app.type("tx_kq_cd", "是");
        app.click("tx_yybb");
        app.click("tx_sy_bcsz");
        assertEquals("保存成功", app.latestToast());
        assertEquals("抹零到角", PrefsUtil.getString("ml_setting", ""));
        assertTrue(PrefsUtil.getBoolean("yy_bb_sk_je_setting", false));
        // Typing 是 into tx_kq_cd and saving sets the screen's kitchenPrint field at once, not only
        // a pref.
        assertTrue(screen.kitchenPrint);

        app.click("rad_xiaopsz");
        app.click("ck_xp_pro_id");
        app.type("tx_xp_tt", "示例小票");
        app.click("tx_shua_xin");
        // tx_shua_xin stores the receipt layout as JSON, so the checked box appears as a true
        // dy_pro_id entry and the typed title shows in the preview view tx_xpyl1.
        assertTrue(PrefsUtil.getString("xp_count_setting", "").contains("\"dy_pro_id\":true"));
        assertEquals("示例小票", app.text("tx_xpyl1"));

        app.click("rad_yinjian");
        app.type("tx_dzc_name", "无");
        app.click("tx_yj_bcsz");
        // Saving 无 as the scale name hides linDzcZlCount on the screen itself.
        assertEquals(android.view.View.GONE, screen.linDzcZlCount.getVisibility());

        // img_finish closes the dialog and img_dyj opens it again, so the three checks below read
        // values that were loaded back from the saved prefs.
        app.click("img_finish");
        app.click("img_dyj");
        assertEquals("抹零到角", app.text("tx_ml_sz"));
        assertEquals("舍零取整", app.text("tx_ws_cl"));
        assertTrue(((CheckBox) app.find("ck_xp_pro_id")).isChecked());
    }

    @Test
    public void takeawaySwitchStaysOffWithoutServiceOrDaysLeft() {
        app.click("img_dyj");
        CheckBox wm = (CheckBox) app.find("ck_qy_wm");
        app.click("ck_qy_wm");
        assertFalse(wm.isChecked());
        assertTrue(app.latestToast().startsWith("外卖未开通"));

        // The prefs change while the dialog stays open, so the switch must read them on every
        // click. With wm_ex_type set but wm_stop_day at 0, the type check passes but the days
        // check still turns the box back off.
        PrefsUtil.putString("wm_ex_type", "外卖");
        PrefsUtil.putString("wm_stop_day", "0");
        app.click("ck_qy_wm");
        assertFalse(wm.isChecked());
        assertEquals("外卖已到期, 剩余天数:0", app.latestToast());

        PrefsUtil.putString("wm_stop_day", "30");
        app.click("ck_qy_wm");
        // Only with days left does the box stay checked, and only tx_sy_bcsz writes it to qy_wm.
        assertTrue(wm.isChecked());
        app.click("tx_sy_bcsz");
        assertTrue(PrefsUtil.getBoolean("qy_wm", false));
    }
}
