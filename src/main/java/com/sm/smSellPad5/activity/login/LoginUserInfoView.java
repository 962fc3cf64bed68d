/*
 * Builds the account dialog body shown after login. It fills the company, merchant, phone and
 * expiry labels from the login result, then picks between a renewal panel and an activation-code
 * panel by account age. It also wires two renewal options that act as one choice across two
 * layouts. On creation it also sends a merchant-info request and shows the partner_phone
 * preference in both renewal hints. The fee button sends either SMSELL_MCHSELF_PAY_2D or
 * PRO_CODE_MANGER through RetrofitUtils.setPostMainSrv, depending on which option is checked.
 * Closing or cancelling dismisses the activity's consume dialog and clears the stored reference.
 */
package com.sm.smSellPad5.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.LoginSuccessBean;
import com.sm.smSellPad5.bean.bodyBean.VipDxMbPostBean;
import com.sm.smSellPad5.bean.postBean.DxCzXfZfBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.PrefsUtil;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

public class LoginUserInfoView implements OnCreateBodyViewListener {

    public final LoginActivity activity;
    public final LoginSuccessBean loginBean; //登录成功得到的内容
    public ImageView finishImage;
    public TextView qyNameView;  //企业名称
    public TextView mallNameView; // 商户名
    public TextView mallIdView; // 商户号
    public TextView userPhoneView; // 用户手机号
    public TextView stopTimeView; // 到期时间

    /**
     * allOrderRadio and unpaidRadio switch between smPayLayout and smJhLayout, so after either
     * click exactly one of the two panels is visible.
     */
    public RadioButton allOrderRadio;
    public RadioButton unpaidRadio;
    public LinearLayout smPayLayout; // sm续费
    public LinearLayout smJhLayout; // sm激活码

    /**
     * The annual group's layout and its three radios are checked and unchecked together as one
     * option, opposite the commission group below.
     */
    public LinearLayout annualLayout; //包年外层
    public RadioButton annualBanRadio;
    public RadioButton yuanRadio;
    public RadioButton yuanAnnualRadio;

    public LinearLayout commissionLayout; //佣金收益外层
    public RadioButton commissionTextRadio;
    public RadioButton commissionRadio;
    public RadioButton commissionAnnualRadio;

    public TextView feeTextView; // 续费

    public EditText phoneEdit;

    public TextView cancelTextView;
    public TextView xfSmTextView; // 续费提示
    public TextView xfSmZfTextView; // 续费提示


    public LoginUserInfoView(LoginActivity activity, LoginSuccessBean loginBean) {
        this.activity = activity;
        this.loginBean = loginBean;
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            activity.bjDloag(LoginActivity.getConsumeDialog(activity));
            finishImage = bodyView.findViewById(R.id.img_finish);
            // 设置信息
            qyNameView = bodyView.findViewById(R.id.tx_qy_name);
            mallNameView = bodyView.findViewById(R.id.tx_mallName);
            mallIdView = bodyView.findViewById(R.id.tx_mall_id);
            userPhoneView = bodyView.findViewById(R.id.tx_user_phone);
            stopTimeView = bodyView.findViewById(R.id.tx_dq_sj);

            RadioGroup rad_group_order = bodyView.findViewById(R.id.rad_group_order_zt_xs);
            allOrderRadio = bodyView.findViewById(R.id.rad_all_xs_order);
            unpaidRadio = bodyView.findViewById(R.id.rad_xs_dfk);

            smPayLayout = bodyView.findViewById(R.id.lin_sm_xf); //sm续费外层
            LinearLayout rad_group = bodyView.findViewById(R.id.rad_group);

            annualLayout = bodyView.findViewById(R.id.lin_bao_nian); //包年外层
            annualBanRadio = bodyView.findViewById(R.id.tx_rad_bn_ban);
            yuanRadio = bodyView.findViewById(R.id.rad_yuan);
            yuanAnnualRadio = bodyView.findViewById(R.id.rad_yuan_bao_nian);

            commissionLayout = bodyView.findViewById(R.id.lin_yj_sy); //佣金收益外层
            commissionTextRadio = bodyView.findViewById(R.id.tx_rad_yj_sy);
            commissionRadio = bodyView.findViewById(R.id.rad_yj_sy);
            commissionAnnualRadio = bodyView.findViewById(R.id.rad_yj_sy_bao_nian);

            feeTextView = bodyView.findViewById(R.id.tx_xu_fei); //续费

            smJhLayout =bodyView.findViewById(R.id.lin_sm_jh); //sm激活码
            phoneEdit = bodyView.findViewById(R.id.tx_ed_jhm);
            cancelTextView =bodyView.findViewById(R.id.tx_xj_jh);
            xfSmTextView =bodyView.findViewById(R.id.tx_xf_sm);
            xfSmZfTextView = bodyView.findViewById(R.id.tx_xf_sm_zf);
            // Both hint labels show the same string resource followed by the partner_phone value
            // read from preferences.
            xfSmTextView.setText(activity.getString(R.string.dloag_xf_ts)+ PrefsUtil.getValue("partner_phone","")); //续费提醒
            xfSmZfTextView.setText(activity.getString(R.string.dloag_xf_ts)+ PrefsUtil.getValue("partner_phone","")); //续费支付提醒

            // 设置背景
            commissionLayout.setBackgroundResource(R.mipmap.ic_yjsyw);
            annualLayout.setBackgroundResource(R.mipmap.ic_anxf);

            // These handlers override the initial panel visibility chosen further down from
            // create_day.
            allOrderRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    smPayLayout.setVisibility(View.VISIBLE);
                    smJhLayout.setVisibility(View.GONE);
                }
            });
            unpaidRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    smPayLayout.setVisibility(View.GONE);
                    smJhLayout.setVisibility(View.VISIBLE);
                }
            });

            // 查询商户信息
            loadMchInfo(true);

            // 关闭
            finishImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null and isVisible check means a click does nothing when the dialog is
                    // gone or hidden. After dismissing, the stored dialog is set to null, so later
                    // getConsumeDialog calls find no dialog.
                    if (LoginActivity.getConsumeDialog(activity) != null && LoginActivity.getConsumeDialog(activity).isVisible()) {
                        LoginActivity.getConsumeDialog(activity).dialogDismiss();
                        LoginActivity.setConsumeDialog(activity, null);
                    }
                }
            });


            // 余额续费判断显示内容
            if (loginBean.user_info != null && !loginBean.user_info.isEmpty()) {
                // 创建满90天显示续费，否则显示激活码
                if (NumberUtils.toFloat(loginBean.user_info.get(0).create_day) >= 90) {
                    allOrderRadio.setVisibility(View.VISIBLE);
                    smPayLayout.setVisibility(View.VISIBLE);
                    unpaidRadio.setVisibility(View.VISIBLE);
                    smJhLayout.setVisibility(View.GONE);
                } else {
                    allOrderRadio.setVisibility(View.VISIBLE);
                    smPayLayout.setVisibility(View.GONE);
                    unpaidRadio.setVisibility(View.VISIBLE);
                    smJhLayout.setVisibility(View.VISIBLE);
                }

                // 填充 用户信息
                qyNameView.setText(loginBean.user_info.get(0).mall_cls_name);
                mallNameView.setText(loginBean.user_info.get(0).mall_name);
                mallIdView.setText(loginBean.user_info.get(0).mall_id);
                // The phone comes from the top-level partner_phone of the login result, not from
                // the user_info entry.
                userPhoneView.setText(loginBean.partner_phone);
                stopTimeView.setText(loginBean.user_info.get(0).stop_time);
                // A positive fy_money, such as 120, is shown through formatTwoDecimals as the
                // annual amount. Zero or a negative value shows the fixed text 99.00 instead.
                if (NumberUtils.toFloat(loginBean.user_info.get(0).fy_money) > 0) {
                    yuanAnnualRadio.setText(NumberUtils.formatTwoDecimals(loginBean.user_info.get(0).fy_money));
                } else {
                    yuanAnnualRadio.setText("99.00");
                }
            }

            // 选择包年续费
            annualLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    annualBanRadio.setChecked(true);
                    yuanRadio.setChecked(true);
                    yuanAnnualRadio.setChecked(true);
                    commissionTextRadio.setChecked(false);
                    commissionRadio.setChecked(false);
                    commissionAnnualRadio.setChecked(false);
                }
            });
            // Each radio inside the panel forwards to the layout's performClick, so a click on the
            // label, the unit or the amount has the same effect as a click on the panel.
            annualBanRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    annualLayout.performClick();
                }
            });
            yuanRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    annualLayout.performClick();
                }
            });
            // 包年金额
            yuanAnnualRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    annualLayout.performClick();
                }
            });

            // 佣金收益
            commissionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commissionTextRadio.setChecked(true);
                    commissionRadio.setChecked(true);
                    commissionAnnualRadio.setChecked(true);
                    annualBanRadio.setChecked(false);
                    yuanRadio.setChecked(false);
                    yuanAnnualRadio.setChecked(false);
                }
            });
            commissionTextRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commissionLayout.performClick();
                }
            });
            commissionRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commissionLayout.performClick();
                }
            });
            commissionAnnualRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commissionLayout.performClick();
                }
            });


            // 续费
            feeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only commissionRadio decides the request. When it is checked, postSelfPay is
                    // called; otherwise, including when neither option was picked, postProCode is
                    // called. Each call gets a freshly constructed DxCzXfZfBean.
                    if(commissionRadio.isChecked()){
                        postSelfPay(new DxCzXfZfBean());
                    }else{
                        postProCode(new DxCzXfZfBean());
                    }
                }
            });


            // 取消
            cancelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same close logic as the finish image: it dismisses only a visible dialog,
                    // then clears the stored reference.
                    if (LoginActivity.getConsumeDialog(activity) != null && LoginActivity.getConsumeDialog(activity).isVisible()) {
                        LoginActivity.getConsumeDialog(activity).dialogDismiss();
                        LoginActivity.setConsumeDialog(activity, null);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building the body is only logged, so later steps, such as the
            // listeners after the failing line, may be left unset.
            LogUtil.error("错误:" + e);
        }
    }

    //查询商户信息
    public final void loadMchInfo(boolean isShow) {
        try {
            Gson gson = new Gson();
            VipDxMbPostBean postBean = new VipDxMbPostBean();
            postBean.oper = "FY_MONEY";
            // Concatenating with "" always yields a String from whatever the preference lookup
            // returns.
            postBean.sh_phone = "" + PrefsUtil.getValue("user_phone", "");
            postBean.mall_id = "" + PrefsUtil.getValue("mall_id", "");
            RetrofitUtils.setPostMainSrv("http://203.0.113.10:5837/api/smSellApi/", "GET_MAIN_SRV_MCH_INFO", gson.toJson(postBean), activity, isShow, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String msg) {
                    LogUtil.error("错误:" + msg);
                }

                @Override
                public void ErrorNoNetWork(String mag) {
                    LogUtil.error("错误:" + mag);
                }

                @Override
                public void Success(String sussce) {
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are shown as a toast as well
            // as logged, unlike callback errors, which are only logged.
            activity.showTostView(e+"");
            LogUtil.error(e.toString()+"");
        }
    }

    // 支付续费
    public final void postSelfPay(DxCzXfZfBean bean){
        Gson gson = new Gson();
        // There is no try/catch here, so an exception from serialising or sending reaches the
        // calling click listener.
        RetrofitUtils.setPostMainSrv("http://203.0.113.10:5837/api/smSellApi/", "SMSELL_MCHSELF_PAY_2D", gson.toJson(bean), activity, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Error(String msg) {

            }

            @Override
            public void ErrorNoNetWork(String mag) {

            }

            @Override
            public void Success(String sussce) {

            }
        });
    }

    //校验激活码
    public final void postProCode(DxCzXfZfBean bean){
        Gson gson = new Gson();
        String jsonStr = gson.toJson(bean);
        RetrofitUtils.setPostMainSrv("http://203.0.113.10:5837/api/smSellApi/", "PRO_CODE_MANGER", jsonStr, activity, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Error(String msg) {
                LogUtil.error("错误:" + msg);
            }

            @Override
            public void ErrorNoNetWork(String mag) {
                LogUtil.error("错误:" + mag);
            }

            @Override
            public void Success(String sussce) {
            }
        });
    }
}
