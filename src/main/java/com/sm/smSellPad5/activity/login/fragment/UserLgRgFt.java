/*
 * Shows the device serial and offers register and login buttons, both of which start with a server
 * lookup of that serial. The serial is resolved once in initViewsAndEvents, trying system
 * properties and platform serial APIs before a generated id, and is cached in preferences under
 * device_id. A button click sends the cached serial to the server through RetrofitNewUtils. The
 * reply must carry the org id that the chosen path needs; then three org and rate values are saved
 * for later screens, and a sticky back marker is posted before switching to UserRgFt or UserKtZfFt
 * in the right-hand container. Failures are reported through a single non-cancelable dialog.
 */
package com.sm.smSellPad5.activity.login.fragment;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.sm.smSellPad5.base.BaseFragment;
import com.sm.smSellPad5.bean.bodyBean.EwmScClasBean;
import com.sm.smSellPad5.bean.eventBusBean.BaseMessageBean;
import com.sm.smSellPad5.bean.postBean.LogingPhoneSettingBean;
import com.sm.smSellPad5.network.RetrofitNewUtils;
import com.sm.smSellPd.R;

import java.lang.reflect.Method;

import app.util.DeviceIdUtils;
import app.util.LogUtil;
import app.util.PrefKeys;
import app.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

import com.mylhyl.circledialog.CircleDialog;

/**
 * 登陆
 */
public class UserLgRgFt extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.imgFh)
    ImageView imgFh;
    @BindView(R.id.txTitle1)
    TextView txTitle1;
    @BindView(R.id.txYyTx)
    TextView txYyTx;
    @BindView(R.id.txDlTx)
    TextView txDlTx;
    @BindView(R.id.txLjZc)
    TextView txLjZc;
    @BindView(R.id.imageView16)
    ImageView imageView16;
    @BindView(R.id.conYyZh)
    ConstraintLayout conYyZh;
    @BindView(R.id.txMyTx)
    TextView txMyTx;
    @BindView(R.id.txZcTx)
    TextView txZcTx;
    @BindView(R.id.txLjDl)
    TextView txLjDl;
    @BindView(R.id.txSbSn)
    TextView txSbSn;
    @BindView(R.id.imageView17)
    ImageView imageView17;
    @BindView(R.id.conLjZc)
    ConstraintLayout conLjZc;
    /**
     * 提示框
     */
    private BaseCircleDialog toastDialog;

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * 请求设备的SN
     *
     * @param type 0 注册 1 登录
     */
    private void requestDeviceSn(int type) {
        // Request body: oper and band_saas_type are fixed, and sn_id is the serial cached by
        // initViewsAndEvents; concatenating with "" keeps it a String.
        LogingPhoneSettingBean setBean = new LogingPhoneSettingBean();
        setBean.oper = "SN_CHK";
        setBean.band_saas_type = "尚米零售5.0";
        setBean.sn_id = "" + PrefsUtil.getString("device_id", "");

        Gson gson = new Gson();
        // Gson serialises the body, and the same Gson instance parses the reply in Success.
        RetrofitNewUtils.setPostSmEwm("GET_DEVICE_SN_INFO", gson.toJson(setBean),
                getContext(), true, new RetrofitNewUtils.OnSuccessOrError() {
                    @Override
                    public void Success(String data) {
                        try {
                            EwmScClasBean snBean =
                                    gson.fromJson(data, EwmScClasBean.class);
                            // Each path checks only the org id it needs: register needs
                            // saas_org_id and login needs pay_org_id. Example: type 1 with an
                            // empty pay_org_id shows the pay-org message and returns before
                            // anything is saved or any navigation happens.
                            if (type == 0
                                    && TextUtils.isEmpty(snBean.data.saas_org_id)) {
                                showToast("注册机构号未绑定,请联系服务商!");
                                return;
                            }

                            if (type == 1
                                    && TextUtils.isEmpty(snBean.data.pay_org_id)) {
                                showToast("支付机构号未绑定,请联系服务商!");
                                return;
                            }

                            // Values are saved only after the check passes; UserKtZfFt reads
                            // PAY_ORG_ID and PAY_MCH_RATE to build its QR code.
                            PrefsUtil.putString(PrefKeys.SAAS_ORG_ID, snBean.data.saas_org_id);
                            PrefsUtil.putString(PrefKeys.PAY_ORG_ID, snBean.data.pay_org_id);
                            PrefsUtil.putString(PrefKeys.PAY_MCH_RATE, snBean.data.pay_mch_rate);

                            if (type == 0) {
                                navigateWithBackState(new UserRgFt());
                            } else {
                                navigateWithBackState(new UserKtZfFt());
                            }
                        } catch (Exception e) {
                            // A malformed reply, such as one with no data object, lands here; the
                            // error is logged and also shown to the user.
                            LogUtil.error("错误:" + e);
                            showToast("错误:" + e);
                        }
                    }

                    @Override
                    public void ErrorNoNetWork(String error) {
                        // Network and server error texts are shown as they are, in the dialog.
                        showToast(error);
                    }

                    @Override
                    public void Error(String error) {
                        showToast(error);
                    }
                });
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void DestroyViewAndThing() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void initViewsAndEvents(View mContentView) {
        try {
            unbinder = ButterKnife.bind(this, mContentView);
            // The serial is worked out only when none is cached, so once stored it stays the same
            // across launches.
            if (TextUtils.isEmpty(PrefsUtil.getString("device_id", ""))) {
                String mOrgIdStr = readDeviceSerial();
                if (TextUtils.isEmpty(mOrgIdStr)) {
                    // Fallback when no hardware serial can be read; DeviceIdUtils supplies the id.
                    mOrgIdStr = DeviceIdUtils.getDeviceId(getContext());
                }
                PrefsUtil.putString("device_id", mOrgIdStr);
            }

            String mOrgId = PrefsUtil.getString("device_id", "");
            // Shows the cached value, which is also what requestDeviceSn sends.
            txSbSn.setText("设备SN：" + mOrgId);
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取设备的唯一标识
     *
     * @return 获取到的标识
     */
    public String readDeviceSerial() {
        // Sources are tried in order and the first non-empty one wins: persistent property,
        // read-only property, Build.SERIAL, then Build.getSerial on API 26 and above. Any
        // exception, for example from reflection or from getSerial without permission, makes the
        // method return whatever was read last, which may be empty.
        String serialNumber = "";
        try {
            // SystemProperties is not part of the public SDK, so it is reached through reflection;
            // get is static, so the receiver passed to invoke is ignored.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // (持久系统属性)
            serialNumber = (String) (get.invoke(c, "persist.sys.product.serialno"));
            if (!TextUtils.isEmpty(serialNumber)) {
                return serialNumber;
            }
            // 获取(只读系统属性)
            serialNumber = (String) (get.invoke(c, "ro.serialno"));
            if (!TextUtils.isEmpty(serialNumber)) {
                return serialNumber;
            }
            // 通过类获取
            serialNumber = Build.SERIAL;
            if (!TextUtils.isEmpty(serialNumber)) {
                return serialNumber;
            }
            //API版本要大于26
            if (Build.VERSION.SDK_INT >= 26) {
                // This value is returned even if it is empty; below API 26, when nothing was
                // found, the method falls through to the final return.
                serialNumber = Build.getSerial();
                return serialNumber;
            }
        } catch (Exception ignored) {
        }
        return serialNumber;
    }

    /**
     * 带返回标记的跳转
     */
    private void navigateWithBackState(Fragment fragment) {
        try {
            // Any earlier marker is removed before the new one is posted, so the next screen reads
            // this one.
            BaseMessageBean stickyEvent =
                    EventBus.getDefault().getStickyEvent(BaseMessageBean.class);
            if (stickyEvent != null) {
                EventBus.getDefault().removeStickyEvent(stickyEvent);
            }
            // Both destinations receive "backUserLgRg". It is posted before navigating, so the
            // marker already exists when UserKtZfFt starts and reads it in onStart.
            BaseMessageBean loginSave = new BaseMessageBean("", "", "backUserLgRg");
            EventBus.getDefault().postSticky(loginSave);
            navFragment(R.id.frag_right_con, fragment);
        } catch (Exception ignored) {
        }
    }

    /**
     * 显示提示框
     */
    private void showToast(String msg) {
        try {
            // While a dialog is visible, new messages are dropped, so only the first error of a
            // burst is shown.
            if (toastDialog != null && toastDialog.isVisible()) return;
            CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
            // The dialog cannot be cancelled by touch or back; only the three body controls close
            // it.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setBodyView(R.layout.dloag_tost_edit, new OnCreateBodyViewListener() {
                private ImageView closeImage;
                private TextView tipText;
                private TextView cancelText;
                private TextView confirmText;

                @Override
                public void onCreateBodyView(View bodyView) {
                    try {
                        bjDloag(toastDialog);
                        closeImage = bodyView.findViewById(R.id.img_finish);
                        tipText = bodyView.findViewById(R.id.ed_tx_tost);
                        cancelText = bodyView.findViewById(R.id.tx_vip_jc_quxiao);
                        confirmText = bodyView.findViewById(R.id.tx_que_ren);
                        tipText.setText("" + msg);
                        // Close, cancel and confirm all act the same way: dismiss the dialog and
                        // clear toastDialog so the next message can show.
                        closeImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (toastDialog != null && toastDialog.isVisible()) {
                                    toastDialog.dialogDismiss();
                                    toastDialog = null;
                                }
                            }
                        });
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (toastDialog != null && toastDialog.isVisible()) {
                                    toastDialog.dialogDismiss();
                                    toastDialog = null;
                                }
                            }
                        });
                        confirmText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (toastDialog != null && toastDialog.isVisible()) {
                                    toastDialog.dialogDismiss();
                                    toastDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.error("错误:" + e);
                    }
                }
            });

            // The field is set only after show returns.
            toastDialog = dialogBuilder.show(getChildFragmentManager());
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.ft_user_lg_rg;
    }

    @OnClick({R.id.imgFh, R.id.txTitle1, R.id.txLjZc, R.id.txLjDl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txTitle1:
            case R.id.imgFh:
                // The back arrow and title are bound but do nothing on this screen.
                break;
            case R.id.txLjZc: //前往注册 进行查询
                // 0 selects the register path in requestDeviceSn and 1 selects the login path.
                requestDeviceSn(0);
                break;
            case R.id.txLjDl: //前往登陆 进行查询
                requestDeviceSn(1);
                break;
        }
    }

}
