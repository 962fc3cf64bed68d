package com.sm.smSellPad5.youth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.new_ui.CustomizeRetailYouthActivity;
import com.sm.smSellPad5.activity.new_ui.dloag.ShortcutButtonDialog;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.FpDataBean;
import com.sm.smSellPad5.bean.postBean.GwcBean;
import com.sm.smSellPad5.util.dzc.DzcCountUtil;
import com.sm.smSellPad5.util.fp_view.FpScreenView;
import com.sm.smSellPad5.util.print.PrintUtils;
import com.sm.smSellPd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AiCameraSettingDialog;
import app.dialog.BroadcastSettingDialog;
import app.dialog.DzcSettingDialog;
import app.dialog.FpSettingDialog;
import app.dialog.GoodsSettingDialog;
import app.dialog.RadioSettingDialog;
import app.dialog.XpPrintDialog;
import app.dialog.ZeroEraseSettingDialog;
import app.util.PrefsUtil;

/**
 * The settings dialogs of app/dialog and ShortcutButtonDialog (nothing in the app opens them; here they
 * are opened over the youth cashier screen, opened by an offline login): each loads, saves, and what it saves reaches its reader.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {
    private AppDriver app;
    private CustomizeRetailYouthActivity act;
    private final List<View> saved = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        YouthData.seed(app);
        act = YouthData.openYouthScreen(app);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void check(String id, boolean on) {
        ((CheckBox) app.find(id)).setChecked(on);
    }

    @Test
    public void zeroEraseRuleChangesTheCartTotal() {
        app.type("ed_pro_id", "6902");
        app.click("tx_add_pro");
        assertEquals("12.38", app.text("tx_total_price"));
        ZeroEraseSettingDialog d = new ZeroEraseSettingDialog(act, act);
        d.setListener(saved::add);
        d.show();
        app.settle();
        app.click("rad_ml_dy");
        app.click("rad_ss_wr");
        app.click("rad_xs_jz_zx");
        app.click("tx_bao_cun");
        assertEquals(1, saved.size());
        d.dismiss();
        app.type("ed_pro_id", "6902");
        app.click("tx_add_pro");
        assertEquals("25.00", app.text("tx_total_price"));
    }

    @Test
    public void goodsSettingLocksPointsChangesWhileGoodsCanBeExchanged() {
        GoodsSettingDialog d = new GoodsSettingDialog(act, act);
        d.setListener(saved::add);
        d.show();
        app.settle();
        check("tx_czjf_dzsp", true);
        check("tx_jr_syy_ql_xz", true);
        app.click("tx_bao_cun");
        assertTrue(PrefsUtil.getBoolean("syy_zx_ql_xz", false));
        d.dismiss();
        app.type("ed_vip_search", "01010001");
        app.click("tx_vip_search");
        app.waitMs(1500);
        app.click("tx_vip_jf_dh");
        app.waitMs(1500);
        app.key("5");
        app.key("增加");
        assertEquals("有积分兑换商品时不允许修改积分", app.latestToast());
        app.waitMs(300);
        assertEquals("500", app.server.data().getAsJsonArray("members").get(0).getAsJsonObject().get("now_jf").getAsString());
    }

    @Test
    public void receiptSettingsReachThePrinterAndKeepTheTaxLine() {
        PrefsUtil.putString("xp_count_setting", "{\"dy_tax_price\":true,\"dy_pro_id\":true}");
        XpPrintDialog d = new XpPrintDialog(act, act);
        d.setActionListener(saved::add);
        d.show();
        app.settle();
        assertTrue(((CheckBox) app.find("ck_xp_pro_id")).isChecked());
        assertEquals(32, PrintUtils.lineWidth());
        ((TextView) app.find("tx_xp_lx")).setText("80小票");
        check("ck_xp_pro_id", false);
        app.click("tx_bao_cun");
        assertEquals(48, PrintUtils.lineWidth());
        assertFalse(PrintUtils.getXpCount().dy_pro_id);
        assertTrue(PrintUtils.getXpCount().dy_tax_price);
    }

    @Test
    public void secondDisplaySettingsReachTheCustomerScreenAndASecondSaveKeepsTheBanners() {
        PrefsUtil.putString("fp_banner_img1", "/sdcard/Download/smSellFpImg/a.jpg");
        FpSettingDialog d = new FpSettingDialog(act, act);
        d.setListener(saved::add);
        d.show();
        app.settle();
        check("ck_qy_fp", true);
        check("ck_gd_gw_qd", true);
        ((TextView) app.find("tx_fp_zt_size")).setText("20");
        app.click("tx_bao_cun");
        app.click("tx_bao_cun");
        // the sync downloads the store's banner images from the server into the slots
        app.click("tx_tong_bu");
        app.waitMs(1000);
        assertEquals(FpSettingDialog.getImageDir() + "/fp_banner2.jpg", d.banner2Url);
        assertEquals(115, new java.io.File(d.banner1Url).length());
        d.dismiss();
        assertEquals("/sdcard/Download/smSellFpImg/a.jpg", PrefsUtil.getString("fp_banner_img1", ""));

        FpScreenView.instance = null;
        BaseApp.fpShowWindow();
        app.waitMs(100);
        FpScreenView fp = FpScreenView.instance;
        FpDataBean cart = new FpDataBean();
        cart.gwcBeans = new ArrayList<>();
        GwcBean line = new GwcBean();
        line.pro_id = "6901234567890";
        line.pro_name = "矿泉水";
        line.pro_num = "1";
        line.pro_price = "2.45";
        line.pro_total_price = "2.45";
        line.zs_num = "0";
        cart.gwcBeans.add(line);
        fp.updateCart(act, cart);
        app.settle();
        RecyclerView list = fp.findViewById(R.id.shop_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 400);
        TextView name = list.getChildAt(0).findViewById(R.id.shop_fp_name);
        assertEquals(20f * name.getResources().getDisplayMetrics().scaledDensity, name.getTextSize(), 0.01f);
        fp.dismiss();
        FpScreenView.instance = null;
    }

    @Test
    public void scaleSettingsOpenTheScaleThatIsRead() throws Exception {
        java.io.File tty = java.io.File.createTempFile("ttyS", "");
        java.nio.file.Files.write(tty.toPath(), "\u0002001250\u0003".getBytes("US-ASCII"));
        BaseApp.kqYcGn = true;
        DzcSettingDialog d = new DzcSettingDialog(act, act);
        d.setListener(saved::add);
        d.show();
        app.settle();
        // the brand, port and rate pickers are the host's: they set these fields
        ((TextView) app.find("tx_dzc_name")).setText("大华计价秤");
        ((TextView) app.find("tx_dzc_lj_dk")).setText(tty.getPath());
        ((TextView) app.find("tx_dzc_btl")).setText("9600");
        check("tx_gj_z_sj", true);
        app.click("tx_bao_cun");
        d.dismiss();
        assertTrue(BaseApp.smKgToJin);
        List<String> readings = new ArrayList<>();
        DzcCountUtil.getInstance().DzcLjCountSpor(new DzcCountUtil.LjCallback() {
            @Override
            public void onSuccess(String res) {
                readings.add(res);
            }

            @Override
            public void onError(String msg) {
                readings.add("error:" + msg);
            }
        }, act);
        app.waitMs(500);
        DzcCountUtil.getInstance().closeDzc();
        assertEquals("1.25", readings.get(readings.size() - 1));
    }

    @Test
    public void broadcastSettingSavesTheAmountAnnouncement() {
        BroadcastSettingDialog d = new BroadcastSettingDialog(act, act);
        d.setCallback(saved::add);
        d.show();
        app.settle();
        check("tx_yybb", true);
        app.click("tx_bao_cun");
        assertEquals(1, saved.size());
        // read by the member screens' top-up announcement
        assertTrue(PrefsUtil.getBoolean("yy_bb_sk_je_setting", false));
    }

    @Test
    public void updateChoiceIsHandedToTheHost() {
        RadioSettingDialog d = new RadioSettingDialog(act, act);
        d.setListener(saved::add);
        d.show();
        app.settle();
        app.click("rad_ql_gx");
        app.click("tx_bao_cun");
        assertEquals(1, saved.size());
        assertTrue(d.secondaryRadio.isChecked());
    }

    @Test
    public void shortcutButtonsSaveTheirLabels() {
        ShortcutButtonDialog d = new ShortcutButtonDialog(act, act);
        d.setOnViewClickListener(saved::add);
        d.show();
        app.settle();
        app.click("rad_kj_je_sz");
        ((TextView) app.find("edit_je1")).setText("30");
        app.click("tx_bao_cun");
        assertEquals(1, saved.size());
        // read by the checkout keypad's quick keys
        assertFalse(PrefsUtil.getBoolean("jz_kj_zk_or_je", true));
        assertEquals("30", PrefsUtil.getString("jz_kj_je1", ""));
    }

    @Test
    public void aiRecognitionSettingsAreSavedAndRestored() {
        List<CheckBox> toggled = new ArrayList<>();
        AiCameraSettingDialog d = new AiCameraSettingDialog(act);
        d.setCallback(saved::add);
        d.setListener(toggled::add);
        d.show();
        app.settle();
        app.click("ck_kq_ai_sb");
        assertEquals(1, toggled.size());
        app.click("rad_sb_cf_10");
        app.click("rad_jk");
        app.click("tx_bao_cun");
        d.dismiss();
        // read by the retail settings' AI switch (ai_sb_kq_setting) and the recognition loop
        assertTrue(PrefsUtil.getBoolean("ai_sb_kq_setting", false));
        assertEquals(10, PrefsUtil.getInt("ai_sb_cf", 30));
        AiCameraSettingDialog again = new AiCameraSettingDialog(act);
        again.show();
        app.settle();
        assertTrue(((CheckBox) app.find("ck_kq_ai_sb")).isChecked());
        assertTrue(((android.widget.RadioButton) app.find("rad_sb_cf_10")).isChecked());
        assertTrue(((android.widget.RadioButton) app.find("rad_jk")).isChecked());
    }
}
