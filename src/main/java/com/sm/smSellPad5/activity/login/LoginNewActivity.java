/*
 * Runs the login screen of a point-of-sale app. An on-screen keypad types into the user and
 * password fields, and a settings dialog registers a phone, store and terminal, then looks up the
 * server address and wipes local data. The login key either opens a sales screen directly or posts
 * USER_LOGIN; a successful response is copied field by field into PrefsUtil. It then passes, in
 * order, an expiry gate, a custom-merchant sync, a version gate and the default-password check in
 * onLoginPassed before goToMainPage picks the next activity. Many methods catch and ignore
 * exceptions, so a failure part-way through a step usually just stops that step.
 */
package com.sm.smSellPad5.activity.login;


import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.util.ActionGuard;
import app.util.ActivityTracker;
import app.util.CodeUtils;
import app.util.DeviceIdUtils;
import app.util.LoadingDialog;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.OverlayPermissionUtil;
import app.util.PrefKeys;
import app.util.PrefsUtil;
import app.util.TimeUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.shifang.recognition.SFAiFreshManager;
import com.sm.smSellPad5.activity.BackStageActivity;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.CustomizeRetailUIActivity;
import com.sm.smSellPad5.activity.new_ui.CustomizeRetailYouthActivity;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.bodyBean.DxCzBodyBean;
import com.sm.smSellPad5.bean.bodyBean.FileApkBodyBean;
import com.sm.smSellPad5.bean.bodyBean.LoginSettingUserUrlBean;
import com.sm.smSellPad5.bean.bodyBean.LoginSuccessBean;
import com.sm.smSellPad5.bean.bodyBean.SmSkSuccessBodyBean;
import com.sm.smSellPad5.bean.postBean.GblPostBean;
import com.sm.smSellPad5.bean.postBean.GetVersionBean;
import com.sm.smSellPad5.bean.postBean.LogingBean;
import com.sm.smSellPad5.bean.postBean.LogingPhoneSettingBean;
import com.sm.smSellPad5.greenDao.DaoMaster;
import com.sm.smSellPad5.greenDao.DaoSession;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.view.DownloadDialog;
import com.sm.smSellPad5.view.key_word.KeyBoradView;
import com.sm.smSellPd.R;

import settingdialog.LoginKeyboardDialog;
import settingdialog.OnViewClickListener;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

/**
 * 登录页
 */
public class LoginNewActivity extends BaseActivity {
    /**
     * Requested when the screen opens and again before an update download;
     * onRequestPermissionsResult also forwards this array instead of the parameter of the same
     * name.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Timer stored through setPayPollTimer and cancelled in onDestroys; no method in this class
     * starts it.
     */
    public CountDownTimer countDownTimer;
    @BindView(R.id.edit_text_pass_word)
    public EditText editTextPassWord;
    @BindView(R.id.tx_ty_yh_xy_text)
    public TextView txTyYhXyText;
    @BindView(R.id.image_tg_password)
    public ImageView imageTgPassword;
    @BindView(R.id.img_tg_user)
    public ImageView imgTgUser;
    /**
     * Remember-password box: its state is saved as savePsw on every login attempt and decides
     * whether getData refills the password field on the next open.
     */
    @BindView(R.id.tx_jz_mm)
    public CheckBox txJzMm;
    /**
     * When checked at login, the server call is skipped and a sales screen opens directly; its
     * state is written to dw_xs on both login paths.
     */
    @BindView(R.id.tx_dwsy)
    public CheckBox txDwsy;
    /**
     * Must be checked before the login key does anything else, including opening settings when no
     * phone is registered.
     */
    @BindView(R.id.tx_ty_yh_xy)
    public CheckBox txTyYhXy;
    @BindView(R.id.image_finish)
    public ImageView imageFinish;
    @BindView(R.id.imgViewTop)
    public ImageView imgViewTop;
    /**
     * All typing reaches the two fields through this view, because getData suppresses the system
     * keyboard for both of them.
     */
    @BindView(R.id.keyBoradView)
    public KeyBoradView keyBoradView;
    @BindView(R.id.edit_text_user)
    public EditText editTextUser;

    /**
     * Update-file info; the settings dialog refreshes it on every click and getApkFileUrl
     * overwrites it, and downloadApk takes the url of its first entry.
     */
    public FileApkBodyBean fileApkBody;
    /**
     * Last USER_LOGIN response; goToMainPage, the version dialog's confirm button and the renewal
     * dialog read it, and onDestroys drops it.
     */
    public LoginSuccessBean loginSuccess;
    /**
     * Written through setPayResult; nothing in this class reads it.
     */
    public SmSkSuccessBodyBean smSkBody;
    /**
     * Written through setPayState; nothing in this class reads it.
     */
    public int flag;
    public LoginKeyboardDialog keyboardDialog;
    /**
     * Picks the keypad target: true types into the password field. It starts true because getData
     * focuses the password field when a user id is remembered.
     */
    public boolean passwordFocused = true;
    /**
     * Loading dialog for the server-address lookup; it is created only when null, and every ending
     * path of the lookup cancels and nulls it so the next lookup makes a new one.
     */
    public Dialog waitDialog;
    /**
     * Created lazily in the download's onStart and nulled whenever the download ends, fails or
     * succeeds.
     */
    public DownloadDialog downloadDialog;

    @Override
    public void getData() {
        // Restores saved login state and sets up the device id and permissions; an exception ends
        // the method silently, so a failure in an early step skips every later one.
        try {
            //禁止显示键盘
            disableKeyBoardShowHideInput(editTextUser);
            // The system keyboard is suppressed on both fields so that only keyBoradView can
            // change their text.
            disableKeyBoardShowHideInput(editTextPassWord);
            try {
                // device_id is derived only once; later opens find it stored, and
                // clearLocalDatabase writes it back after a reset, so the id stays stable.
                if (TextUtils.isEmpty(PrefsUtil.readString("device_id", ""))) {
                    // The querySn value is preferred and DeviceIdUtils is the fallback when it is
                    // empty. Failures are caught here separately so the rest of getData still
                    // runs.
                    String deviceNo = querySn();
                    String device_id;
                    if (TextUtils.isEmpty(deviceNo)) {
                        device_id = DeviceIdUtils.getDeviceId(this);
                    } else {
                        device_id = deviceNo;
                    }
                    PrefsUtil.putString("device_id", device_id);
                }
            } catch (Exception e) {
            }
            // dw_xs is reset on every open; the login key writes it again from the checkbox.
            PrefsUtil.putBoolean("dw_xs", false);
            //获取记住密码的值
            boolean savePsw = PrefsUtil.getBoolean("savePsw", false);
            txJzMm.setChecked(savePsw);
            // The stored password is only shown when savePsw is true; it stays stored either way,
            // since clickKeyBoard saves it on every attempt.
            String loginPas = PrefsUtil.getString("loginPas", "");
            if (savePsw) {
                editTextPassWord.setText(loginPas);
            } else {
                editTextPassWord.setText("");
            }
            String loginId = PrefsUtil.readString("user_id", "");

            // With a remembered user id, focus moves to the password field. "光标" matches no case
            // in keyBoardSetSrk, so its default branch puts the cursor at the end of the text.
            if (!TextUtils.isEmpty(loginId)) {
                editTextUser.setText("" + loginId);
                //设置密码框获取焦点
                editTextPassWord.setFocusable(true);
                editTextPassWord.setFocusableInTouchMode(true);
                editTextPassWord.requestFocus();
                keyBoardSetSrk(editTextPassWord, "光标");
            }
            String userPhone = PrefsUtil.getString("user_phone", "");
            // Without a registered phone the settings dialog opens at once; the login key would
            // also open it later.
            if (TextUtils.isEmpty(userPhone)) {
                showSettingDialog();
            }
            BaseApp.kqYcGn = PrefsUtil.getBoolean("kq_yc_gn", false);
            // After the runtime grants, Android 11 and later also need all-files access, which
            // cannot be granted by a runtime prompt, so the dialog sends the user to the system
            // settings page for this package.
            OverlayPermissionUtil.getInstance().requestPermissions(this, permissions, new OverlayPermissionUtil.PermissionCallback() {
                @Override
                public void onGranted() {
                    //安卓11及以上需要所有文件访问权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //判断是否有所有文件访问权限
                        if (!Environment.isExternalStorageManager()) {
                            permissionDialog = new AlertDialog.Builder(LoginNewActivity.this).setMessage(getString(R.string.isGlWjQx)).setPositiveButton("" + getString(R.string.base_que_ren), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //请求所有文件访问权限
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                    // Both buttons cancel and null the dialog, so onDestroys only
                                    // cancels it when the user never answered.
                                    if (permissionDialog != null) {
                                        permissionDialog.cancel();
                                        permissionDialog = null;
                                    }
                                }
                            }).setNegativeButton("" + getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (permissionDialog != null) {
                                        permissionDialog.cancel();
                                        permissionDialog = null;
                                    }
                                }
                            }).create();
                            permissionDialog.show();
                        }
                    }
                }

                // A denial is ignored here and the login screen stays usable.
                @Override
                public void onDenied() {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.image_tg_password, R.id.tx_ty_yh_xy_text, R.id.image_finish, R.id.img_tg_user})
    public void onClick(View view) {
        // Each backspace icon sends "退格" straight to its own field, whatever passwordFocused says;
        // the agreement text opens the address held in a string resource; the close icon finishes
        // every tracked activity and then this one.
        try {
            switch (view.getId()) {
                case R.id.image_tg_password:
                    keyBoardSetSrk(editTextPassWord, "退格");
                    break;
                case R.id.img_tg_user:
                    keyBoardSetSrk(editTextUser, "退格");
                    break;
                case R.id.tx_ty_yh_xy_text:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);    //为Intent设置Action属性
                    intent.setData(Uri.parse(getString(R.string.sm_yszc)));         //为Intent设置Data属性
                    startActivity(intent);
                    break;
                case R.id.image_finish:
                    ActivityTracker.getInstance().finishAll();
                    finish();
                    break;
            }
        } catch (Exception e) {
        }
    }


    /**
     * Kept as a field so the dialog's own buttons and onDestroys can cancel the same instance.
     */
    public AlertDialog permissionDialog;

    @Override
    public void getViewsClick() {
        // The flag only changes when a field gains focus, so focus moving to some other view keeps
        // the last keypad target.
        try {
            editTextUser.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        passwordFocused = false;
                    }
                }
            });
            editTextPassWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        passwordFocused = true;
                    }
                }
            });

            // Every keypad event funnels into clickKeyBoard; the settings and confirm keys are
            // turned into the fixed words "设置" and "登录", so those words act as commands while
            // other keys pass their label.
            keyBoradView.setOnKeyBordClickListener(new KeyBoradView.OnKeyBordClickListener() {
                @Override
                public void onSettingClick() {
                    clickKeyBoard("设置");
                }

                @Override
                public void onClickItemListener(String content) {
                    clickKeyBoard(content);
                }

                @Override
                public void onClickItemSureListener() {
                    clickKeyBoard("登录");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 点击软键盘
     *
     * @param str
     */
    public void clickKeyBoard(String str) {
        // Dispatches one keypad event: "设置" opens settings, "登录" runs the login checks, and any
        // other text is typed into the field chosen by passwordFocused.
        try {
            switch (str) {
                case "设置":
                    showSettingDialog();
                    break;
                case "登录":
                    // Checks run in this order: agreement box first, then registered phone. With
                    // the box unchecked and no phone stored, only the agreement toast appears.
                    String userPhone = PrefsUtil.readString("user_phone", "");
                    if (!txTyYhXy.isChecked()) {
                        showTostView(getString(R.string.txQxTyYhXy));
                        return;
                    }
                    if (TextUtils.isEmpty(userPhone)) {
                        showSettingDialog();
                        return;
                    }
                    // Password and remember flag are saved before the emptiness check, so even a
                    // rejected attempt overwrites the stored password.
                    PrefsUtil.saveString("loginPas", editTextPassWord.getText().toString());
                    PrefsUtil.putBoolean("savePsw", txJzMm.isChecked());
                    // Both fields must be non-empty. The user id is stored before any network
                    // call, so getData restores it on the next open even if the login fails.
                    if (!TextUtils.isEmpty(editTextUser.getText().toString()) && !TextUtils.isEmpty(editTextPassWord.getText().toString())) {
                        PrefsUtil.putString("user_id", editTextUser.getText().toString());
                        // Direct path with no server check. interface_type_string chooses the
                        // screen: "经典界面" opens CustomizeRetailActivity, "大购物车界面" or an unset value
                        // opens CustomizeRetailUIActivity, and any other value opens
                        // CustomizeRetailYouthActivity.
                        if (txDwsy.isChecked()) {
                            PrefsUtil.putBoolean("dw_xs", txDwsy.isChecked());
                            if (PrefsUtil.readString("interface_type_string", "大购物车界面").equals("经典界面")) {
                                startActivity(new Intent(LoginNewActivity.this, CustomizeRetailActivity.class));
                            } else if (PrefsUtil.readString("interface_type_string", "大购物车界面").equals("大购物车界面")) {
                                startActivity(new Intent(LoginNewActivity.this, CustomizeRetailUIActivity.class));
                            } else {
                                startActivity(new Intent(LoginNewActivity.this, CustomizeRetailYouthActivity.class));
                            }
                            finish();
                        } else {
                            PrefsUtil.putBoolean("dw_xs", txDwsy.isChecked());
                            // Server path: startAPi posts the credentials and its callback decides
                            // what happens next.
                            startAPi(editTextUser.getText().toString(), editTextPassWord.getText().toString());
                        }
                    } else {
                        showTostView(getString(R.string.login_dl_zh_tost));
                    }
                    break;
                // Digits, "00", ".", "清除" and "退格" from the keypad all arrive here.
                default:
                    if (passwordFocused) {
                        keyBoardSetSrk(editTextPassWord, str);
                    } else {
                        keyBoardSetSrk(editTextUser, str);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }


    /**
     * 显示重置的Dialog
     */
    public BaseCircleDialog resetDialog;

    /**
     * Confirmation before a software reset: confirming calls PrefsUtil.clearLoginState, closes the
     * dialog, opens GuideAy and finishes this screen; close and cancel only dismiss it.
     */
    public final void showResetDialog() {
        try {
            // A visible reset dialog is not shown a second time; the same guard is used by every
            // BaseCircleDialog below.
            if (resetDialog != null && resetDialog.isVisible()) {
                return;
            }
            CircleDialog.Builder configBuilder = new CircleDialog.Builder();

            // Not cancelable, so only its own buttons can close it.
            configBuilder.setCancelable(false);
            configBuilder.setBodyView(R.layout.dloag_tost_edit, view -> {
                try {
                    bjDloag(resetDialog);
                    ImageView closeImage = view.findViewById(R.id.img_finish);
                    TextView messageText = view.findViewById(R.id.ed_tx_tost);
                    TextView cancelText = view.findViewById(R.id.tx_vip_jc_quxiao);
                    TextView confirmText = view.findViewById(R.id.tx_que_ren);
                    messageText.setText("软件初始化,将清空软件本地存储的设置数据,使软件重新进入注册流程,是否继续操作?");

                    closeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (resetDialog != null && resetDialog.isVisible()) {
                                resetDialog.dialogDismiss();
                                resetDialog = null;
                            }
                        }
                    });
                    cancelText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (resetDialog != null && resetDialog.isVisible()) {
                                resetDialog.dialogDismiss();
                                resetDialog = null;
                            }
                        }
                    });
                    confirmText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            /**
                             * 清除登录数据，到引导页
                             */
                            PrefsUtil.clearLoginState();
                            if (resetDialog != null && resetDialog.isVisible()) {
                                resetDialog.dialogDismiss();
                                resetDialog = null;
                            }
                            startAcitvity(GuideAy.class);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    LogUtil.log("错误:" + e);
                }
            });
            // The reference is kept so the button handlers can dismiss it and the guard above can
            // see it.
            resetDialog = configBuilder.show(getSupportFragmentManager());
        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }
    }

    public BaseCircleDialog expireDialog;

    /**
     * 显示快到期或到期的弹窗
     *
     * @param dqTime
     */
    public final void showExpireDialog(String dqTime) {
        // Shows the days left from the login's stop_day; the message and the cancel button depend
        // on the sign of the value parsed by NumberUtils.parseRoundTwo.
        try {
            if (expireDialog != null && expireDialog.isVisible()) {
                return;
            }
            CircleDialog.Builder configBuilder = new CircleDialog.Builder();
            configBuilder.setCancelable(false);
            configBuilder.setBodyView(R.layout.dloag_tost_edit, (OnCreateBodyViewListener) view -> {
                try {
                    bjDloag(expireDialog);
                    ImageView closeImage = (ImageView) view.findViewById(R.id.img_finish);
                    TextView messageText = (TextView) view.findViewById(R.id.ed_tx_tost);
                    TextView cancelText = (TextView) view.findViewById(R.id.tx_vip_jc_quxiao);
                    TextView confirmText = (TextView) view.findViewById(R.id.tx_que_ren);
                    // Example: "-2" shows the expired text; "5" shows the remaining-time text with
                    // "5" placed between the two string resources.
                    if (NumberUtils.parseRoundTwo(dqTime) < 0) {
                        messageText.setText(getString(R.string.base_rj_ydq));
                    } else {
                        messageText.setText(getString(R.string.base_rj_hs_dq) + dqTime + getString(R.string.base_sf_lj_xf));
                    }

                    closeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (expireDialog != null && expireDialog.isVisible()) {
                                expireDialog.dialogDismiss();
                                expireDialog = null;
                            }
                        }
                    });
                    cancelText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel continues the login only when days remain. With "0" or a
                            // negative value it only closes the dialog and the user stays on the
                            // login screen.
                            if (NumberUtils.parseRoundTwo(dqTime) > 0) {
                                onLoginPassed();
                            }
                            if (expireDialog != null && expireDialog.isVisible()) {
                                expireDialog.dialogDismiss();
                                expireDialog = null;
                            }
                        }
                    });
                    confirmText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirm opens the renewal dialog for the current response first,
                            // then closes this one; the login does not continue from here.
                            showRenewDialog(loginSuccess);
                            if (expireDialog != null && expireDialog.isVisible()) {
                                expireDialog.dialogDismiss();
                                expireDialog = null;
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtil.log("错误:" + e);
                }
            });
            expireDialog = configBuilder.show(getSupportFragmentManager());
        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }
    }

    public BaseCircleDialog versionDialog;

    /**
     * 版本更新提示
     *
     * @param softUpdate
     */
    public final void showVersionDialog(String softUpdate) {
        // Asks about an update for the soft_update value of the login response; startAPi only
        // calls it with "F" or "U".
        try {
            if (versionDialog != null && versionDialog.isVisible()) {
                return;
            }
            CircleDialog.Builder configBuilder = new CircleDialog.Builder();
            configBuilder.setCancelable(false);
            configBuilder.setBodyView(R.layout.dloag_tost_edit, view -> {
                try {
                    bjDloag(versionDialog);
                    ImageView closeImage = view.findViewById(R.id.img_finish);
                    TextView messageText = view.findViewById(R.id.ed_tx_tost);
                    TextView cancelText = view.findViewById(R.id.tx_vip_jc_quxiao);
                    TextView confirmText = view.findViewById(R.id.tx_que_ren);
                    // "U" gets one message and every other value the other one.
                    if (softUpdate.equals("U")) {
                        messageText.setText(getString(R.string.base_gx_qz_ts));
                    } else {
                        messageText.setText(getString(R.string.base_fx_zx_bb));
                    }

                    // The close icon dismisses the dialog for either value without continuing the
                    // login.
                    closeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (versionDialog != null && versionDialog.isVisible()) {
                                versionDialog.dialogDismiss();
                                versionDialog = null;
                            }
                        }
                    });
                    cancelText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only "U" can be skipped: cancel stores the fixed fallback
                            // andriod_ver and goes on to onLoginPassed. For any other value cancel
                            // only shows a toast and the dialog stays open.
                            if (softUpdate.equals("U")) {
                                PrefsUtil.putString("andriod_ver", "20210530");
                                onLoginPassed();
                                if (versionDialog != null && versionDialog.isVisible()) {
                                    versionDialog.dialogDismiss();
                                    versionDialog = null;
                                }
                            } else {
                                showTostView(getString(R.string.youMustUpDateLatestVersion));
                            }
                        }
                    });
                    confirmText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirm starts the asynchronous getApkFileUrl and at once stores the
                            // andriod_ver of the first user_reg_info, before the file query
                            // answers; the login does not continue from here.
                            getApkFileUrl();
                            PrefsUtil.putString("andriod_ver", "" + loginSuccess.user_reg_info.get(0).andriod_ver);
                            if (versionDialog != null && versionDialog.isVisible()) {
                                versionDialog.dialogDismiss();
                                versionDialog = null;
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtil.log("错误:" + e);
                }
            });
            versionDialog = configBuilder.show(getSupportFragmentManager());
        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }
    }

    /**
     * 执行清空数据的操作
     */
    public final void clearLocalDatabase() {
        // Wipes local data. An exception at any step silently stops the rest, so for example a
        // failing deleteAll leaves the preferences uncleared.
        try {
            SQLiteDatabase db;
            // A separate helper on sm_pad5.db drops and recreates every table known to DaoMaster,
            // then closes.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "sm_pad5.db");
            db = helper.getWritableDatabase();
            DaoMaster mDaoMaster = new DaoMaster(db);
            //执行删除表
            DaoMaster.dropAllTables(mDaoMaster.getDatabase(), true);
            //删除表后重新创建
            DaoMaster.createAllTables(mDaoMaster.getDatabase(), true);
            helper.close();
            // The app's shared DaoSession is then used to empty eight tables row by row.
            DaoSession daoSession = BaseApp.getInstance().getDaoSession();
            AbstractDao cy_pro_infoDao;
            cy_pro_infoDao = daoSession.getCy_Pro_InfoDao();
            AbstractDao pro_cls_infoDao;
            pro_cls_infoDao = daoSession.getPro_Cls_InfoDao();
            AbstractDao sk_zh_infoDao;
            sk_zh_infoDao = daoSession.getSk_Zh_InfoDao();
            AbstractDao pro_UnitDao;
            pro_UnitDao = daoSession.getPro_UnitDao();
            AbstractDao mall_infoDao;
            mall_infoDao = daoSession.getMall_InfoDao();
            AbstractDao t_system_optionDao;
            t_system_optionDao = daoSession.getT_System_OptionDao();
            AbstractDao user_infoDao;
            user_infoDao = daoSession.getUser_InfoDao();
            AbstractDao user_mall_cls_infoDao;
            user_mall_cls_infoDao = daoSession.getUser_Mall_Cls_InfoDao();
            sk_zh_infoDao.deleteAll();
            user_mall_cls_infoDao.deleteAll();
            user_infoDao.deleteAll();
            t_system_optionDao.deleteAll();
            mall_infoDao.deleteAll();
            pro_UnitDao.deleteAll();
            cy_pro_infoDao.deleteAll();
            pro_cls_infoDao.deleteAll();
            // Deactivation only happens when this flag is on, and it must run before
            // PrefsUtil.clear below erases the flag.
            boolean is_ai_post = PrefsUtil.getBoolean("is_ai_post", false);//是否开启智能视觉
            //卸载视觉算法的激活
            if (is_ai_post) {
                SFAiFreshManager.getInstance(this).deactivateDevice();
            }
            // device_id is read before the clear and written back afterwards, so the terminal
            // keeps its identity across a reset.
            String deviceId = PrefsUtil.readString("device_id", "");
            PrefsUtil.clear();
            PrefsUtil.putString("device_id", deviceId);
        } catch (Exception ex) {
        }
    }

    /**
     * 申请权限后下载安装包
     */
    public final void requestDownloadPermission() {
        // The download only starts when permission is granted and fileApkBody has at least one
        // entry; a denial finishes this activity.
        OverlayPermissionUtil.getInstance().requestPermissions(this, permissions, new OverlayPermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                if (fileApkBody != null && fileApkBody.file_info.size() > 0) {
                    downloadApk();
                }
            }

            @Override
            public void onDenied() {
                finish();
            }
        });
    }

    /**
     * 登录成功发生的事件，根据配置进入不同的界面
     */
    public final void goToMainPage() {
        // Does nothing unless the response has at least one user_info entry; a missing
        // login_show_jm throws and is swallowed, so no screen opens.
        try {
            if (loginSuccess != null && loginSuccess.user_info != null && loginSuccess.user_info.size() > 0) {
                OverlayPermissionUtil.getInstance().hide();
                try {
                    // ws_yn comes from the last login response; "Y" switches on the flags,
                    // connection and timer in BaseApp, and failures there are ignored so
                    // navigation still happens.
                    String ws_yn = PrefsUtil.readString("ws_yn", "N");
                    if (ws_yn.equals("Y")) {
                        BaseApp.isLyYns = true;
                        BaseApp.mqttConnect();
                        BaseApp.startTimer();
                    }
                } catch (Exception e) {
                }
                String app_name = getString(R.string.app_name);
                // For builds whose app_name differs from this literal, the first login sets
                // set_ui_setting to 1 and selects "青春界面"; once it is 1 this block does nothing.
                if (!app_name.equals("示例云零售5.0")) {
                    int set_ui_setting = PrefsUtil.getInt("set_ui_setting", 0);
                    if (set_ui_setting == 0) {
                        PrefsUtil.putInt("set_ui_setting", 1);
                        PrefsUtil.putString("interface_type_string", "青春界面");
                    }
                }
                // login_show_jm of the first user chooses the back office, with selHt 0 or 1 for
                // the two literals; any other value goes to a sales screen.
                if (loginSuccess.user_info.get(0).login_show_jm.equals("管理后台统计首页")) {
                    Intent intent = new Intent(LoginNewActivity.this, BackStageActivity.class);
                    intent.putExtra("selHt", 0);
                    startActivity(intent);
                    finish();
                } else if (loginSuccess.user_info.get(0).login_show_jm.equals("管理后台基础资料")) {
                    Intent intent = new Intent(LoginNewActivity.this, BackStageActivity.class);
                    intent.putExtra("selHt", 1);
                    startActivity(intent);
                    finish();
                } else {
                    // With set_ui_setting 1, interface_type_string picks the screen, defaulting to
                    // and falling back on CustomizeRetailYouthActivity. Otherwise
                    // CollectMoneySelectUiActivity opens, as happens when app_name equals the
                    // literal above and the setting is still 0.
                    int set_ui_setting = PrefsUtil.getInt("set_ui_setting", 0);
                    if (set_ui_setting == 1) {
                        if (PrefsUtil.readString("interface_type_string", "青春界面").equals("青春界面")) {
                            startActivity(new Intent(LoginNewActivity.this, CustomizeRetailYouthActivity.class));
                        } else if (PrefsUtil.readString("interface_type_string", "青春界面").equals("经典界面")) {
                            startActivity(new Intent(LoginNewActivity.this, CustomizeRetailActivity.class));
                        } else if (PrefsUtil.readString("interface_type_string", "青春界面").equals("大购物车界面")) {
                            startActivity(new Intent(LoginNewActivity.this, CustomizeRetailUIActivity.class));
                        } else {
                            startActivity(new Intent(LoginNewActivity.this, CustomizeRetailYouthActivity.class));
                        }
                    } else {
                        startActivity(new Intent(LoginNewActivity.this, CollectMoneySelectUiActivity.class));
                    }
                    finish();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示设置对话框
     */
    public void showSettingDialog() {
        // A new dialog is made only when none exists or the old one is hidden, so repeated calls
        // never stack two settings dialogs.
        try {
            if (keyboardDialog == null || !keyboardDialog.isShowing()) {
                keyboardDialog = new LoginKeyboardDialog(this, this);
                keyboardDialog.show();
                keyboardDialog.setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        try {
                            // fileApkBody is refreshed from the dialog on every click, so the
                            // details and update buttons see the dialog's latest file info.
                            fileApkBody = keyboardDialog.getFileApkBody();
                            switch (view.getId()) {
                                case R.id.txCsh:
                                    showResetDialog();
                                    break;
                                case R.id.image_finish:
                                    keyboardDialog.closeDialog();
                                    keyboardDialog = null;
                                    break;
                                case R.id.tx_bv_sz:
                                    //确认设置
                                    String phoneNo = keyboardDialog.getPhoneEdit().getText().toString();
                                    String mallId = keyboardDialog.getMallIdEdit().getText().toString();
                                    String posId = keyboardDialog.getPosIdEdit().getText().toString();
                                    if (TextUtils.isEmpty(phoneNo)) {
                                        showTostView(getString(R.string.dloag_dlsz_sjh_null));
                                        return;
                                    }
                                    if (TextUtils.isEmpty(mallId)) {
                                        showTostView(getString(R.string.dloag_dlsz_md_bm_null));
                                        return;
                                    }
                                    if (TextUtils.isEmpty(posId)) {
                                        keyboardDialog.getPosIdEdit().setText("01");
                                        posId = "01";
                                    }
                                    // Saved before the lookup: a successful lookup wipes and
                                    // rewrites these, while a failed one leaves these values
                                    // stored.
                                    PrefsUtil.putString("pos_id", posId);
                                    PrefsUtil.putString("user_phone", phoneNo);
                                    PrefsUtil.putString("mall_id", mallId);
                                    // The lookup only runs when ActionGuard.isAllowed returns
                                    // true.
                                    if (ActionGuard.isAllowed()) {
                                        loadServerUrl(phoneNo, mallId, posId);
                                    }
                                    break;
                                case R.id.tx_xiang_qing:
                                    // The details page is built from the first file's ver; with no
                                    // file info a toast is shown instead.
                                    if (fileApkBody != null && fileApkBody.file_info != null && fileApkBody.file_info.size() > 0
                                            && !TextUtils.isEmpty(fileApkBody.file_info.get(0).ver)) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);    //为Intent设置Action属性
                                        intent.setData(Uri.parse("http://downloads.example/smSellEx/smSellVer/smSellPd_" + fileApkBody.file_info.get(0).ver + ".txt"));         //为Intent设置Data属性
                                        startActivity(intent);
                                    } else {
                                        showTostView(getString(R.string.wcxWjXx));
                                    }

                                    break;
                                case R.id.tx_update_app:
                                    // When the url_gx resource is empty the update is downloaded
                                    // in the app after the permission check; otherwise that
                                    // address is opened in a viewer.
                                    if (TextUtils.isEmpty(getString(R.string.url_gx))) {
                                        requestDownloadPermission();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);    //为Intent设置Action属性
                                        intent.setData(Uri.parse(getString(R.string.url_gx)));         //为Intent设置Data属性
                                        startActivity(intent);
                                    }
                                    break;
                            }

                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 登录通过后，判断是否弹出改密码框，否则进入主界面
     */
    public final void onLoginPassed() {
        // Decides between gGmmDialog and goToMainPage after the current time is recorded with
        // CodeUtils.record.
        try {
            CodeUtils.record(TimeUtil.now(), "_E");
            String loginId = editTextUser.getText().toString();
            // Only user "1001" whose password equals the last four characters of the stored
            // user_phone gets gGmmDialog. Example: phone "12345678" and password "5678" take that
            // branch, password "0000" goes to goToMainPage.
            if (loginId.equals("1001")) {
                if (!TextUtils.isEmpty(PrefsUtil.getString("user_phone", ""))) {
                    String phoneNo;
                    String user_phone = PrefsUtil.getString("user_phone", "");
                    // A stored phone shorter than four characters makes substring throw; the
                    // exception is swallowed, so neither branch runs and the screen stays.
                    phoneNo = user_phone.substring(user_phone.length() - 4, user_phone.length());
                    if (editTextPassWord.getText().toString().equals(phoneNo)) {
                        gGmmDialog();
                    } else {
                        goToMainPage();
                    }
                } else {
                    goToMainPage();
                }
            } else {
                goToMainPage();
            }
        } catch (Exception e) {
        }
    }

    public BaseCircleDialog paySuccessDialog;

    /**
     * 支付成功的提示
     */
    public final void showPaySuccessDialog(DxCzBodyBean xzBody) {
        // Shows the outcome of a renewal payment built from the charge result.
        if (paySuccessDialog != null && paySuccessDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder configBuilder = new CircleDialog.Builder();
        configBuilder.setGravity(Gravity.CENTER);
        configBuilder.setBodyView(R.layout.dloag_xf_zf_success, view -> {
            try {
                bjDloag(paySuccessDialog);
                ImageView closeImage = view.findViewById(R.id.img_finish);
                TextView bbText = view.findViewById(R.id.tx_xf_bb);
                TextView dateText = view.findViewById(R.id.tx_xf_ky_rq);
                TextView orderText = view.findViewById(R.id.tx_jie_dan);
                bbText.setText("" + xzBody.app_bb);
                // "终身版" shows a fixed indefinite text; any other edition parses app_dq_sj with
                // parseIntTruncate and formats it with TimeUtil.formatExpireDate.
                if (xzBody.app_bb.equals("终身版")) {
                    dateText.setText(getString(R.string.beOfIndefinite));
                } else {
                    int dqTime = NumberUtils.parseIntTruncate(xzBody.app_dq_sj);
                    String kysj = TimeUtil.formatExpireDate(dqTime);
                    dateText.setText("" + kysj);
                }
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (paySuccessDialog != null && paySuccessDialog.isVisible()) {
                            paySuccessDialog.dialogDismiss();
                            paySuccessDialog = null;
                        }
                    }
                });
                // This button closes both this dialog and the renewal dialog, ending the renewal
                // flow; the login is not resumed here.
                orderText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (paySuccessDialog != null && paySuccessDialog.isVisible()) {
                            paySuccessDialog.dialogDismiss();
                            paySuccessDialog = null;
                        }
                        if (renewDialog != null && renewDialog.isVisible()) {
                            renewDialog.dialogDismiss();
                            renewDialog = null;
                        }

                    }
                });
            } catch (Exception e) {
                LogUtil.log("错误:" + e);
            }
        });
        paySuccessDialog = configBuilder.show(getSupportFragmentManager());
    }

    public BaseCircleDialog payDialog;

    /**
     * 显示支付弹窗
     */
    public final void showPayDialog(DxCzBodyBean dxCzBean) {
        // The QR body is built by PayQrDialog from the charge data; nothing in this class
        // dismisses it, and setPayQrDialog replaces the reference.
        if (payDialog != null && payDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder configBuilder = new CircleDialog.Builder();
        configBuilder.setGravity(Gravity.CENTER);
        configBuilder.setBodyView(R.layout.dloag_xf_zf, new PayQrDialog(this, dxCzBean));
        payDialog = configBuilder.show(getSupportFragmentManager());
    }

    /**
     * 登录请求
     */
    public final void startAPi(String userId, String userPsw) {
        // Posts the credentials and settings as USER_LOGIN; all further login steps run inside the
        // Success callback.
        String deviceId = PrefsUtil.readString("device_id", "");
        LogingBean loginBody = new LogingBean();
        loginBody.mall_id = "" + PrefsUtil.getString("mall_id", "");
        loginBody.user_id = userId;
        // The reported login device joins a fixed build prefix with the device_id stored by
        // getData.
        loginBody.last_login_device = "Android_25110600148_" + deviceId;
        loginBody.soft_ver = getString(R.string.soft_ver);
        loginBody.sn_device_type = "示例安卓一体机";
        loginBody.sn_id = "" + deviceId;
        loginBody.user_psw = userPsw;
        loginBody.app_name = getString(R.string.up_app);
        loginBody.app_ver = "25110600148";
        // app_max_ver carries the andriod_ver written by the version dialog, or the fixed default
        // before any write.
        loginBody.app_max_ver = "" + PrefsUtil.readString("andriod_ver", "20210530");
        Gson gson = new Gson();
        // Error and no-network answers only show a toast, leaving the user on the login screen.
        RetrofitUtils.setPostShAdMainSucess("USER_LOGIN", gson.toJson(loginBody), this, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Error(String msg) {
                showTostView(msg);
            }

            @Override
            public void ErrorNoNetWork(String msg) {
                showTostView(msg);
            }

            @Override
            public void Success(String Json) {
                try {
                    loginSuccess = gson.fromJson(Json, LoginSuccessBean.class);
                    // The result is compared with the literal "sucess" exactly as spelled; any
                    // other value goes to the failure branch below.
                    if (loginSuccess.result.equals("sucess")) {
                        if (loginSuccess.partner_info != null && loginSuccess.partner_info.size() > 0) {
                            PrefsUtil.putString("free_yn", loginSuccess.partner_info.get(0).shop_show_payqr_yn);
                        }
                        // main_url is only overwritten when non-empty, but the other five fields
                        // are always written, as the text "null" when a field is missing because
                        // of the string concatenation.
                        if (loginSuccess.user_reg_info != null && loginSuccess.user_reg_info.size() > 0) {
                            if (!TextUtils.isEmpty(loginSuccess.user_reg_info.get(0).main_url)) {
                                PrefsUtil.saveString("main_url", loginSuccess.user_reg_info.get(0).main_url);
                            }
                            PrefsUtil.saveString("partner_phone", "" + loginSuccess.user_reg_info.get(0).partner_phone);
                            PrefsUtil.saveString("shop_name", "" + loginSuccess.user_reg_info.get(0).mall_name);
                            PrefsUtil.saveString("gg_ty_yn", "" + loginSuccess.user_reg_info.get(0).gg_ty_yn);
                            PrefsUtil.saveString("gg_url", "" + loginSuccess.user_reg_info.get(0).gg_url);
                            PrefsUtil.saveString("ws_yn", "" + loginSuccess.user_reg_info.get(0).ws_yn);
                        }
                        // First pass over the options picks two keys; a second pass further down
                        // handles the rest. A later option with the same name overwrites an
                        // earlier one.
                        if (loginSuccess.system_option != null && loginSuccess.system_option.size() > 0) {
                            for (int i = 0; i < loginSuccess.system_option.size(); i++) {
                                LoginSuccessBean.SystemOptionBean option = loginSuccess.system_option.get(i);
                                if (option.param_name.equals("gys_order_pay")) {
                                    PrefsUtil.putString("gys_order_pay", "" + option.param_value);
                                }
                                if (option.param_name.equals("cg_pay_all")) {
                                    PrefsUtil.putString("cg_pay_all", "" + option.param_value);
                                }
                            }
                        }
                        // Only "takeOut" entries are stored, the last one winning. A non-empty
                        // list without one leaves the old wm_ values in place, while a missing or
                        // empty list removes them.
                        if (loginSuccess.mall_ex_info != null && loginSuccess.mall_ex_info.size() > 0) {
                            for (int i = 0; i < loginSuccess.mall_ex_info.size(); i++) {
                                LoginSuccessBean.MallExInfoBean exInfo = loginSuccess.mall_ex_info.get(i);
                                if (exInfo.ex_type.equals("takeOut")) {
                                    PrefsUtil.putString("wm_fy_money", "" + exInfo.fy_money);
                                    PrefsUtil.putString("wm_stop_day", "" + exInfo.stop_day);
                                    PrefsUtil.putString("wm_stop_time", "" + exInfo.stop_time);
                                    PrefsUtil.putString("wm_ex_type", "" + exInfo.ex_type);
                                }
                            }
                        } else {
                            PrefsUtil.remove("wm_fy_money");
                            PrefsUtil.remove("wm_stop_day");
                            PrefsUtil.remove("wm_stop_time");
                            PrefsUtil.remove("wm_ex_type");
                        }
                        // Only the first account is used, and each field is saved only when
                        // non-empty, so an empty value keeps the previously stored one. The name
                        // "其他支付" stores app_id as zh_name instead.
                        if (loginSuccess.online_sk_zh_info != null && loginSuccess.online_sk_zh_info.size() > 0) {
                            if (!TextUtils.isEmpty(loginSuccess.online_sk_zh_info.get(0).app_mall_id)) {
                                PrefsUtil.saveString("app_mall_id", loginSuccess.online_sk_zh_info.get(0).app_mall_id);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.online_sk_zh_info.get(0).app_secret)) {
                                PrefsUtil.saveString("app_secret", loginSuccess.online_sk_zh_info.get(0).app_secret);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.online_sk_zh_info.get(0).app_id)) {
                                PrefsUtil.saveString("app_id", loginSuccess.online_sk_zh_info.get(0).app_id);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.online_sk_zh_info.get(0).zh_name)) {
                                if (loginSuccess.online_sk_zh_info.get(0).zh_name.equals("其他支付")) {
                                    PrefsUtil.saveString("zh_name", loginSuccess.online_sk_zh_info.get(0).app_id);
                                } else {
                                    PrefsUtil.saveString("zh_name", loginSuccess.online_sk_zh_info.get(0).zh_name);
                                }
                            }
                            if (!TextUtils.isEmpty(loginSuccess.online_sk_zh_info.get(0).zh_user_phone)) {
                                PrefsUtil.saveString("zh_user_phone", loginSuccess.online_sk_zh_info.get(0).zh_user_phone);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.online_sk_zh_info.get(0).zh_user_name)) {
                                PrefsUtil.saveString("zh_user_name", loginSuccess.online_sk_zh_info.get(0).zh_user_name);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.online_sk_zh_info.get(0).chg_person_phone)) {
                                PrefsUtil.saveString("chg_person_phone", loginSuccess.online_sk_zh_info.get(0).chg_person_phone);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.online_sk_zh_info.get(0).chg_person)) {
                                PrefsUtil.saveString("chg_person", loginSuccess.online_sk_zh_info.get(0).chg_person);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.online_sk_zh_info.get(0).ex_info6)) {
                                PrefsUtil.saveString("ex_info6", loginSuccess.online_sk_zh_info.get(0).ex_info6);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.online_sk_zh_info.get(0).pay_url)) {
                                PrefsUtil.saveString(PrefKeys.PAY_URL, loginSuccess.online_sk_zh_info.get(0).pay_url);
                            }
                        } else {
                            // Without an account list only these five keys are removed;
                            // app_mall_id, app_secret, app_id, ex_info6 and the pay URL keep their
                            // earlier values.
                            PrefsUtil.remove("zh_name");
                            PrefsUtil.remove("zh_user_phone");
                            PrefsUtil.remove("zh_user_name");
                            PrefsUtil.remove("chg_person_phone");
                            PrefsUtil.remove("chg_person");
                        }
                        if (loginSuccess.system_option != null && loginSuccess.system_option.size() > 0) {
                            for (int i = 0; i < loginSuccess.system_option.size(); i++) {
                                if (loginSuccess.system_option.get(i).param_name.equals("fkc_ls")) {
                                    // fkc_ls becomes true only for "Y"; any other value stores
                                    // false. tax_price_type_ls also stores param_value1 and
                                    // param_value2.
                                    if (loginSuccess.system_option.get(i).param_value.equals("Y")) {
                                        PrefsUtil.putBoolean("fkc_ls", true);
                                    } else {
                                        PrefsUtil.putBoolean("fkc_ls", false);
                                    }
                                }
                                if (loginSuccess.system_option.get(i).param_name.equals("low_price_ls")) {
                                    PrefsUtil.putString("low_price_ls", loginSuccess.system_option.get(i).param_value);
                                }
                                if (loginSuccess.system_option.get(i).param_name.equals("tax_price_not_ls")) {
                                    PrefsUtil.putString("tax_price_not_ls", loginSuccess.system_option.get(i).param_value);
                                }
                                if (loginSuccess.system_option.get(i).param_name.equals("tax_price_type_ls")) {
                                    PrefsUtil.putString("tax_price_type_ls", loginSuccess.system_option.get(i).param_value);
                                    PrefsUtil.putString("tax_price_type_ls_value", loginSuccess.system_option.get(i).param_value);
                                    PrefsUtil.putString("tax_price_type_ls_value1", loginSuccess.system_option.get(i).param_value1);
                                    PrefsUtil.putString("tax_price_type_ls_value2", loginSuccess.system_option.get(i).param_value2);
                                }
                            }
                        }
                        PrefsUtil.putString("login_View", "TableView");
                        // Money items are stored as JSON text only when present; otherwise the
                        // previous text remains.
                        if (loginSuccess.item_money_info != null && loginSuccess.item_money_info.size() > 0) {
                            PrefsUtil.putString("item_money_info", "" + new Gson().toJson(loginSuccess.item_money_info));
                        }
                        if (loginSuccess.user_reg_info != null && loginSuccess.user_reg_info.size() > 0) {
                            PrefsUtil.readString("andriod_ver", "20210530");
                        }
                        if (loginSuccess.user_info != null && loginSuccess.user_info.size() > 0) {
                            if (!TextUtils.isEmpty(loginSuccess.token)) {
                                PrefsUtil.saveString("token", loginSuccess.token);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.user_info.get(0).user_id)) {
                                PrefsUtil.saveString("user_id", loginSuccess.user_info.get(0).user_id);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.user_info.get(0).user_name)) {
                                PrefsUtil.saveString("user_name", loginSuccess.user_info.get(0).user_name);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.user_info.get(0).user_psw)) {
                                PrefsUtil.saveString("user_psw", loginSuccess.user_info.get(0).user_psw);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.user_info.get(0).area_id)) {
                                PrefsUtil.saveString("area_id", loginSuccess.user_info.get(0).area_id);
                            }
                            // mall_name and mall_id are always written, as "null" text when
                            // missing, and the three PrefKeys ids are written without any check.
                            PrefsUtil.saveString("mall_name", "" + loginSuccess.user_info.get(0).mall_name);
                            PrefsUtil.saveString("mall_id", "" + loginSuccess.user_info.get(0).mall_id);
                            PrefsUtil.putString("fy_money", "" + loginSuccess.user_info.get(0).fy_money);
                            PrefsUtil.putString(PrefKeys.SAAS_ORG_ID, loginSuccess.user_info.get(0).saas_org_id);
                            PrefsUtil.putString(PrefKeys.PAY_ORG_ID, loginSuccess.user_info.get(0).pay_org_id);
                            PrefsUtil.putString(PrefKeys.PAY_MCH_RATE, loginSuccess.user_info.get(0).pay_mch_rate);
                            if (!TextUtils.isEmpty(loginSuccess.user_info.get(0).cls_id)) {
                                PrefsUtil.putString("user_cls_id", loginSuccess.user_info.get(0).cls_id);
                            }
                            // Expiry gate: stop_day at or below 7 shows the expiry dialog and
                            // returns, skipping the custom sync and the version check. Example:
                            // "7" stops here, "8" continues. Login then resumes only from the
                            // dialog's cancel button.
                            if (NumberUtils.parseRoundTwo(loginSuccess.user_info.get(0).stop_day) <= 7.0F) {
                                showExpireDialog(loginSuccess.user_info.get(0).stop_day);
                                return;
                            }
                        }
                        // The custom sync only runs when custom_yn is "Y" and custom_name equals
                        // this literal.
                        if (!TextUtils.isEmpty(loginSuccess.custom_yn) && loginSuccess.custom_yn.equals("Y")
                                && !TextUtils.isEmpty(loginSuccess.custom_name) && loginSuccess.custom_name.equals("示例商户")) {
                            BaseApp.isSetPostGbl = true;
                            // When either stored value differs, both are saved and postGbl sends
                            // the new region with the stored user_url; matching values skip the
                            // post. A null custom_ex throws and ends in the failure toast below.
                            if (!loginSuccess.custom_ex.equals(PrefsUtil.readString("custom_ex", ""))
                                    || !loginSuccess.custom_url.equals(PrefsUtil.readString("custom_url", ""))) {
                                PrefsUtil.putString("custom_url", "" + loginSuccess.custom_url);
                                PrefsUtil.putString("custom_ex", "" + loginSuccess.custom_ex);
                                GblPostBean gblBody = new GblPostBean();
                                gblBody.mall_id = "" + loginSuccess.user_info.get(0).mall_id;
                                gblBody.region = "" + loginSuccess.custom_ex;
                                gblBody.api_edpoint = "" + PrefsUtil.readString("user_url", "");
                                postGbl(gblBody);
                            }
                            PrefsUtil.putString("custom_url", "" + loginSuccess.custom_url);
                            PrefsUtil.putString("custom_ex", "" + loginSuccess.custom_ex);
                        }
                        // "F" or "U" hands control to the version dialog, which decides whether
                        // the login continues; any other value goes straight on. A null
                        // soft_update throws and ends in the failure toast.
                        if (loginSuccess.soft_update.equals("F") || loginSuccess.soft_update.equals("U")) {
                            showVersionDialog(loginSuccess.soft_update);
                            return;
                        }
                        onLoginPassed();
                    } else {
                        // The failure branch still stores the user fields and partner_phone from
                        // the response.
                        showTostView("登录失败!" + loginSuccess.msg);
                        if (loginSuccess.user_info != null && loginSuccess.user_info.size() > 0) {
                            if (!TextUtils.isEmpty(loginSuccess.token)) {
                                PrefsUtil.saveString("token", loginSuccess.token);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.user_info.get(0).user_id)) {
                                PrefsUtil.saveString("user_id", loginSuccess.user_info.get(0).user_id);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.user_info.get(0).user_name)) {
                                PrefsUtil.saveString("user_name", loginSuccess.user_info.get(0).user_name);
                            }
                            if (!TextUtils.isEmpty(loginSuccess.user_info.get(0).user_psw)) {
                                PrefsUtil.saveString("user_psw", loginSuccess.user_info.get(0).user_psw);
                            }
                            PrefsUtil.saveString("mall_name", "" + loginSuccess.user_info.get(0).mall_name);
                            PrefsUtil.saveString("mall_id", "" + loginSuccess.user_info.get(0).mall_id);
                            if (!TextUtils.isEmpty(loginSuccess.user_info.get(0).cls_id)) {
                                PrefsUtil.putString("user_cls_id", loginSuccess.user_info.get(0).cls_id);
                            }
                            if (loginSuccess.user_reg_info != null && loginSuccess.user_reg_info.size() > 0) {
                                PrefsUtil.saveString("partner_phone", "" + loginSuccess.user_reg_info.get(0).partner_phone);
                            }
                            // The expiry dialog can appear on this path too, and its cancel button
                            // still calls onLoginPassed when days remain.
                            if (NumberUtils.parseRoundTwo(loginSuccess.user_info.get(0).stop_day) <= 7.0F) {
                                showExpireDialog(loginSuccess.user_info.get(0).stop_day);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or storing ends with a toast; preferences
                    // written before the exception stay written.
                    LogUtil.log("错误:" + e);
                    showTostView("登录失败!" + e.toString());
                }
            }
        });
    }

    /**
     * 根据手机号获取服务器地址
     */
    public final void loadServerUrl(String phone, String mallId, String posID) {
        // Only the phone and terminal are sent; mallId is stored again only after a successful
        // lookup.
        LogingPhoneSettingBean loginBody = new LogingPhoneSettingBean();
        loginBody.sh_phone = "" + phone;
        loginBody.pos_id = "" + posID;
        loginBody.oper = "LOAD_URL";
        Gson gson = new Gson();
        String json = gson.toJson(loginBody);

        // The loading dialog is created only when none exists, so a second lookup started while
        // one is open reuses it.
        if (waitDialog == null) {
            waitDialog = LoadingDialog.showLoading(this);
            waitDialog.show();
        }
        RetrofitUtils.setPostMainSrv("http://203.0.113.10:5837/api/smSellApi/", "GET_MAIN_SRV_MCH_INFO", json, this, false, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Error(String msg) {
                showTostView(msg);
                if (waitDialog != null) {
                    waitDialog.cancel();
                    waitDialog = null;
                }
            }

            @Override
            public void Success(String Json) {
                try {
                    LoginSettingUserUrlBean loginBack = gson.fromJson(Json, LoginSettingUserUrlBean.class);
                    // isDowload is set before the data check, so even an empty reply sets it.
                    BaseApp.isDowload = true;
                    if (loginBack != null && loginBack.data != null && loginBack.data.size() > 0) {
                        // 先清空本地数据, 再保存新的设置
                        clearLocalDatabase();
                        PrefsUtil.putString("pos_id", posID);
                        PrefsUtil.putString("user_phone", phone);
                        PrefsUtil.putString("mall_id", mallId);
                        if (!TextUtils.isEmpty(loginBack.data.get(0).load_url)) {
                            PrefsUtil.saveString("user_url", loginBack.data.get(0).load_url);
                        }

                        if (!TextUtils.isEmpty(loginBack.data.get(0).fwq_ip)) {
                            PrefsUtil.saveString("fwq_ip", loginBack.data.get(0).fwq_ip);
                        }
                        onSaveComplete();
                    } else {
                        if (waitDialog != null) {
                            waitDialog.cancel();
                            waitDialog = null;
                        }
                        showTostView("" + Json);
                    }

                } catch (Exception ex) {
                    if (waitDialog != null) {
                        waitDialog.cancel();
                        waitDialog = null;
                    }
                    showTostView("" + ex.toString());
                }

            }

            @Override
            public void ErrorNoNetWork(String msg) {
                showTostView(msg);
                if (waitDialog != null) {
                    waitDialog.cancel();
                    waitDialog = null;
                }
            }
        });
    }

    /**
     * 获取文件url
     */
    public final void getApkFileUrl() {
        try {
            // Asks for the current file entry of this app's update package, named by the up_app
            // resource.
            GetVersionBean getVersionBody = new GetVersionBean();
            getVersionBody.file_name = getString(R.string.up_app);
            getVersionBody.oper = "GET";
            Gson gson = new Gson();
            RetrofitUtils.setPostSmSellQuery("http://203.0.113.10:5837/api/smSellApi/", "GET_MAIN_SRV_FILE_URL", gson.toJson(getVersionBody), LoginNewActivity.this, false, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String Json) {
                    fileApkBody = gson.fromJson(Json, FileApkBodyBean.class);
                    if (fileApkBody.file_info.size() > 0) {
                        // A download is requested only when the first file's ver differs from this
                        // build constant; a matching ver does nothing.
                        if (!fileApkBody.file_info.get(0).ver.equals("25110600148")) {
                            requestDownloadPermission();
                        }
                    }
                }

                @Override
                public void Error(String msg) {
                    showTostView("" + msg);
                }

                // A missing network is ignored silently.
                @Override
                public void ErrorNoNetWork(String msg) {
                }
            });
        } catch (Exception ex) {
            LogUtil.log(ex.toString());
        }
    }

    /**
     * 保存设置完成后关闭弹窗并提示
     */
    public void onSaveComplete() {
        // Closes the loading and settings dialogs and confirms the save; nulling keyboardDialog
        // lets showSettingDialog build a fresh one next time.
        try {
            if (waitDialog != null) {
                waitDialog.cancel();
                waitDialog = null;
            }
            if (keyboardDialog != null && keyboardDialog.isShowing()) {
                keyboardDialog.closeDialog();
                keyboardDialog = null;
            }
            showTostView(getString(R.string.tost_bc_sz_cg));
        } catch (Exception e) {
        }
    }

    /**
     * 下载安装包
     */
    public final void downloadApk() {
        try {
            // The package is saved under smSellApk inside the app's external Downloads directory,
            // with the up_app resource as its file name, the same path onSuccess opens.
            File downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File path = new File(downloadsDir, "smSellApk");
            if (!path.exists()) {
                path.mkdirs();
            }
            String dataPath = path.getAbsolutePath();
            GetRequest request = OkGo.get(fileApkBody.file_info.get(0).url);

            // The request is tagged with this activity, so OkGo can match it to the activity by
            // that tag.
            request.tag(LoginNewActivity.this)

                    .execute(new FileCallback("" + dataPath, "" + getString(R.string.up_app)) {

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            try {
                                // The fraction becomes a rounded whole percent; for example 0.4567
                                // gives 45.67, rounds half up to 46 and sets the progress to 46.
                                // An exception here is shown as a toast.
                                float percent = progress.fraction * 100;
                                percent = new BigDecimal(percent).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                                downloadDialog.setProgress(NumberUtils.parseIntTruncate(percent + ""));
                            } catch (Exception e) {
                                showTostView("" + e.toString());
                            }
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            showTostView("" + response.getException());
                            // On error the exception is shown and the progress dialog closed;
                            // onFinish would close it too, so both are guarded against null.
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.cancel();
                                downloadDialog = null;
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (downloadDialog != null && downloadDialog.isShowing()) {
                                downloadDialog.cancel();
                                downloadDialog = null;
                            }
                        }

                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                            // The progress dialog is created here, before any progress callback
                            // uses it.
                            if (downloadDialog == null) {
                                downloadDialog = new DownloadDialog(LoginNewActivity.this);
                            }
                            if (!downloadDialog.isShowing()) {
                                downloadDialog.show();
                            }
                            LogUtil.log("开始下载文件DDDDD");
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            // The file path is rebuilt from the same directory and name passed to
                            // FileCallback.
                            File file = new File(dataPath + "/" + getString(R.string.up_app));
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Uri contentUri = FileProvider.getUriForFile(LoginNewActivity.this, getString(R.string.up_file_provider), file);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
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
     * 提交收银数据
     *
     * @param bean
     */
    public final void postGbl(GblPostBean bean) {
        // The single bean is wrapped in a list before posting as CASHIER; every callback is empty,
        // so the login continues whatever the result.
        ArrayList<GblPostBean> list = new ArrayList<>();
        list.add(bean);
        Gson gson = new Gson();
        RetrofitUtils.setPostGbl("CASHIER", gson.toJson(list), this, false, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String Json) {

            }

            @Override
            public void Error(String msg) {

            }

            @Override
            public void ErrorNoNetWork(String msg) {

            }
        });
    }

    public BaseCircleDialog renewDialog;

    /**
     * 续费弹窗
     */
    public final void showRenewDialog(LoginSuccessBean loginBody) {
        // The renewal body is built by RenewDialog from the login response; the same visibility
        // guard prevents a second copy.
        if (renewDialog != null && renewDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder configBuilder = new CircleDialog.Builder();
        configBuilder.setGravity(Gravity.CENTER);
        configBuilder.setBodyView(R.layout.dloag_xf, new RenewDialog(this, loginBody));
        renewDialog = configBuilder.show(getSupportFragmentManager());
    }

    /**
     * 软键盘输入到指定输入框
     */
    public void keyBoardSetSrk(EditText ed, String str) {
        // Returns at once when the field is null, as it is after releaseResources has cleared the
        // view references.
        if (ed == null) return;
        try {
            // Every edit happens at selectionStart; when text is selected its end is ignored, and
            // new text is inserted at its start without replacing it.
            int selectionStart = ed.getSelectionStart();

            switch (str) {
                case "退格": {
                    // Deletes the character before the cursor. With the cursor at 0 the range
                    // starts at -1, the exception is caught and logged, and the text is left
                    // unchanged.
                    ed.getText().delete(selectionStart - 1, selectionStart);
                    break;
                }
                case "清除":
                    ed.setText("");
                    break;
                case "1":
                    ed.getText().insert(selectionStart, "1");
                    break;
                case "2":
                    ed.getText().insert(selectionStart, "2");
                    break;
                case "3":
                    ed.getText().insert(selectionStart, "3");
                    break;
                case "4":
                    ed.getText().insert(selectionStart, "4");
                    break;
                case "5":
                    ed.getText().insert(selectionStart, "5");
                    break;
                case "6":
                    ed.getText().insert(selectionStart, "6");
                    break;
                case "7":
                    ed.getText().insert(selectionStart, "7");
                    break;
                case "8":
                    ed.getText().insert(selectionStart, "8");
                    break;
                case "9":
                    ed.getText().insert(selectionStart, "9");
                    break;
                case "0":
                    ed.getText().insert(selectionStart, "0");
                    break;
                case "00":
                    ed.getText().insert(selectionStart, "00");
                    break;
                case ".":
                    // Only one decimal point per field: an empty field gets "0.", "12" becomes
                    // "12." at the cursor, and "1.5" is left as is.
                    if (!(ed.getText().toString().contains("."))) {
                        if (TextUtils.isEmpty(ed.getText().toString())) {
                            ed.getText().insert(selectionStart, "0.");
                        } else {
                            ed.getText().insert(selectionStart, ".");
                        }
                    }
                    break;
                default:
                    // Unknown words, such as "光标" from getData, insert nothing and only move the
                    // cursor to the end.
                    ed.setSelection(ed.getText().length());
                    break;
            }

        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }
    }

    @Override
    public void onDestroys() {
        // Teardown: cancels the permission dialog and the payment timer, drops the login response,
        // then releases dialogs, listeners and views; any exception is only logged.
        try {
            if (permissionDialog != null) {
                permissionDialog.cancel();
                permissionDialog = null;
            }
            loginSuccess = null;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            releaseResources();
            ButterKnife.bind(this).unbind();
            LogUtil.log("走了大哥");
        } catch (Exception e) {
            LogUtil.log("Error in onDestroy: " + e.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new;
    }


    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


    /**
     * 释放所有资源
     */
    public final void releaseResources() {

        // 关闭并释放等待框
        if (waitDialog != null && waitDialog.isShowing()) {
            // Only dialogs still showing are dismissed here; a hidden one keeps its reference.
            waitDialog.dismiss();
            waitDialog = null;
        }

        // 关闭并释放到期提示框
        if (expireDialog != null && expireDialog.isVisible()) {
            expireDialog.dialogDismiss();
            expireDialog = null;
        }

        // 关闭并释放续费弹窗
        if (renewDialog != null && renewDialog.isVisible()) {
            renewDialog.dialogDismiss();
            renewDialog = null;
        }


        // Unregisters this activity from the default EventBus and clears any Glide loads on the
        // four image views.
        EventBus.getDefault().unregister(this);
        Glide.with(this).clear(imgViewTop);
        Glide.with(this).clear(imageFinish);
        Glide.with(this).clear(imgTgUser);
        Glide.with(this).clear(imageTgPassword);

        // Listeners are removed before the view references are nulled below.
        editTextUser.setOnFocusChangeListener(null);
        editTextPassWord.setOnFocusChangeListener(null);

        keyBoradView.setOnKeyBordClickListener(null);

        // 释放所有视图引用
        editTextUser = null;
        editTextPassWord = null;
        imageFinish = null;
        imgViewTop = null;
        imgTgUser = null;
        imageTgPassword = null;
        keyBoradView = null;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks ActivityTracker to exit the app, and the key is still passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityTracker.getInstance().exitApp(this);
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void
    onRequestPermissionsResult(int requestCode,
                               @NonNull String[] permissions,
                               @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The activity's own permission array is forwarded, not the array the system passed in.
        OverlayPermissionUtil.getInstance().handleResult(this, requestCode, this.permissions, grantResults);
    }

    /** 续费轮询已查询的次数 */
    public int pollCount;

    /**
     * Static accessors that read or replace this activity's renewal, payment and polling fields
     * for the given instance.
     */
    public static BaseCircleDialog getRenewDialog(LoginNewActivity activity) {
        return activity.renewDialog;
    }

    public static void setRenewDialog(LoginNewActivity activity, BaseCircleDialog dialog) {
        activity.renewDialog = dialog;
    }

    public static BaseCircleDialog getPayQrDialog(LoginNewActivity activity) {
        return activity.payDialog;
    }

    public static void setPayQrDialog(LoginNewActivity activity, BaseCircleDialog dialog) {
        activity.payDialog = dialog;
    }

    public static SmSkSuccessBodyBean getPayResult(LoginNewActivity activity) {
        return activity.smSkBody;
    }

    public static void setPayResult(LoginNewActivity activity, SmSkSuccessBodyBean body) {
        activity.smSkBody = body;
    }

    public static void setPayState(LoginNewActivity activity, int state) {
        activity.flag = state;
    }

    public static int getPollCount(LoginNewActivity activity) {
        return activity.pollCount;
    }

    public static void setPollCount(LoginNewActivity activity, int count) {
        activity.pollCount = count;
    }

    /**
     * Returns the count plus one without storing it; with pollCount 3 it returns 4 while the field
     * stays 3 until setPollCount.
     */
    public static int nextPollCount(LoginNewActivity activity) {
        return activity.pollCount + 1;
    }

    public static void setPayPollTimer(LoginNewActivity activity, CountDownTimer timer) {
        activity.countDownTimer = timer;
    }

    /**
     * Shows the payment success dialog on the given activity, with its usual visibility guard.
     */
    public static void handlePaySuccess(LoginNewActivity activity, DxCzBodyBean body) {
        activity.showPaySuccessDialog(body);
    }
}
