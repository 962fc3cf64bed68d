/*
 * Runs the login screen of the point-of-sale app. When the screen loads it restores saved
 * credentials, starts a banner and asks for storage and camera permissions. The login button
 * either opens a retail screen at once, when the tx_dwsy box is checked, or posts the account and
 * device to the USER_LOGIN service. That reply goes into loginInfo and is copied into many
 * PrefsUtil keys before a balance reminder, an update prompt or enterMainScreen decides what comes
 * next. loadMainServer wipes the local database and preferences, stores the new phone, store and
 * terminal ids, then calls queryShopInfo to fill in store details. Each dialog lives in a field
 * that its show method checks, so a second copy is not stacked while one is visible, and the
 * handlers that dismiss it set it back to null.
 */
package com.sm.smSellPad5.activity.login;

import android.Manifest;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.FileCallback;

import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.shifang.recognition.SFAiFreshManager;
import com.sm.smSellPad5.activity.BackStageActivity;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.CustomizeRetailUIActivity;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.bodyBean.DxCzBodyBean;
import com.sm.smSellPad5.bean.bodyBean.FileApkBodyBean;
import com.sm.smSellPad5.bean.bodyBean.LoginSettingUserUrlBean;
import com.sm.smSellPad5.bean.bodyBean.LoginSuccessBean;
import com.sm.smSellPad5.bean.bodyBean.LogingSetingShop;
import com.sm.smSellPad5.bean.bodyBean.SmSkSuccessBodyBean;
import com.sm.smSellPad5.bean.postBean.GblPostBean;
import com.sm.smSellPad5.bean.postBean.GetVersionBean;
import com.sm.smSellPad5.bean.postBean.LogingBean;
import com.sm.smSellPad5.bean.postBean.LogingPhoneSettingBean;
import com.sm.smSellPad5.bean.postBean.LogingShopSettingBean;
import com.sm.smSellPad5.greenDao.DaoMaster;
import com.sm.smSellPad5.greenDao.DaoSession;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.print.PrintUtils;
import com.sm.smSellPad5.view.DownloadDialog;
import com.sm.smSellPd.R;
import com.stx.xhb.xbanner.XBanner;

import com.lzy.okgo.model.Response;

import hardware.PeripheralUtils;

import com.mylhyl.circledialog.CircleDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import app.util.ActivityTracker;
import app.util.TimeUtil;
import app.util.DeviceIdUtils;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.OverlayPermissionUtil;
import app.util.PrefsUtil;

/**
 * Login activity built on BaseActivity: the base class asks it for the layout id, the
 * screen-adaptation values and the data and click hooks overridden below, and supplies helpers
 * such as showTostView, bjDloag and keyBoardSet.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.img_finish)
    public ImageView imgFinish;
    @BindView(R.id.x_bander)
    public XBanner xBander;
    /**
     * Clear icon for the account field; onClick either empties the field or sends one backspace,
     * depending on the field's save-enabled flag.
     */
    @BindView(R.id.img_del_zh)
    public ImageView imgDelZh;
    @BindView(R.id.login_user)
    public EditText loginUser;
    @BindView(R.id.img_del_mm)
    public ImageView imgDelMm;
    @BindView(R.id.login_pawd)
    public EditText loginPawd;
    @BindView(R.id.tx_wjmm)
    public TextView txWjmm;
    /**
     * Remember-password box; its state is written to savePsw both when toggled and when logging
     * in, and getData reads savePsw to decide whether to prefill the fields.
     */
    @BindView(R.id.tx_jzmm)
    public CheckBox txJzmm;
    @BindView(R.id.log_den)
    public TextView logDen;
    /**
     * When checked at login, the server call is skipped and a retail screen opens directly; its
     * state is copied to dw_xs on load and again on every login attempt.
     */
    @BindView(R.id.tx_dwsy)
    public CheckBox txDwsy;

    /**
     * Settings entry; opens the same dialog that appears on its own when no user_phone is stored.
     */
    @BindView(R.id.login_sz)
    public LinearLayout loginSz;
    /**
     * Requested once in getData and again in requestPermissions before an APK download;
     * onRequestPermissionsResult hands this field, not the system's array, to the permission
     * helper.
     */
    public String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Resource ids for the banner pages; only getData appends to it, without clearing it first,
     * and onDestroy empties it and sets it to null.
     */
    public List<Integer> bannerImages = new ArrayList<Integer>();
    /**
     * The dialog fields below each act as the guard their show method checks: a visible dialog is
     * left alone, and any other value, including one dismissed by outside means, lets a new dialog
     * be built.
     */
    public BaseCircleDialog settingDialog;//地址参数
    public BaseCircleDialog rechargeDialog;//充值二维码
    public BaseCircleDialog consumeDialog;//消费充值页面
    public BaseCircleDialog paySuccessDialog;//支付成功
    public BaseCircleDialog balanceDialog;//充值余额提示
    public BaseCircleDialog updateDialog;//版本更新提示
    public SmSkSuccessBodyBean smSkInfo;//默认收款账户信息
    public CountDownTimer countDownTimer;//计时器
    /**
     * Most recent USER_LOGIN reply, set in login's Success callback; the balance reminder, update
     * prompt and openMainPage all read it, so they depend on a reply having arrived.
     */
    public LoginSuccessBean loginInfo;
    /**
     * Set by checkVersion; requestPermissions and downloadApk read its first file_info entry for
     * the download URL.
     */
    public FileApkBodyBean apkBody;//查询最新版本返回信息
    /**
     * Created lazily in the download's onStart; the error, finish and success callbacks cancel it
     * and set it to null.
     */
    public DownloadDialog downloadDialog;// APK下载

    /**
     * Read and written only through the static getPendingCount and setPendingCount accessors at
     * the end of the class.
     */
    public int pendingCount;//待结单数量

    /**
     * Target folder for the update APK; downloadApk saves the file there, and its onSuccess
     * rebuilds the same path to hand the file to the installer.
     */
    public static String getDownloadDir() {
        return Environment.getExternalStorageDirectory() + "/Download/smSellPd";
    }

    /**
     * Screen setup hook: prefills credentials, starts the banner and requests permissions, all
     * inside one try, so a failure is logged and shown as a toast instead of ending the activity.
     */
    @Override
    public void getData() {
        try {
            // Copies the tx_dwsy box's starting state into dw_xs before the login button can
            // change it.
            PrefsUtil.putBoolean("dw_xs", txDwsy.isChecked());

            // Print and peripheral helpers are started each time the screen data loads, before the
            // credentials are restored.
            new PrintUtils(false, this, this).init();
            new PeripheralUtils(false, this, this).init();
            // The prefill reads user_id and user_psw, which the login reply writes, not loginUser
            // and loginPas, which the login button writes; the account falls back to 1001, the
            // default account that enterMainScreen handles specially.
            String code = PrefsUtil.getString("user_id", "1001");//username
            String pawd = PrefsUtil.getString("user_psw", "");
            // No stored user_phone means the device has not been set up, so the settings dialog
            // opens right away, over the login form.
            if (TextUtils.isEmpty(PrefsUtil.getString("user_phone", ""))) {
                showSettingDialog();
            }
            // savePsw defaults to true, so on a fresh install the fields show 1001 and an empty
            // password.
            boolean jzmm = PrefsUtil.getBoolean("savePsw", true);
            if (jzmm) {
                loginUser.setText(code);
                loginPawd.setText(pawd);
            } else {
                loginUser.setText("");
                loginPawd.setText("");
            }
            txJzmm.setChecked(jzmm);

            //轮播--
            bannerImages.add(R.mipmap.ic_bj1);
            // Two image resources and one color resource make three pages; Glide loads whichever
            // id a page holds into that page's ImageView.
            bannerImages.add(R.mipmap.ic_bj2);
            bannerImages.add(R.color.app_login_banner3);
            xBander.setData(bannerImages, null);//第二个参数为提示文字资源集合
            xBander.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    com.bumptech.glide.Glide.with(LoginActivity.this).load(bannerImages.get(position)).into((ImageView) view);
                    // Page change duration is set to 3000 ms, and it is set again each time a page
                    // is bound.
                    banner.setPageChangeDuration(3000);
                }
            });

            // Both callbacks are empty, so granting or denying here changes nothing on this
            // screen; only the later request in requestPermissions acts on the result.
            OverlayPermissionUtil.getInstance().requestPermissions(this, permissions, new OverlayPermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied() {
                }
            });
        } catch (Exception ex) {
            // Any setup failure is logged and also shown to the user as raw exception text.
            LogUtil.log("出现错误:" + ex.toString());
            showTostView("" + ex.toString());
        }
    }

    /**
     * One handler for every clickable view, dispatched on the view id.
     */
    @OnClick({R.id.log_den, R.id.tx_jzmm, R.id.login_sz, R.id.img_del_zh, R.id.img_del_mm, R.id.tx_wjmm, R.id.img_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                // The close icon stops the app-level handler and then exits the whole app through
                // ActivityTracker, as the back key does.
                BaseApp.closeHandler();
                ActivityTracker.getInstance().exitApp(this);
                break;
            case R.id.login_sz://设置
                showSettingDialog();
                break;
            case R.id.img_del_zh://清空用户账号
                // Views have save-enabled set by default, so normally the whole field is cleared;
                // only when state saving is turned off does a single backspace go through
                // keyBoardSet, and only if the field has text.
                if (loginUser.isSaveEnabled()) {
                    loginUser.setText("");
                } else if (loginUser.getText().toString().length() > 0) {
                    keyBoardSet(loginUser, "退格");
                }
                break;
            case R.id.img_del_mm://清空用户密码
                if (loginPawd.isSaveEnabled()) {
                    loginPawd.setText("");
                } else if (loginPawd.getText().toString().length() > 0) {
                    keyBoardSet(loginPawd, "退格");
                }
                break;
            case R.id.tx_jzmm://记住密码
                // Toggling remember-password persists immediately rather than waiting for a login.
                PrefsUtil.putBoolean("savePsw", txJzmm.isChecked());
                break;
            case R.id.log_den:
                // Login needs both user_phone and mall_id, which loadMainServer stores; if either
                // is missing, the settings dialog opens instead and nothing is sent.
                if (TextUtils.isEmpty(PrefsUtil.getString("user_phone", ""))) {
                    showSettingDialog();
                    return;
                }
                if (TextUtils.isEmpty(PrefsUtil.getString("mall_id", ""))) {
                    showSettingDialog();
                    return;
                }
                // Both fields must be non-empty; otherwise a toast asks for the account and
                // password.
                if (!TextUtils.isEmpty(loginUser.getText().toString()) && !TextUtils.isEmpty(loginPawd.getText().toString())) {
                    PrefsUtil.putBoolean("savePsw", txJzmm.isChecked());
                    // loginUser and loginPas keep exactly what was typed, separate from user_id
                    // and user_psw, which come back from the server.
                    PrefsUtil.putString("loginUser", loginUser.getText().toString());//username
                    PrefsUtil.putString("loginPas", loginPawd.getText().toString());
                    // Checked: no server call is made, interface_type picks the retail screen
                    // (true, the default, gives CustomizeRetailActivity) and this activity
                    // finishes with loginInfo still null.
                    if (txDwsy.isChecked()) {
                        PrefsUtil.putBoolean("dw_xs", txDwsy.isChecked());
                        if (PrefsUtil.getBoolean("interface_type", true)) {
                            startActivity(new Intent(LoginActivity.this, CustomizeRetailActivity.class));
                        } else {
                            startActivity(new Intent(LoginActivity.this, CustomizeRetailUIActivity.class));
                        }
                        finish();
                    } else {
                        PrefsUtil.putBoolean("dw_xs", txDwsy.isChecked());
                        // Unchecked: the typed credentials go to the server, and any navigation
                        // then happens inside login's callback.
                        login(loginUser.getText().toString(), loginPawd.getText().toString());
                    }
                } else {
                    showTostView(getString(R.string.login_dl_zh_tost));
                }
                break;
        }
    }

    /**
     * Base-class screen-adaptation hook: layouts scale by screen width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void getViewsClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Base-class adaptation size; 0 here, alongside the width-based scaling chosen above.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the app through ActivityTracker and then still passes the event to the
        // superclass, whose default for the back key is to finish this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityTracker.getInstance().exitApp(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    //显示设置地址
    public final void showSettingDialog() {
        // A visible settings dialog is kept as is; otherwise a new centered one is built whose
        // body is LoginSettingView, which is handed this activity.
        Fragment fragment = settingDialog;
        if (fragment != null && fragment.isVisible()) {
            return;
        }

        CircleDialog.Builder circleParams = new CircleDialog.Builder();
        circleParams.setGravity(Gravity.CENTER);
        circleParams.setBodyView(R.layout.dloag_setting, new LoginSettingView(LoginActivity.this));
        // The result is kept so that the guard above and queryShopInfo's dismiss step can find the
        // open dialog.
        settingDialog = circleParams.show(getSupportFragmentManager());
    }

    //账号密码登录
    public final void login(String user_id, String user_psw) {
        // Builds the USER_LOGIN request from the saved mall_id, the typed credentials, a device id
        // with a fixed build prefix, the app name and version strings, and andriod_ver, the
        // version last accepted through the update prompt.
        LogingBean setingPost = new LogingBean();
        setingPost.mall_id = "" + PrefsUtil.getString("mall_id", "");
        setingPost.user_id = user_id;
        // The same build literal appears here, as app_ver below and in checkVersion, where it is
        // compared with the server's file version, so all three places have to change together.
        setingPost.last_login_device = "Android_24052000101_" + DeviceIdUtils.getDeviceId(LoginActivity.this);
        setingPost.soft_ver = getString(R.string.soft_ver);
        setingPost.user_psw = user_psw;
        setingPost.app_name = getString(R.string.up_app);
        setingPost.app_ver = "24052000101";
        // andriod_ver falls back to a fixed default; the update prompt's skip writes that same
        // default back, and its confirm saves the server's value.
        setingPost.app_max_ver = "" + PrefsUtil.readString("andriod_ver", "20210530");
        Gson gson = new Gson();
        // Error and ErrorNoNetWork only show the message; Success parses the JSON into loginInfo
        // and does all the storing and navigation below.
        RetrofitUtils.setPostShAdMainSucess("USER_LOGIN", gson.toJson(setingPost), LoginActivity.this, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Error(String Error) {
                showTostView(Error);
            }

            @Override
            public void ErrorNoNetWork(String ErrorNoNetWork) {
                showTostView(ErrorNoNetWork);
            }

            @Override
            public void Success(String Success) {
                loginInfo = gson.fromJson(Success, LoginSuccessBean.class);
                // Only the exact string sucess counts as success; any other result goes to the
                // else branch, which shows the server message but still stores user data.
                if (loginInfo.result.equals("sucess")) {
                    if (loginInfo.partner_info != null) {
                        if (loginInfo.partner_info.size() > 0) {
                            // free_yn comes from the first partner entry only; further entries are
                            // ignored.
                            PrefsUtil.saveString("free_yn", loginInfo.partner_info.get(0).free_yn);
                        }
                    }
                    if (loginInfo.user_reg_info != null) {
                        if (loginInfo.user_reg_info.size() > 0) {
                            // main_url is replaced only by a non-empty value, so a previously
                            // saved URL survives a blank one in the reply.
                            if (!TextUtils.isEmpty(loginInfo.user_reg_info.get(0).main_url)) {
                                PrefsUtil.putString("main_url", loginInfo.user_reg_info.get(0).main_url);
                            }
                            // These three are written whenever user_reg_info has an entry, and the
                            // empty-string prefix turns a null field into the text null instead of
                            // skipping it.
                            PrefsUtil.putString("partner_phone", "" + loginInfo.user_reg_info.get(0).partner_phone);
                            PrefsUtil.putString("comp_name", "" + loginInfo.user_reg_info.get(0).mall_name);
                            PrefsUtil.putString("ws_yn", "" + loginInfo.user_reg_info.get(0).ws_yn);
                        }
                    }

                    if (loginInfo.system_option != null) {
                        if (loginInfo.system_option.size() > 0) {
                            // Scans every option; if a name appears twice, the later value
                            // overwrites the earlier one.
                            for (int i = 0; i < loginInfo.system_option.size(); i++) {
                                LoginSuccessBean.SystemOptionBean getSystemOptionBean = loginInfo.system_option.get(i);
                                if (getSystemOptionBean.param_name.equals("gys_order_pay")) {
                                    PrefsUtil.saveString("gys_order_pay", "" + getSystemOptionBean.param_value);
                                }
                                if (getSystemOptionBean.param_name.equals("cg_pay_all")) {
                                    PrefsUtil.saveString("cg_pay_all", "" + getSystemOptionBean.param_value);
                                }
                            }
                        }
                    }
                    // Only takeOut entries are stored. A missing or empty list removes all four
                    // wm_ keys so values from an earlier store do not linger, but a non-empty list
                    // without a takeOut entry leaves the old values in place.
                    if (loginInfo.mall_ex_info != null && loginInfo.mall_ex_info.size() > 0) {
                        for (int i = 0; i < loginInfo.mall_ex_info.size(); i++) {
                            LoginSuccessBean.MallExInfoBean getMallInfo = loginInfo.mall_ex_info.get(i);
                            if (getMallInfo.ex_type.equals("takeOut")) {
                                PrefsUtil.saveString("wm_fy_money", "" + getMallInfo.fy_money);//外卖费用
                                PrefsUtil.saveString("wm_stop_day", "" + getMallInfo.stop_day);//外卖到期日
                                PrefsUtil.saveString("wm_stop_time", "" + getMallInfo.stop_time);//外卖时间
                                PrefsUtil.saveString("wm_ex_type", "" + getMallInfo.ex_type);
                            }
                        }
                    } else {
                        PrefsUtil.remove("wm_fy_money");//外卖费用
                        PrefsUtil.remove("wm_stop_day");//外卖到期日
                        PrefsUtil.remove("wm_stop_time");//外卖时间
                        PrefsUtil.remove("wm_ex_type");
                    }
                    // Only the first account entry is read, and each key is written only when
                    // non-empty; the empty-list branch removes five keys, while app_mall_id,
                    // app_secret and app_id keep their earlier values.
                    if (loginInfo.online_sk_zh_info != null && loginInfo.online_sk_zh_info.size() > 0) {
                        if (!TextUtils.isEmpty(loginInfo.online_sk_zh_info.get(0).zh_name)) {
                            PrefsUtil.putString("zh_name", loginInfo.online_sk_zh_info.get(0).zh_name);
                        }
                        if (!TextUtils.isEmpty(loginInfo.online_sk_zh_info.get(0).app_mall_id)) {
                            PrefsUtil.putString("app_mall_id", loginInfo.online_sk_zh_info.get(0).app_mall_id);
                        }
                        if (!TextUtils.isEmpty(loginInfo.online_sk_zh_info.get(0).app_secret)) {
                            PrefsUtil.putString("app_secret", loginInfo.online_sk_zh_info.get(0).app_secret);
                        }
                        if (!TextUtils.isEmpty(loginInfo.online_sk_zh_info.get(0).app_id)) {
                            PrefsUtil.putString("app_id", loginInfo.online_sk_zh_info.get(0).app_id);
                        }
                        if (!TextUtils.isEmpty(loginInfo.online_sk_zh_info.get(0).zh_user_phone)) {
                            PrefsUtil.putString("zh_user_phone", loginInfo.online_sk_zh_info.get(0).zh_user_phone);
                        }
                        if (!TextUtils.isEmpty(loginInfo.online_sk_zh_info.get(0).zh_user_name)) {
                            PrefsUtil.putString("zh_user_name", loginInfo.online_sk_zh_info.get(0).zh_user_name);
                        }
                        if (!TextUtils.isEmpty(loginInfo.online_sk_zh_info.get(0).chg_person_phone)) {
                            PrefsUtil.putString("chg_person_phone", loginInfo.online_sk_zh_info.get(0).chg_person_phone);
                        }
                        if (!TextUtils.isEmpty(loginInfo.online_sk_zh_info.get(0).chg_person)) {
                            PrefsUtil.putString("chg_person", loginInfo.online_sk_zh_info.get(0).chg_person);
                        }
                    } else {
                        PrefsUtil.remove("zh_name");
                        PrefsUtil.remove("zh_user_phone");
                        PrefsUtil.remove("zh_user_name");
                        PrefsUtil.remove("chg_person_phone");
                        PrefsUtil.remove("chg_person");
                    }

                    // Second pass over system_option: fkc_ls becomes a boolean (Y gives true, any
                    // other value false), and a tax_price_type_ls entry fills four keys from
                    // param_value, param_value1 and param_value2.
                    if (loginInfo.system_option != null && loginInfo.system_option.size() > 0) {
                        for (int i = 0; i < loginInfo.system_option.size(); i++) {
                            if (loginInfo.system_option.get(i).param_name.equals("fkc_ls")) {
                                if (loginInfo.system_option.get(i).param_value.equals("Y")) {
                                    PrefsUtil.putBoolean("fkc_ls", true);
                                } else {
                                    PrefsUtil.putBoolean("fkc_ls", false);
                                }
                            }
                            if (loginInfo.system_option.get(i).param_name.equals("low_price_ls")) {
                                PrefsUtil.saveString("low_price_ls", loginInfo.system_option.get(i).param_value);
                            }
                            if (loginInfo.system_option.get(i).param_name.equals("tax_price_not_ls")) {
                                PrefsUtil.saveString("tax_price_not_ls", loginInfo.system_option.get(i).param_value);
                            }
                            if (loginInfo.system_option.get(i).param_name.equals("tax_price_type_ls")) {
                                PrefsUtil.saveString("tax_price_type_ls", loginInfo.system_option.get(i).param_value);
                                PrefsUtil.saveString("tax_price_type_ls_value", loginInfo.system_option.get(i).param_value);
                                PrefsUtil.saveString("tax_price_type_ls_value1", loginInfo.system_option.get(i).param_value1);
                                PrefsUtil.saveString("tax_price_type_ls_value2", loginInfo.system_option.get(i).param_value2);
                            }
                        }
                    }
                    // Written on every successful reply, before the checks that may return early.
                    PrefsUtil.saveString("login_View", "TableView");
                    //放到本地
                    if (loginInfo.item_money_info != null) {
                        if (loginInfo.item_money_info.size() > 0) {
                            // Stored as a JSON string so other screens can parse the list back
                            // with Gson.
                            PrefsUtil.saveString("item_money_info", "" + new Gson().toJson(loginInfo.item_money_info));
                        }
                    }

                    if (loginInfo.user_reg_info != null && loginInfo.user_reg_info.size() > 0) {
                        PrefsUtil.readString("andriod_ver", "20210530");
                    }
                    // Token and user fields are stored here and again in the failure branch;
                    // fy_money is stored only on success.
                    if (loginInfo.user_info != null) {
                        if (loginInfo.user_info.size() > 0) {
                            if (!TextUtils.isEmpty(loginInfo.token)) {
                                PrefsUtil.putString("token", loginInfo.token);
                            }
                            if (!TextUtils.isEmpty(loginInfo.user_info.get(0).user_id)) {
                                PrefsUtil.putString("user_id", loginInfo.user_info.get(0).user_id);
                            }
                            if (!TextUtils.isEmpty(loginInfo.user_info.get(0).user_name)) {
                                PrefsUtil.putString("user_name", loginInfo.user_info.get(0).user_name);
                            }
                            if (!TextUtils.isEmpty(loginInfo.user_info.get(0).user_psw)) {
                                PrefsUtil.putString("user_psw", loginInfo.user_info.get(0).user_psw);
                            }
                            PrefsUtil.putString("mall_name", "" + loginInfo.user_info.get(0).mall_name);
                            PrefsUtil.putString("mall_id", "" + loginInfo.user_info.get(0).mall_id);
                            PrefsUtil.saveString("fy_money", "" + loginInfo.user_info.get(0).fy_money);
                            if (!TextUtils.isEmpty(loginInfo.user_info.get(0).cls_id)) {
                                PrefsUtil.saveString("user_cls_id", loginInfo.user_info.get(0).cls_id);
                            }
                            // stop_day is parsed as a number, and 7 or fewer, including negatives
                            // for an expired account, shows the balance reminder and returns. The
                            // merchant and update checks below are then skipped for this login:
                            // stop_day 5 stops here, while 30 continues.
                            if (NumberUtils.toFloat(loginInfo.user_info.get(0).stop_day) <= 7) {
                                showBalanceTip(loginInfo.user_info.get(0).stop_day);
                                return;
                            }
                        }
                    }
                    // Extra step for one fixed merchant name: it sets BaseApp.isSetPostGbl, and
                    // when custom_ex or custom_url differs from the saved copy, it posts the store
                    // id, region and saved user_url through postGbl. The two values are saved
                    // inside and after the change check, so they always end up current.
                    if (!TextUtils.isEmpty(loginInfo.custom_yn)) {
                        if (loginInfo.custom_yn.equals("Y")) {
                            if (!TextUtils.isEmpty(loginInfo.custom_name)) {
                                if (loginInfo.custom_name.equals("示例商户")) {
                                    BaseApp.isSetPostGbl = true;

                                    if (!loginInfo.custom_ex.equals(PrefsUtil.readString("custom_ex", ""))
                                            || !loginInfo.custom_url.equals(PrefsUtil.readString("custom_url", ""))) {
                                        PrefsUtil.saveString("custom_url", "" + loginInfo.custom_url);
                                        PrefsUtil.saveString("custom_ex", "" + loginInfo.custom_ex);
                                        GblPostBean bean_post = new GblPostBean();
                                        bean_post.mall_id = "" + loginInfo.user_info.get(0).mall_id;
                                        bean_post.region = "" + loginInfo.custom_ex;
                                        bean_post.api_edpoint = "" + PrefsUtil.readString("user_url", "");

                                        //提交地址到修改
                                        postGbl(bean_post);
                                    }
                                    PrefsUtil.saveString("custom_url", "" + loginInfo.custom_url);
                                    PrefsUtil.saveString("custom_ex", "" + loginInfo.custom_ex);
                                }
                            }
                        }
                    }
                    //是否需要更新版本
                    if (loginInfo.soft_update.equals("F") || loginInfo.soft_update.equals("U")) {
                        // soft_update F or U opens the update prompt and stops; any other value
                        // goes straight to enterMainScreen. U lets the user skip, while F does
                        // not.
                        showUpdateDialog(loginInfo.soft_update);
                        return;
                    }
                    enterMainScreen();
                } else {
                    // Failure branch: after the toast, user and store fields are still saved, so
                    // the next screen load prefills from them. If stop_day is 7 or fewer the
                    // reminder appears, and its cancel still reaches enterMainScreen when days
                    // remain.
                    showTostView("" + loginInfo.msg);
                    if (loginInfo.user_info != null) {
                        if (loginInfo.user_info.size() > 0) {
                            if (!TextUtils.isEmpty(loginInfo.token)) {
                                PrefsUtil.putString("token", loginInfo.token);
                            }
                            if (!TextUtils.isEmpty(loginInfo.user_info.get(0).user_id)) {
                                PrefsUtil.putString("user_id", loginInfo.user_info.get(0).user_id);
                            }
                            if (!TextUtils.isEmpty(loginInfo.user_info.get(0).user_name)) {
                                PrefsUtil.putString("user_name", loginInfo.user_info.get(0).user_name);
                            }
                            if (!TextUtils.isEmpty(loginInfo.user_info.get(0).user_psw)) {
                                PrefsUtil.putString("user_psw", loginInfo.user_info.get(0).user_psw);
                            }
                            PrefsUtil.putString("mall_name", "" + loginInfo.user_info.get(0).mall_name);
                            PrefsUtil.putString("mall_id", "" + loginInfo.user_info.get(0).mall_id);
                            if (!TextUtils.isEmpty(loginInfo.user_info.get(0).cls_id)) {
                                PrefsUtil.saveString("user_cls_id", loginInfo.user_info.get(0).cls_id);
                            }
                            if (loginInfo.user_reg_info != null) {
                                if (loginInfo.user_reg_info.size() > 0) {
                                    PrefsUtil.putString("partner_phone", "" + loginInfo.user_reg_info.get(0).partner_phone);
                                }
                            }
                            if (NumberUtils.toFloat(loginInfo.user_info.get(0).stop_day) <= 7) {
                                showBalanceTip(loginInfo.user_info.get(0).stop_day);
                            }
                        }
                    }

                }
            }
        });
    }

    //显示充值余额提示
    public final void showBalanceTip(String stop_day) {
        // Non-cancelable reminder on the shared dloag_tost_edit layout; stop_day is captured by
        // the listeners and read again when each button is pressed.
        try {
            Fragment fragment = balanceDialog;
            if (fragment != null && fragment.isVisible()) {
                return;
            }

            CircleDialog.Builder circleParams = new CircleDialog.Builder();
            // 设置弹窗外部是否阴影
            circleParams.setCancelable(false);
            circleParams.setBodyView(R.layout.dloag_tost_edit, new OnCreateBodyViewListener() {

                private ImageView finishImage;
                private TextView textView, cancelView, confirmView;

                @Override
                public void onCreateBodyView(View holder) {
                    try {
                        bjDloag(balanceDialog);
                        finishImage = holder.findViewById(R.id.img_finish);
                        textView = holder.findViewById(R.id.ed_tx_tost);
                        cancelView = holder.findViewById(R.id.tx_vip_jc_quxiao);
                        confirmView = holder.findViewById(R.id.tx_que_ren);

                        // A negative stop_day shows the expired text; otherwise the day count sits
                        // between two strings, so 3 gives the prefix, then 3, then the suffix.
                        if (NumberUtils.toFloat(stop_day) < 0) {
                            textView.setText(getString(R.string.base_rj_ydq));
                        } else {
                            textView.setText(getString(R.string.base_rj_hs_dq) + stop_day + getString(R.string.base_sf_lj_xf));
                        }
                        // The close icon only dismisses the reminder, leaving the user on the
                        // login screen.
                        finishImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (balanceDialog != null && balanceDialog.isVisible()) {
                                    balanceDialog.dialogDismiss();
                                    balanceDialog = null;
                                }
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel enters the app only while days remain: stop_day 3 enters,
                                // while 0 or -2 just closes the reminder.
                                if (NumberUtils.toFloat(stop_day) > 0) {
                                    enterMainScreen();
                                }
                                if (balanceDialog != null && balanceDialog.isVisible()) {
                                    balanceDialog.dialogDismiss();
                                    balanceDialog = null;
                                }
                            }
                        });
                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm replaces the reminder with the consume dialog, built
                                // from the stored loginInfo field.
                                showConsumeDialog(loginInfo);
                                if (balanceDialog != null && balanceDialog.isVisible()) {
                                    balanceDialog.dialogDismiss();
                                    balanceDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            balanceDialog = circleParams.show(getSupportFragmentManager());
        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }
    }

    //显示充值余额提示--结束

    //显示版本更新提示信息--
    public final void showUpdateDialog(String soft_update) {
        // U is the optional update and any other value, in practice F, is the forced one; the
        // prompt reuses the reminder's layout and is non-cancelable.
        try {
            Fragment fragment = updateDialog;
            if (fragment != null && fragment.isVisible()) {
                return;
            }

            CircleDialog.Builder circleParams = new CircleDialog.Builder();
            // 设置弹窗外部是否阴影
            circleParams.setCancelable(false);
            circleParams.setBodyView(R.layout.dloag_tost_edit, new OnCreateBodyViewListener() {

                private ImageView finishImage;
                private TextView textView, cancelView, confirmView;

                @Override
                public void onCreateBodyView(View holder) {
                    try {
                        bjDloag(updateDialog);
                        finishImage = holder.findViewById(R.id.img_finish);
                        textView = holder.findViewById(R.id.ed_tx_tost);
                        cancelView = holder.findViewById(R.id.tx_vip_jc_quxiao);
                        confirmView = holder.findViewById(R.id.tx_que_ren);

                        if (soft_update.equals("U")) {
                            textView.setText(getString(R.string.base_gx_qz_ts));
                        } else {
                            textView.setText(getString(R.string.base_fx_zx_bb));
                        }
                        finishImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (updateDialog != null && updateDialog.isVisible()) {
                                    updateDialog.dialogDismiss();
                                    updateDialog = null;
                                }
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Skipping works only for U: andriod_ver goes back to the fixed
                                // default that the next login sends, and the app proceeds. For F
                                // the prompt stays open and a toast says the latest version is
                                // required.
                                if (soft_update.equals("U")) {
                                    PrefsUtil.saveString("andriod_ver", "20210530");
                                    enterMainScreen();
                                    if (updateDialog != null && updateDialog.isVisible()) {
                                        updateDialog.dialogDismiss();
                                        updateDialog = null;
                                    }
                                } else {
                                    showTostView(getString(R.string.youMustUpDateLatestVersion));
                                }
                            }
                        });
                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm starts the version check, records the first
                                // user_reg_info entry's andriod_ver so the next login reports it,
                                // and closes the prompt without entering the app, so moving on
                                // depends on the download and install.
                                checkVersion();
                                PrefsUtil.saveString("andriod_ver", "" + loginInfo.user_reg_info.get(0).andriod_ver);
                                if (updateDialog != null && updateDialog.isVisible()) {
                                    updateDialog.dialogDismiss();
                                    updateDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            updateDialog = circleParams.show(getSupportFragmentManager());
        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }
    }

    //显示支付成功
    public final void showPaySuccessDialog(DxCzBodyBean czBody) {
        // Shows the edition bought and when it expires; built like the other dialogs, with the
        // field guarding against a second copy.
        Fragment fragment = paySuccessDialog;
        if (fragment != null && fragment.isVisible()) {
            return;
        }
        CircleDialog.Builder circleParams = new CircleDialog.Builder();
        circleParams.setGravity(Gravity.CENTER);
        circleParams.setBodyView(R.layout.dloag_xf_zf_success, new OnCreateBodyViewListener() {
            private ImageView finishImage;
            private TextView versionView, dateView, confirmView;

            @Override
            public void onCreateBodyView(View holder) {
                try {
                    bjDloag(paySuccessDialog);
                    finishImage = holder.findViewById(R.id.img_finish);
                    versionView = holder.findViewById(R.id.tx_xf_bb);//版本号
                    dateView = holder.findViewById(R.id.tx_xf_ky_rq);//可用时间
                    confirmView = holder.findViewById(R.id.tx_jie_dan);

                    versionView.setText("" + czBody.app_bb);
                    // One fixed edition label shows an indefinite-validity text instead of a date.
                    if (czBody.app_bb.equals("终身版")) {
                        dateView.setText(getString(R.string.beOfIndefinite));
                    } else {
                        // app_dq_sj is parsed as a whole number of days, and
                        // TimeUtil.formatExpireDate turns that count into the text shown.
                        int days = NumberUtils.toInt(czBody.app_dq_sj);
                        dateView.setText("" + TimeUtil.formatExpireDate(days));
                    }
                    finishImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (paySuccessDialog != null && paySuccessDialog.isVisible()) {
                                paySuccessDialog.dialogDismiss();
                                paySuccessDialog = null;
                            }
                        }
                    });
                    // Confirm closes both this dialog and the consume dialog beneath it, while the
                    // close icon closes only this one.
                    confirmView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (paySuccessDialog != null && paySuccessDialog.isVisible()) {
                                paySuccessDialog.dialogDismiss();
                                paySuccessDialog = null;
                            }
                            if (consumeDialog != null && consumeDialog.isVisible()) {
                                consumeDialog.dialogDismiss();
                                consumeDialog = null;
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtil.log("错误:" + e);
                }
            }
        });
        paySuccessDialog = circleParams.show(getSupportFragmentManager());
    }
    //显示支付成功--结束

    //显示充值二维码
    public final void showRechargeDialog(DxCzBodyBean qrInfo) {

        // QR payment dialog; its body LoginPayQrView gets this activity and the recharge data, and
        // getRechargeDialog exposes the field to outside code.
        Fragment fragment = rechargeDialog;
        if (fragment != null && fragment.isVisible()) {
            return;
        }
        CircleDialog.Builder circleParams = new CircleDialog.Builder();
        circleParams.setGravity(Gravity.CENTER);
        circleParams.setBodyView(R.layout.dloag_xf_zf, new LoginPayQrView(LoginActivity.this, qrInfo));
        rechargeDialog = circleParams.show(getSupportFragmentManager());
    }

    //显示充值二维码--结束-
    //显示消费选择充值-
    public final void showConsumeDialog(LoginSuccessBean loginInfo) {
        // The loginInfo parameter hides the field of the same name, so the body view
        // LoginUserInfoView receives whatever reply the caller passed.
        Fragment fragment = consumeDialog;
        if (fragment != null && fragment.isVisible()) {
            return;
        }

        CircleDialog.Builder circleParams = new CircleDialog.Builder();
        circleParams.setGravity(Gravity.CENTER);
        circleParams.setBodyView(R.layout.dloag_xf, new LoginUserInfoView(LoginActivity.this, loginInfo));
        consumeDialog = circleParams.show(getSupportFragmentManager());
    }

    //显示消费选择充值--结束
    public final void enterMainScreen() {
        //默认账号且密码为手机号后四位时弹出提示
        if (loginUser.getText().toString().equals("1001")) {
            // For the default account 1001 with a saved user_phone, a password equal to the
            // phone's last four digits triggers gGmmDialog instead of the main page; for example,
            // a phone ending in 6789 with password 6789 shows it, while any other password opens
            // the main page.
            if (!TextUtils.isEmpty(PrefsUtil.getString("user_phone", ""))) {
                String shPhone = PrefsUtil.getString("user_phone", "");
                // substring from length minus 4 to length yields the last four characters.
                String lastFourDigits = shPhone.substring(shPhone.length() - 4, shPhone.length());
                if (loginPawd.getText().toString().equals(lastFourDigits)) {
                    gGmmDialog();
                } else {
                    openMainPage();
                }
            } else {
                openMainPage();
            }
        } else {
            openMainPage();
        }
    }

    //根据登录配置进入对应首页
    public final void openMainPage() {
        // Does nothing unless a login reply with at least one user_info entry is present, so the
        // offline branch of onClick never comes through here.
        LoginSuccessBean info = loginInfo;
        if (info != null && info.user_info != null && info.user_info.size() > 0) {
            try {
                // Background messaging and the app timer start only on this path; their failures
                // are swallowed so that navigation still goes ahead.
                BaseApp.isLyYns = true;
                BaseApp.mqttConnect();
                BaseApp.startTimer();
            } catch (Exception e) {
            }
            // On first entry (set_ui_setting 0), in builds whose app_name is not the fixed demo
            // name, the setting becomes 1 and interface_type false, so the branch below opens
            // CustomizeRetailUIActivity. In the demo build set_ui_setting stays 0 and
            // CollectMoneySelectUiActivity opens.
            if (!getString(R.string.app_name).equals("演示收银系统")
                    && PrefsUtil.getInt("set_ui_setting", 0) == 0) {
                PrefsUtil.putInt("set_ui_setting", 1);
                PrefsUtil.putBoolean("interface_type", false);
            }
            // login_show_jm picks the home screen: two fixed values open BackStageActivity with
            // selHt 0 or 1, and any other value opens a retail or selection screen. Each route
            // finishes this activity.
            if (loginInfo.user_info.get(0).login_show_jm.equals("管理后台统计首页")) {
                Intent intent = new Intent(this, BackStageActivity.class);
                intent.putExtra("selHt", 0);
                startActivity(intent);
                finish();
            } else if (loginInfo.user_info.get(0).login_show_jm.equals("管理后台基础资料")) {
                Intent intent = new Intent(this, BackStageActivity.class);
                intent.putExtra("selHt", 1);
                startActivity(intent);
                finish();
            } else {
                if (PrefsUtil.getInt("set_ui_setting", 0) == 1) {
                    if (PrefsUtil.getBoolean("interface_type", true)) {
                        startActivity(new Intent(this, CustomizeRetailActivity.class));
                    } else {
                        startActivity(new Intent(this, CustomizeRetailUIActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, CollectMoneySelectUiActivity.class));
                }
                finish();
            }
        }
    }

    /**
     * Second permission pass, run just before a download: granting starts downloadApk when
     * checkVersion found a file, and denying finishes this activity.
     */
    public final void requestPermissions() {
        //动态权限申请
        OverlayPermissionUtil.getInstance().requestPermissions(this, permissions, new OverlayPermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                if (apkBody == null) {
                    return;
                }
                if (apkBody.file_info.size() > 0) {
                    downloadApk();
                }
            }

            @Override
            public void onDenied() {
                LoginActivity.this.finish();
            }
        });
    }

    //下载更新文件
    public final void downloadApk() {
        // Downloads the first file_info URL with OkGo, tagged with this activity, into
        // getDownloadDir under the up_app name, then opens the system installer on the saved file.
        try {
            String dirPath = getDownloadDir();
            GetRequest<File> downloadRequest = com.lzy.okgo.OkGo.<File>get(apkBody.file_info.get(0).url).tag(this);
            downloadRequest.execute(new FileCallback("" + dirPath, "" + getString(R.string.up_app)) {
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    try {

                        // fraction runs from 0 to 1 and becomes a percent rounded half-up to a
                        // whole number: 0.4567 gives 45.67, then 46.
                        float percent = progress.fraction * 100;
                        float value = new BigDecimal(percent).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                        // The rounded float goes through text such as 46.0 to NumberUtils.toInt
                        // before it reaches the dialog.
                        downloadDialog.setProgress(NumberUtils.toInt(value + ""));
                    } catch (Exception e) {
                        showTostView(e.toString());
                    }
                }

                @Override
                public void onError(Response<File> response) {
                    // The error toast shows the request's exception, and the progress dialog
                    // closes.
                    super.onError(response);
                    showTostView("" + response.getException());
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.cancel();
                        downloadDialog = null;
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish also closes the dialog, which is why every close path checks the
                    // field and sets it to null.
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.cancel();
                        downloadDialog = null;
                    }
                }

                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    super.onStart(request);
                    // onStart builds the dialog on first use and shows it if hidden, so repeated
                    // starts reuse one dialog.
                    if (downloadDialog == null) {
                        downloadDialog = new DownloadDialog(LoginActivity.this);
                    }
                    if (!downloadDialog.isShowing()) {
                        downloadDialog.show();
                    }
                    LogUtil.log("开始下载文件DDDDD");

                }

                @Override
                public void onSuccess(Response<File> fileResponse) {
                    // The file path is rebuilt from the same directory and name given to
                    // FileCallback rather than taken from fileResponse.
                    File file = new File(dirPath + "/" + getString(R.string.up_app));

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets the installer start in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        Uri apkUri = FileProvider.getUriForFile(LoginActivity.this, getResources().getString(R.string.up_file_provider), file);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
                    }
                    startActivity(intent);
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.cancel();
                        downloadDialog = null;
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the file service for the up_app file's URL. A first entry whose ver differs from this
     * build's literal leads to requestPermissions and then the download, while the same version or
     * an empty list does nothing. No-network failures are ignored without a message.
     */
    public final void checkVersion() {
        try {
            GetVersionBean model_post = new GetVersionBean();
            model_post.file_name = getString(R.string.up_app);
            model_post.oper = "GET";
            Gson gson = new Gson();
            RetrofitUtils.setPostSmSellQuery("http://203.0.113.10:5837/api/smSellApi/", "GET_MAIN_SRV_FILE_URL", gson.toJson(model_post), LoginActivity.this, false, new RetrofitUtils.onSussceeOrError() {

                @Override
                public void Error(String Error) {
                    showTostView("" + Error);
                }

                @Override
                public void Success(String Success) {
                    apkBody = gson.fromJson(Success, FileApkBodyBean.class);
                    if (apkBody.file_info.size() > 0 && !apkBody.file_info.get(0).ver.equals("24052000101")) {
                        requestPermissions();
                    }
                }

                @Override
                public void ErrorNoNetWork(String ErrorNoNetWork) {

                }
            });
        } catch (Exception ex) {
            LogUtil.log(ex.toString());
        }
    }

    /**
     * Looks up the server URLs for a merchant phone and terminal id; mall_id is not sent and is
     * only stored once the reply arrives.
     */
    public final void loadMainServer(String sh_phone, String mall_id, String pos_id) {
        LogingPhoneSettingBean postBody = new LogingPhoneSettingBean();
        postBody.sh_phone = "" + sh_phone;
        postBody.pos_id = "" + pos_id;
        postBody.oper = "LOAD_URL";
        Gson gson = new Gson();

        RetrofitUtils.setPostMainSrv("http://203.0.113.10:5837/api/smSellApi/", "GET_MAIN_SRV_MCH_INFO", gson.toJson(postBody), LoginActivity.this, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void ErrorNoNetWork(String ErrorNoNetWork) {
                showTostView(ErrorNoNetWork);
            }

            @Override
            public void Success(String Success) {
                LoginSettingUserUrlBean loginPost = gson.fromJson(Success, LoginSettingUserUrlBean.class);
                // isDowload is set for any successful reply, even one with no data.
                BaseApp.isDowload = true;
                if (loginPost != null && loginPost.data != null && loginPost.data.size() > 0) {
                    // The wipe has to come first, because PrefsUtil.clear inside it would
                    // otherwise erase the pos_id, user_phone, mall_id and URLs stored just after.
                    clearLocalDb();

                    PrefsUtil.saveString("pos_id", pos_id);
                    PrefsUtil.saveString("user_phone", sh_phone);
                    PrefsUtil.saveString("mall_id", mall_id);
                    // load_url becomes user_url, which the merchant-specific step in login later
                    // posts through postGbl.
                    if (!TextUtils.isEmpty(loginPost.data.get(0).load_url)) {
                        PrefsUtil.putString("user_url", loginPost.data.get(0).load_url);
                    }
                    if (!TextUtils.isEmpty(loginPost.data.get(0).fwq_ip)) {
                        PrefsUtil.putString("fwq_ip", loginPost.data.get(0).fwq_ip);
                    }
                    // Store details follow only when data came back; an empty reply leaves
                    // everything as it was and the settings dialog open.
                    queryShopInfo(mall_id);
                }
            }

            @Override
            public void Error(String Error) {
                showTostView(Error);
            }
        });
    }

    public final void clearLocalDb() {
        try {
            // Drops and recreates every greenDAO table in sm_pad5.db through a separate helper,
            // then also deletes all rows through the app's shared DaoSession. Any exception is
            // swallowed, so a failure part way leaves the later steps, including the preference
            // wipe, undone.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(LoginActivity.this, "sm_pad5.db");
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);

            DaoMaster.dropAllTables(daoMaster.getDatabase(), true);
            DaoMaster.createAllTables(daoMaster.getDatabase(), true);
            helper.close();
            //获取Dao
            DaoSession daoSession = BaseApp.getInstance().getDaoSession();
            //商品信息
            AbstractDao cy_pro_infoDao = daoSession.getCy_Pro_InfoDao();
            //商品类目信息-
            AbstractDao pro_cls_infoDao = daoSession.getPro_Cls_InfoDao();
            //收款账号配置-
            AbstractDao sk_zh_infoDao = daoSession.getSk_Zh_InfoDao();
            //商品单位--
            AbstractDao pro_unitDao = daoSession.getPro_UnitDao();
            //门店信息-
            AbstractDao mall_infoDao = daoSession.getMall_InfoDao();
            //系统参数配置
            AbstractDao system_optionDao = daoSession.getT_System_OptionDao();
            //登录用户信息-
            AbstractDao user_infoDao = daoSession.getUser_InfoDao();
            //用户权限分类信息-
            AbstractDao user_mall_cls_infoDao = daoSession.getUser_Mall_Cls_InfoDao();

            // Row deletes go through the app-wide DaoSession, the same one other screens use, in
            // addition to the table rebuild above.
            sk_zh_infoDao.deleteAll();
            user_mall_cls_infoDao.deleteAll();
            user_infoDao.deleteAll();
            system_optionDao.deleteAll();
            mall_infoDao.deleteAll();
            pro_unitDao.deleteAll();
            cy_pro_infoDao.deleteAll();
            pro_cls_infoDao.deleteAll();

            // is_ai_post has to be read before PrefsUtil.clear below removes it.
            if (PrefsUtil.getBoolean("is_ai_post", false)) {
                SFAiFreshManager.getInstance(LoginActivity.this).deactivateDevice();
            }
            // Clears every preference, including savePsw and the saved credentials, so the next
            // getData falls back to the defaults.
            PrefsUtil.clear();
        } catch (Exception e) {
        }
    }

    /**
     * Fetches store details by mall_id and stores each non-empty field, with mall_name saved as
     * both mall_name and shop_name. Only a reply with data closes the settings dialog and shows
     * the saved toast.
     */
    public final void queryShopInfo(String mall_id) {
        LogingShopSettingBean postData = new LogingShopSettingBean();
        postData.mall_id = mall_id;
        postData.oper = "MALL_ID";
        Gson gson = new Gson();
        RetrofitUtils.setPostSmSellQuery("GET_MALL_INFO", gson.toJson(postData), LoginActivity.this, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String Success) {
                LogingSetingShop shopInfo = gson.fromJson(Success, LogingSetingShop.class);
                if (shopInfo.data.size() > 0) {
                    if (!TextUtils.isEmpty(shopInfo.data.get(0).area_id)) {
                        PrefsUtil.putString("area_id", shopInfo.data.get(0).area_id);
                    }
                    if (!TextUtils.isEmpty(shopInfo.data.get(0).area_name)) {
                        PrefsUtil.putString("area_name", shopInfo.data.get(0).area_name);
                    }
                    if (!TextUtils.isEmpty(shopInfo.data.get(0).cls_id)) {
                        PrefsUtil.putString("cls_id", shopInfo.data.get(0).cls_id);
                    }
                    if (!TextUtils.isEmpty(shopInfo.data.get(0).cls_name)) {
                        PrefsUtil.putString("cls_name", shopInfo.data.get(0).cls_name);
                    }
                    if (!TextUtils.isEmpty(shopInfo.data.get(0).mall_id)) {
                        PrefsUtil.putString("mall_id", shopInfo.data.get(0).mall_id);
                    }
                    if (!TextUtils.isEmpty(shopInfo.data.get(0).mall_name)) {
                        PrefsUtil.putString("mall_name", shopInfo.data.get(0).mall_name);
                        PrefsUtil.putString("shop_name", shopInfo.data.get(0).mall_name);
                    }
                    if (settingDialog != null && settingDialog.isVisible()) {
                        settingDialog.dialogDismiss();
                        settingDialog = null;
                    }
                    showTostView(getString(R.string.tost_bc_sz_cg));
                }
            }

            @Override
            public void Error(String Error) {
                showTostView(Error);
            }

            @Override
            public void ErrorNoNetWork(String ErrorNoNetWork) {
                showTostView(ErrorNoNetWork);
            }
        });
    }

    /**
     * Wraps the single bean in a list for the CASHIER request; every callback is empty, so the
     * result is never checked and login carries on either way.
     */
    public final void postGbl(GblPostBean postGbl) {
        List<GblPostBean> dataList = new ArrayList<>();
        dataList.add(postGbl);
        RetrofitUtils.setPostGbl("CASHIER", new Gson().toJson(dataList), LoginActivity.this, false, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String Success) {

            }

            @Override
            public void Error(String Error) {

            }

            @Override
            public void ErrorNoNetWork(String ErrorNoNetWork) {

            }
        });
    }

    /**
     * Releases the banner data and the view reference after the superclass teardown, ignoring any
     * errors.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (bannerImages != null) {
                bannerImages.clear();
                bannerImages = null;
            }
            if (xBander != null) {
                xBander.clearFocus();
                xBander = null;
            }
        } catch (Exception e) {
        }
    }

    //动态权限申请---
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // this.permissions selects the field, because the parameter of the same name hides it; the
        // helper gets the array that was requested along with the system's grant results.
        OverlayPermissionUtil.getInstance().handleResult(this, requestCode, this.permissions, grantResults);
    }


    /**
     * Static accessors let outside code holding this activity read or replace the recharge and
     * consume dialogs and the pending count.
     */
    public static BaseCircleDialog getRechargeDialog(LoginActivity activity) {
        return activity.rechargeDialog;
    }

    public static BaseCircleDialog getConsumeDialog(LoginActivity activity) {
        return activity.consumeDialog;
    }

    public static void setConsumeDialog(LoginActivity activity, BaseCircleDialog dialog) {
        activity.consumeDialog = dialog;
    }

    public static int getPendingCount(LoginActivity activity) {
        return activity.pendingCount;
    }

    public static void setPendingCount(LoginActivity activity, int count) {
        activity.pendingCount = count;
    }
}
