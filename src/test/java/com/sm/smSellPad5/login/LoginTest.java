/*
 * Walks LoginNewActivity and GuideAy through AppDriver calls that name views by their id strings
 * and read back toasts, dialogs, the activity stack and the server's data. Six of the tests first
 * save the settings dialog with a phone and a store id, because the login uses the server address
 * that this save puts in user_url. Login outcomes are then followed through the expiry tip, the
 * renewal and activation views, the update dialog, offline login and the choice of screen after a
 * passed login. Some tests call the activity directly (loginSuccess, onLoginPassed,
 * showVersionDialog, showSettingDialog, the poll count accessors) to reach a branch without a
 * server round trip.
 */
package com.sm.smSellPad5.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.BackStageActivity;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.CustomizeRetailUIActivity;
import com.sm.smSellPad5.activity.login.CollectMoneySelectUiActivity;
import com.sm.smSellPad5.activity.login.GuideAy;
import com.sm.smSellPad5.activity.login.LoginNewActivity;
import com.sm.smSellPad5.activity.login.fragment.UserKtZfFt;
import com.sm.smSellPad5.activity.login.fragment.UserRgFt;
import com.sm.smSellPad5.bean.bodyBean.LoginSuccessBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.util.PrefsUtil;

/** The login, renewal and guide jobs, from the app's start against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private LoginNewActivity login() {
        // Only valid while LoginNewActivity is on top; any other current activity makes the cast
        // throw ClassCastException.
        return (LoginNewActivity) app.current();
    }

    /** The first-run settings dialog saved with the stand-in's account. */
    private void saveSettings() {
        app.type("ed_sh_phone", "13800138000");
        app.type("ed_mall_id", "1001");
        // tx_bv_sz saves. The 1100 ms wait covers the server lookup of the phone before callers
        // read the toast or preferences.
        app.click("tx_bv_sz");
        app.waitMs(1100);
    }

    private void typeLogin(String user, String password) {
        app.type("edit_text_user", user);
        app.type("edit_text_pass_word", password);
    }

    @Test
    public void settingsNeedPhoneAndStoreThenLoadTheServerAddress() {
        // Validation order: an empty phone is reported before an empty store id, and neither case
        // reaches the server.
        app.click("tx_bv_sz");
        assertEquals("商户手机号不能为空", app.latestToast());
        app.type("ed_sh_phone", "13800138000");
        app.click("tx_bv_sz");
        assertEquals("门店编码不能为空", app.latestToast());
        // A phone the server has no account for shows the server's message as the toast.
        app.type("ed_sh_phone", "13900000000");
        app.type("ed_mall_id", "1001");
        app.click("tx_bv_sz");
        app.waitMs(1100);
        assertEquals("no account for phone 13900000000", app.latestToast());

        saveSettings();
        assertEquals("保存设置成功", app.latestToast());
        assertEquals(app.server.mchUrl(), PrefsUtil.getString("user_url", ""));
        assertEquals("13800138000", PrefsUtil.getString("user_phone", ""));
        assertEquals("01", PrefsUtil.getString("pos_id", ""));
        // the local data is cleared, but the device id the login sends stays
        assertFalse(PrefsUtil.getString("device_id", "").isEmpty());
        // A successful save closes the settings dialog, leaving none open.
        assertTrue(app.dialogs().isEmpty());
    }

    @Test
    public void passwordLoginChecksAgreementFieldsAndPassword() {
        saveSettings();
        typeLogin("1001", "123456");
        // The agreement is checked before the fields: with both fields filled, the toast still
        // asks the user to accept it.
        app.key("登录");
        assertEquals("请先阅读并同意用户协议和隐私政策", app.latestToast());
        // tx_ty_yh_xy ticks the agreement, and it stays ticked for the rest of the test.
        app.click("tx_ty_yh_xy");
        // An empty password is refused locally, before any request.
        typeLogin("1001", "");
        app.key("登录");
        assertEquals("请输入账号和密码", app.latestToast());
        // A wrong password reaches the server, and its reason follows the failure prefix in the
        // toast.
        typeLogin("1001", "999999");
        app.key("登录");
        app.waitMs(800);
        assertEquals("登录失败!wrong password", app.latestToast());
    }

    @Test
    public void noDaysLeftKeepsTheUserOnTheLoginScreen() {
        saveSettings();
        app.click("tx_ty_yh_xy");
        typeLogin("1001", "123456");
        app.key("登录");
        app.waitMs(800);
        // The account's name is stored at login even though the expiry tip then stops the user.
        assertEquals("店长", PrefsUtil.getString("user_name", ""));
        assertTrue(app.text("ed_tx_tost").contains("0天"));
        // Cancelling the tip leaves the login activity as the only entry on the stack.
        app.click("tx_vip_jc_quxiao");
        app.waitMs(300);
        assertEquals(LoginNewActivity.class, app.current().getClass());
        assertEquals(1, app.stack.size());
    }

    @Test
    public void renewalPaysByQrButStaysUnpaidAndActivationIsRefused() {
        saveSettings();
        app.click("tx_ty_yh_xy");
        typeLogin("1001", "123456");
        app.key("登录");
        app.waitMs(800);
        // Confirming the expiry tip opens the renewal view, whose plan list rec_sm_xf holds three
        // plans.
        app.click("tx_que_ren");
        app.waitMs(800);
        RecyclerView plans = (RecyclerView) app.find("rec_sm_xf");
        assertEquals(3, plans.getAdapter().getItemCount());

        // Choosing renewal shows the amount 99.00 and a QR image, and runs the first
        // payment-result query.
        app.click("tx_xu_fei");
        app.waitMs(800);
        assertEquals("99.00", app.text("tx_zf_je"));
        assertNotNull(((ImageView) app.find("img_zf_bn")).getDrawable());
        assertEquals(1, LoginNewActivity.getPollCount(login()));
        assertEquals("PAYING", LoginNewActivity.getPayResult(login()).msg);
        // the poll stops at 50 queries
        LoginNewActivity.setPollCount(login(), 50);
        // With the count already at the limit, advancing the main looper 7 seconds must run no
        // further query, so the count stays at 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        app.waitMs(800);
        assertEquals(50, LoginNewActivity.getPollCount(login()));
        app.click("img_finish");

        // rad_xs_dfk selects activation. An empty code is refused locally; a filled one is sent,
        // and the server's refusal text is shown.
        app.click("rad_xs_dfk");
        app.click("tx_xj_jh");
        assertEquals("请输入激活码", app.latestToast());
        app.type("tx_ed_jhm", "ABC-123");
        app.click("tx_xj_jh");
        app.waitMs(800);
        assertEquals("activation code ABC-123 is not valid", app.latestToast());
    }

    @Test
    public void updateDownloadsTheApkAndForcedUpdateCannotBeSkipped() throws Exception {
        // Wait for the start-up version check before tapping tx_update_app.
        app.waitMs(500);
        app.click("tx_update_app");
        app.waitMs(1500);
        // The file lands under the app's external Downloads directory and must match the fixture
        // stubs/data/smSellPd.apk.txt, compared here as strings.
        File apk = new File(login().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "smSellApk/smSellPd.apk");
        assertTrue(apk.exists());
        assertEquals(new String(Files.readAllBytes(new File("stubs/data/smSellPd.apk.txt").toPath())), new String(Files.readAllBytes(apk.toPath())));
        // The install is handed off as an ACTION_VIEW intent, which app.external records first.
        Intent install = app.external.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());

        app.back();
        // The "F" form is the forced update: cancelling it shows the must-update toast, and the
        // login screen stays.
        login().showVersionDialog("F");
        app.settle();
        app.click("tx_vip_jc_quxiao");
        assertEquals("必须更新到最新版本才能继续使用", app.latestToast());
        assertEquals(LoginNewActivity.class, app.current().getClass());
    }

    @Test
    public void offlineLoginOpensTheChosenScreenWithoutTheServer() {
        saveSettings();
        app.click("tx_ty_yh_xy");
        // tx_dwsy selects offline login, so the password x passes without a server call and dw_xs
        // records the offline mode.
        app.click("tx_dwsy");
        typeLogin("1001", "x");
        app.key("登录");
        assertEquals(CustomizeRetailUIActivity.class, app.current().getClass());
        assertTrue(PrefsUtil.getBoolean("dw_xs", false));
        app.start(new Intent(app.current(), LoginNewActivity.class));
        // interface_type_string picks the screen. With the classic-interface value, the same
        // offline login opens CustomizeRetailActivity instead of the UI activity.
        PrefsUtil.putString("interface_type_string", "经典界面");
        app.click("tx_ty_yh_xy");
        app.click("tx_dwsy");
        typeLogin("1001", "x");
        app.key("登录");
        assertEquals(CustomizeRetailActivity.class, app.current().getClass());
    }

    @Test
    public void afterLoginTheStoredSettingsPickTheScreen() {
        app.back();
        // A parsed login result with an empty login_show_jm, assigned to loginSuccess so that
        // onLoginPassed can run without a server call.
        LoginSuccessBean passed = new Gson().fromJson("{\"result\":\"sucess\",\"user_info\":[{\"login_show_jm\":\"\"}]}", LoginSuccessBean.class);
        login().loginSuccess = passed;
        // user 1001 with the initial password (the phone's last four digits) must change it first
        PrefsUtil.putString("user_phone", "13800138000");
        // Password 8000 equals the last four digits of the stored phone, so the initial-password
        // tip appears, and confirming it keeps the login screen.
        typeLogin("1001", "8000");
        login().onLoginPassed();
        app.settle();
        assertTrue(app.text("ed_tx_tost").contains("初始密码"));
        app.click("tx_que_ren");
        assertEquals(LoginNewActivity.class, app.current().getClass());
        typeLogin("1001", "123456");
        // With another password and no interface stored, the screen chooser opens. Picking
        // tx_dgwc_jm stores set_ui_setting 1 and the big-cart interface name, then opens
        // CustomizeRetailUIActivity.
        login().onLoginPassed();
        app.settle();
        assertEquals(CollectMoneySelectUiActivity.class, app.current().getClass());
        app.click("tx_dgwc_jm");
        assertEquals(CustomizeRetailUIActivity.class, app.current().getClass());
        assertEquals(1, PrefsUtil.getInt("set_ui_setting", 0));
        assertEquals("大购物车界面", PrefsUtil.getString("interface_type_string", ""));
        // the classic interface stored, the next login opens the classic screen
        app.start(new Intent(app.current(), LoginNewActivity.class));
        PrefsUtil.putString("interface_type_string", "经典界面");
        login().loginSuccess = passed;
        typeLogin("1001", "123456");
        login().onLoginPassed();
        app.settle();
        assertEquals(CustomizeRetailActivity.class, app.current().getClass());

        app.start(new Intent(app.current(), LoginNewActivity.class));
        // A login_show_jm naming the back-office home page opens BackStageActivity with selHt 0,
        // even though the classic interface is stored.
        passed.user_info.get(0).login_show_jm = "管理后台统计首页";
        login().loginSuccess = passed;
        login().onLoginPassed();
        app.settle();
        assertEquals(BackStageActivity.class, app.current().getClass());
        assertEquals(0, app.current().getIntent().getIntExtra("selHt", -1));
    }

    @Test
    public void softwareResetClearsTheLoginAndOpensTheGuide() {
        saveSettings();
        // A token is set so the reset can be seen clearing it.
        PrefsUtil.putString("token", "t1");
        login().showSettingDialog();
        // txCsh followed by confirming performs the reset, which ends on GuideAy with the token
        // empty.
        app.click("txCsh");
        app.click("tx_que_ren");
        assertEquals(GuideAy.class, app.current().getClass());
        assertEquals("", PrefsUtil.getString("token", ""));
    }

    @Test
    public void guideChecksTheDeviceThenRegistersOrOpensLogin() {
        app.start(new Intent(app.current(), GuideAy.class));
        // An unregistered device id makes the login check fail, and the server's message appears
        // in the tip dialog.
        PrefsUtil.putString("device_id", "SN-UNKNOWN");
        app.click("txLjDl");
        app.waitMs(800);
        assertEquals("device SN-UNKNOWN is not registered", app.text("ed_tx_tost"));
        app.click("tx_que_ren");

        // With this id, registration goes on: the right pane moves from UserRgFt to the payment
        // fragment UserKtZfFt, whose QR image is set.
        PrefsUtil.putString("device_id", "SN-DEMO-0001");
        app.click("txLjZc");
        app.waitMs(800);
        GuideAy guide = (GuideAy) app.current();
        assertTrue(guide.getSupportFragmentManager().findFragmentById(com.sm.smSellPd.R.id.frag_right_con) instanceof UserRgFt);
        app.click("txLjZc");
        app.settle();
        assertTrue(guide.getSupportFragmentManager().findFragmentById(com.sm.smSellPd.R.id.frag_right_con) instanceof UserKtZfFt);
        assertNotNull(((ImageView) app.find("imgEwm")).getDrawable());
        // imgFh returns the pane to UserRgFt.
        app.click("imgFh");
        app.settle();
        assertTrue(guide.getSupportFragmentManager().findFragmentById(com.sm.smSellPd.R.id.frag_right_con) instanceof UserRgFt);
        app.click("txLjZc");
        app.settle();
        // txZbKt leaves the guide for the login screen and takes GuideAy off the stack.
        app.click("txZbKt");
        assertEquals(LoginNewActivity.class, app.current().getClass());
        assertFalse(app.stack.stream().anyMatch(c -> c.get() instanceof GuideAy));
    }

    @Test
    public void keypadTypesIntoTheFocusedFieldAndOpensSettings() {
        app.back();
        // Keypad keys type into whichever field has focus. 退格 deletes the last character, so 1, 0,
        // 0, delete, 1 gives 101.
        app.find("edit_text_user").requestFocus();
        app.key("1");
        app.key("0");
        app.key("0");
        app.key("退格");
        app.key("1");
        assertEquals("101", app.text("edit_text_user"));
        app.find("edit_text_pass_word").requestFocus();
        app.key("9");
        assertEquals("9", app.text("edit_text_pass_word"));
        // The keypad's settings key opens the settings dialog without storing a phone.
        app.key("设置");
        assertNotNull(app.find("tx_bv_sz"));
        assertEquals("", PrefsUtil.getString("user_phone", ""));
    }
}
