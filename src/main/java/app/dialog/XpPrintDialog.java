/*
 * Builds a dialog that edits a set of boolean layout flags and a few text settings, stores them
 * through PrefsUtil, and shows a text preview of the resulting layout. Showing the dialog runs
 * onCreate, which calls initWindow and then initView. initView inflates the layout, wires the
 * clickable controls to onClick, fills the controls from saved preferences through setXpCount and
 * draws the preview with setXpCountSuaXin. The flags travel as one XpCountBean serialized with
 * Gson under the "xp_count_setting" key: setXpSetting writes it from the checkboxes, and the
 * preview is rebuilt by reading it back. Clicks on the selector texts and the save buttons are
 * forwarded to the OnViewClickListener given to setActionListener, so that call must come before
 * the user clicks for those clicks to reach the caller.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.sm.smSellPd.R;
import com.sm.smSellPad5.bean.XpCountBean;

import me.jessyan.autosize.internal.CustomAdapt;

import settingdialog.OnViewClickListener;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TimeUtil;

/**
 * The dialog is its own click handler for every wired control, and also answers the CustomAdapt
 * queries at the end of the class.
 */
@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class XpPrintDialog extends Dialog implements View.OnClickListener, CustomAdapt {
    // Set by initView from the inflated layout and cleared by release. Every view field below is
    // looked up from it, so those fields are null until initView has run.
    public View rootView; // 布局
    // Receives the clicks that onClick forwards. It may stay null, and each forwarding site checks
    // for that.
    public OnViewClickListener listener;

    //打印配置UI
    public ImageView img_finish;
    // tx_lj_dk and tx_dk_name_text hold the same selection text, and tx_dk_name holds the name
    // loaded for that selection. tx_xpyl1 to tx_xpyl22 are the preview lines written by
    // setXpCountSuaXin.
    public TextView tx_lj_dk, tx_xp_lx, tx_dy_ff_type, tx_dk_name_text, tx_dk_name, tx_xpyl1, tx_xpyl2, tx_xpyl3, tx_xpyl4, tx_xpyl5, tx_xpyl6, tx_xpyl7, tx_xpyl8, tx_xpyl9, tx_xpyl11, tx_xpyl12,
            tx_xpyl13, tx_xpyl14, tx_xpyl15, tx_xpyl16, tx_xpyl17, tx_xpyl18, tx_xpyl19, tx_xpyl20, tx_xpyl21, tx_xpyl22;
    // Free-text inputs. tx_xp_tt and tx_xp_pw go into the bean, while tx_dy_fs and tx_pw_kh are
    // stored as separate preference strings.
    public EditText tx_xp_tt, tx_xp_pw, tx_dy_fs, tx_pw_kh;
    // Each checkbox mirrors one boolean of XpCountBean. setXpCount copies bean to boxes and
    // setXpSetting copies boxes back, pairing them by hand (for example ck_sy_time with
    // dd_data_time and ck_xp_vip_card with dy_vip_card_id). A new box therefore needs both methods
    // and the onClick switch edited.
    public CheckBox ck_sy_user_id, ck_sy_user_name, ck_xp_pro_name, ck_xp_pro_id, ck_xp_pro_dp_yh_price, ck_xp_pro_old_price, ck_xp_pro_num,
            ck_xp_pro_price, ck_xp_pro_total_price, ck_xp_pro_zk_value, ck_xp_total_price, ck_xp_total_num, ck_xp_yh_price, ck_xp_ss_price, ck_xp_pay_way, ck_xp_zl_price,
            ck_xp_vip_card_price, ck_xp_vip_name, ck_xp_vip_card, ck_xp_vip_phone, ck_xp_vip_name_xh, ck_xp_vip_jf;
    // ck_tx_xp_tt_size and ck_tx_xp_tt_zt_jc sit under the layout ids tx_xp_tt_size and
    // tx_xp_tt_zt_jc, which is why onClick matches them by those ids.
    public CheckBox ck_xp_pro_kw, ck_sy_time, ck_sy_data_id, ck_xp_vip_jy_jf, ck_tx_xp_tt_size, ck_tx_xp_tt_zt_jc, ck_yw_user_id, ck_yw_user_name, ck_xp_pro_unit;
    // context is only used to inflate the layout, while activity resolves every string resource;
    // both are cleared by release.
    public Context context;
    public Activity activity;
    // The two save buttons share one branch in onClick, and tx_qu_xiao only closes.
    public TextView tx_bc_cs, tx_qu_xiao, tx_bao_cun;

    // Only stores the references; no views exist until the dialog is shown and onCreate calls
    // initView.
    public XpPrintDialog(@NonNull Context context, Activity act) {
        super(context);
        this.context = context;
        this.activity = act;
    }

    // Cancels the dialog if it is showing and drops the layout and both context references. After
    // this, activity is null, so a later call to initView, setXpCountSuaXin or setXpSetting ends
    // in its catch block instead of doing its work. Settings already persisted by checkbox clicks
    // stay stored.
    public void release() {
        try {
            if (isShowing()) {
                cancel();
            }
            rootView = null;
            activity = null;
            context = null;
        } catch (Exception ignored) {
        }
    }

    // Needs activity to be non-null, since every default and comparison text comes from
    // activity.getString. The whole body sits in one try block whose exception is ignored, so if
    // any lookup or setText throws, the remaining wiring and loading are skipped with no log
    // entry.
    public final void initView() {
        try {
            rootView = View.inflate(context, R.layout.dloag_new_print_xp, null);
            setContentView(rootView);
            TextView tex_title = rootView.findViewById(R.id.tex1_title);
            img_finish = rootView.findViewById(R.id.img_finish);
            View view1 = rootView.findViewById(R.id.view1);
            tx_lj_dk = rootView.findViewById(R.id.tx_lj_dk);
            tx_dk_name_text = rootView.findViewById(R.id.tx_dk_name_text);
            tx_dk_name = rootView.findViewById(R.id.tx_dk_name);
            LinearLayout lin1 = rootView.findViewById(R.id.lin1);
            tx_xp_lx = rootView.findViewById(R.id.tx_xp_lx);
            tx_dy_ff_type = rootView.findViewById(R.id.tx_dy_ff_type);
            LinearLayout lin2 = rootView.findViewById(R.id.lin2);
            tx_pw_kh = rootView.findViewById(R.id.tx_pw_kh);
            tx_dy_fs = rootView.findViewById(R.id.tx_dy_fs);
            LinearLayout lin3 = rootView.findViewById(R.id.lin3);
            tx_xp_tt = rootView.findViewById(R.id.tx_xp_tt);
            ck_tx_xp_tt_size = rootView.findViewById(R.id.tx_xp_tt_size);
            ck_tx_xp_tt_zt_jc = rootView.findViewById(R.id.tx_xp_tt_zt_jc);
            LinearLayout lin4 = rootView.findViewById(R.id.lin4);
            ck_sy_user_id = rootView.findViewById(R.id.ck_sy_user_id);
            ck_sy_user_name = rootView.findViewById(R.id.ck_sy_user_name);
            ck_yw_user_id = rootView.findViewById(R.id.ck_yw_user_id);
            ck_yw_user_name = rootView.findViewById(R.id.ck_yw_user_name);
            ck_sy_time = rootView.findViewById(R.id.ck_sy_time);
            ck_sy_data_id = rootView.findViewById(R.id.ck_sy_data_id);
            LinearLayout lin5 = rootView.findViewById(R.id.lin5);
            ck_xp_pro_name = rootView.findViewById(R.id.ck_xp_pro_name);
            ck_xp_pro_id = rootView.findViewById(R.id.ck_xp_pro_id);
            ck_xp_pro_num = rootView.findViewById(R.id.ck_xp_pro_num);
            ck_xp_pro_price = rootView.findViewById(R.id.ck_xp_pro_price);
            ck_xp_pro_total_price = rootView.findViewById(R.id.ck_xp_pro_total_price);
            ck_xp_pro_kw = rootView.findViewById(R.id.ck_xp_pro_kw);
            LinearLayout lin6 = rootView.findViewById(R.id.lin6);
            ck_xp_pro_unit = rootView.findViewById(R.id.ck_xp_pro_unit);
            ck_xp_pro_zk_value = rootView.findViewById(R.id.ck_xp_pro_zk_value);
            ck_xp_pro_dp_yh_price = rootView.findViewById(R.id.ck_xp_pro_dp_yh_price);
            ck_xp_pro_old_price = rootView.findViewById(R.id.ck_xp_pro_old_price);
            ck_xp_total_price = rootView.findViewById(R.id.ck_xp_total_price);
            ck_xp_total_num = rootView.findViewById(R.id.ck_xp_total_num);
            LinearLayout lin7 = rootView.findViewById(R.id.lin7);
            ck_xp_yh_price = rootView.findViewById(R.id.ck_xp_yh_price);
            ck_xp_ss_price = rootView.findViewById(R.id.ck_xp_ss_price);
            ck_xp_pay_way = rootView.findViewById(R.id.ck_xp_pay_way);
            ck_xp_zl_price = rootView.findViewById(R.id.ck_xp_zl_price);
            ck_xp_vip_card_price = rootView.findViewById(R.id.ck_xp_vip_card_price);
            ck_xp_vip_name = rootView.findViewById(R.id.ck_xp_vip_name);
            LinearLayout lin8 = rootView.findViewById(R.id.lin8);
            ck_xp_vip_card = rootView.findViewById(R.id.ck_xp_vip_card);
            ck_xp_vip_phone = rootView.findViewById(R.id.ck_xp_vip_phone);
            ck_xp_vip_name_xh = rootView.findViewById(R.id.ck_xp_vip_name_xh);
            ck_xp_vip_jf = rootView.findViewById(R.id.ck_xp_vip_jf);
            ck_xp_vip_jy_jf = rootView.findViewById(R.id.ck_xp_vip_jy_jf);
            LinearLayout lin9 = rootView.findViewById(R.id.lin9);
            tx_xp_pw = rootView.findViewById(R.id.tx_xp_pw);
            LinearLayout lin10 = rootView.findViewById(R.id.lin10);
            tx_xpyl1 = rootView.findViewById(R.id.tx_xpyl1);
            tx_xpyl2 = rootView.findViewById(R.id.tx_xpyl2);
            tx_xpyl3 = rootView.findViewById(R.id.tx_xpyl3);
            tx_xpyl4 = rootView.findViewById(R.id.tx_xpyl4);
            tx_xpyl5 = rootView.findViewById(R.id.tx_xpyl5);
            tx_xpyl6 = rootView.findViewById(R.id.tx_xpyl6);
            tx_xpyl7 = rootView.findViewById(R.id.tx_xpyl7);
            tx_xpyl8 = rootView.findViewById(R.id.tx_xpyl8);
            tx_xpyl9 = rootView.findViewById(R.id.tx_xpyl9);
            tx_xpyl11 = rootView.findViewById(R.id.tx_xpyl11);
            tx_xpyl12 = rootView.findViewById(R.id.tx_xpyl12);
            tx_xpyl13 = rootView.findViewById(R.id.tx_xpyl13);
            tx_xpyl14 = rootView.findViewById(R.id.tx_xpyl14);
            tx_xpyl15 = rootView.findViewById(R.id.tx_xpyl15);
            tx_xpyl16 = rootView.findViewById(R.id.tx_xpyl16);
            tx_xpyl17 = rootView.findViewById(R.id.tx_xpyl17);
            tx_xpyl18 = rootView.findViewById(R.id.tx_xpyl18);
            tx_xpyl19 = rootView.findViewById(R.id.tx_xpyl19);
            tx_xpyl20 = rootView.findViewById(R.id.tx_xpyl20);
            tx_xpyl21 = rootView.findViewById(R.id.tx_xpyl21);
            tx_xpyl22 = rootView.findViewById(R.id.tx_xpyl22);
            ConstraintLayout constraintLayout3 = rootView.findViewById(R.id.constraintLayout3);
            ConstraintLayout con_gn_aj = rootView.findViewById(R.id.con_gn_aj);
            tx_bc_cs = rootView.findViewById(R.id.tx_bc_cs);
            tx_qu_xiao = rootView.findViewById(R.id.tx_qu_xiao);
            tx_bao_cun = rootView.findViewById(R.id.tx_bao_cun);
            LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);

            //点击事件
            img_finish.setOnClickListener(this);
            // All these controls share this dialog as their listener; onClick tells them apart by
            // view id.
            tx_lj_dk.setOnClickListener(this);
            tx_dk_name_text.setOnClickListener(this);
            tx_dk_name.setOnClickListener(this);
            tx_xp_lx.setOnClickListener(this);
            tx_dy_ff_type.setOnClickListener(this);
            ck_tx_xp_tt_size.setOnClickListener(this);
            ck_tx_xp_tt_zt_jc.setOnClickListener(this);
            ck_sy_user_id.setOnClickListener(this);
            ck_sy_user_name.setOnClickListener(this);
            ck_yw_user_id.setOnClickListener(this);
            ck_yw_user_name.setOnClickListener(this);
            ck_sy_time.setOnClickListener(this);
            ck_sy_data_id.setOnClickListener(this);
            ck_xp_pro_name.setOnClickListener(this);
            ck_xp_pro_id.setOnClickListener(this);
            ck_xp_pro_num.setOnClickListener(this);
            ck_xp_pro_price.setOnClickListener(this);
            ck_xp_pro_total_price.setOnClickListener(this);
            ck_xp_pro_kw.setOnClickListener(this);
            ck_xp_pro_unit.setOnClickListener(this);
            ck_xp_pro_zk_value.setOnClickListener(this);
            ck_xp_pro_dp_yh_price.setOnClickListener(this);
            ck_xp_pro_old_price.setOnClickListener(this);
            ck_xp_total_price.setOnClickListener(this);
            ck_xp_total_num.setOnClickListener(this);
            ck_xp_yh_price.setOnClickListener(this);
            ck_xp_ss_price.setOnClickListener(this);
            ck_xp_pay_way.setOnClickListener(this);
            ck_xp_zl_price.setOnClickListener(this);
            ck_xp_vip_card_price.setOnClickListener(this);
            ck_xp_vip_name.setOnClickListener(this);
            ck_xp_vip_card.setOnClickListener(this);
            ck_xp_vip_phone.setOnClickListener(this);
            ck_xp_vip_name_xh.setOnClickListener(this);
            ck_xp_vip_jf.setOnClickListener(this);
            ck_xp_vip_jy_jf.setOnClickListener(this);
            tx_bc_cs.setOnClickListener(this);
            tx_qu_xiao.setOnClickListener(this);
            tx_bao_cun.setOnClickListener(this);

            //默认值
            tx_lj_dk.setText(PrefsUtil.getString("lj_dk_setting", activity.getString(R.string.base_usb_dk)));
            // Both selection texts start from the same saved value, defaulting to the base_usb_dk
            // string, and that value picks which preference key supplies tx_dk_name. Example: if
            // the saved selection equals the base_lan_ya string, tx_dk_name shows
            // dk_ly_bt_name_setting, or base_wdk when that key is unset. The sunMiNz case shows
            // the resource text itself, and any other value leaves tx_dk_name as laid out.
            tx_dk_name_text.setText(PrefsUtil.getString("lj_dk_setting", activity.getString(R.string.base_usb_dk)));
            if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.base_usb_dk))) {
                tx_dk_name.setText(PrefsUtil.getString("dk_usb_name_setting", activity.getString(R.string.base_wdk)));
            } else if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.base_lan_ya))) {
                tx_dk_name.setText(PrefsUtil.getString("dk_ly_bt_name_setting", activity.getString(R.string.base_wdk)));
            } else if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.base_wang_kou))) {
                tx_dk_name.setText(PrefsUtil.getString("dk_wk_name_setting", ""));
            } else if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.sunMiNz))) {
                tx_dk_name.setText("" + activity.getString(R.string.sunMiNz));
            }
            // Each of these four texts falls back to a default when its key was never saved;
            // setXpSetting writes the same four keys back.
            tx_xp_lx.setText(PrefsUtil.getString("xp_lx_setting", activity.getString(R.string.base_58_xp)));
            // tx_dy_fs and tx_pw_kh default to the strings 1 and 5 when unsaved; they are kept as
            // text and written back without parsing.
            tx_dy_fs.setText(PrefsUtil.getString("dy_fs_setting", "1"));
            tx_pw_kh.setText(PrefsUtil.getString("pw_kh_setting", "5"));
            tx_dy_ff_type.setText(PrefsUtil.getString("xp_dy_fs", activity.getString(R.string.zcDy)));

            // Added after the initial values are set, so the setText calls above do not trigger
            // it, which is why the selection-to-name lookup is repeated above. Any later change to
            // tx_lj_dk's text mirrors it into tx_dk_name_text and reloads the name saved for that
            // choice.
            tx_lj_dk.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty text is ignored, leaving tx_dk_name_text and tx_dk_name at their
                    // previous values.
                    if (!TextUtils.isEmpty(tx_lj_dk.getText().toString())) {
                        tx_dk_name_text.setText("" + tx_lj_dk.getText().toString());

                        // Same branch order and keys as the initial load, so the name shown here
                        // is the one setXpSetting would store under the key for the new choice.
                        if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.base_usb_dk))) {
                            tx_dk_name.setText(PrefsUtil.getString("dk_usb_name_setting", activity.getString(R.string.base_wdk)));
                        } else if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.base_lan_ya))) {
                            tx_dk_name.setText(PrefsUtil.getString("dk_ly_bt_name_setting", activity.getString(R.string.base_wdk)));
                        } else if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.base_wang_kou))) {
                            tx_dk_name.setText(PrefsUtil.getString("dk_wk_name_setting", ""));
                        } else if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.sunMiNz))) {
                            tx_dk_name.setText("" + activity.getString(R.string.sunMiNz));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Checkboxes are filled before the preview is drawn. Both methods read the stored JSON
            // on their own, so neither depends on the other's result.
            setXpCount();
            setXpCountSuaXin();
        } catch (Exception ignored) {
        }
    }

    // The field is read at click time, so this can be set any time before the user clicks.
    public void setActionListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化窗口参数
     */
    public final void initWindow() {
        // Called from onCreate before initView; any exception here is ignored. The settings let
        // the back key cancel the dialog but keep outside touches from closing it.
        try {
            setCancelable(true); // 是否能够被取消
            setCanceledOnTouchOutside(false); // 设置点击外部布局不消失
            DisplayMetrics dm = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取屏幕参数
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } catch (Exception ignored) {
        }
    }

    //初始化配置
    public final void setXpCount() {
        // Copies the stored bean into the checkboxes and text fields. Missing or empty JSON gives
        // a default XpCountBean. Gson returns null for a JSON null literal, and the null check
        // below turns that into defaults too.
        try {
            XpCountBean xpCountBeans = new XpCountBean();
            String savedJson = PrefsUtil.getString("xp_count_setting", "");
            if (!TextUtils.isEmpty(savedJson)) {
                Gson gson = new Gson();
                xpCountBeans = gson.fromJson(savedJson, XpCountBean.class);
            }
            if (xpCountBeans == null) {
                xpCountBeans = new XpCountBean();
            }

            // These pairs must match the assignments in setXpSetting field for field; otherwise a
            // box would show one flag and save into another.
            ck_sy_user_id.setChecked(xpCountBeans.sy_user_id);
            ck_sy_user_name.setChecked(xpCountBeans.sy_user_name);
            ck_yw_user_id.setChecked(xpCountBeans.yw_user_id);
            ck_yw_user_name.setChecked(xpCountBeans.yw_user_name);
            ck_tx_xp_tt_size.setChecked(xpCountBeans.xp_tt_size);
            ck_tx_xp_tt_zt_jc.setChecked(xpCountBeans.xp_tt_size_jc);

            ck_sy_time.setChecked(xpCountBeans.dd_data_time);
            ck_sy_data_id.setChecked(xpCountBeans.dd_dh);

            ck_xp_pro_name.setChecked(xpCountBeans.dy_pro_name);
            ck_xp_pro_num.setChecked(xpCountBeans.dy_pro_num);
            ck_xp_pro_id.setChecked(xpCountBeans.dy_pro_id);
            ck_xp_pro_price.setChecked(xpCountBeans.dy_pro_price);
            ck_xp_pro_total_price.setChecked(xpCountBeans.dy_pro_total_price);
            ck_xp_pro_kw.setChecked(xpCountBeans.dy_pro_kw);
            ck_xp_pro_old_price.setChecked(xpCountBeans.dy_pro_old_price);
            ck_xp_pro_zk_value.setChecked(xpCountBeans.dy_pro_zk_value);
            ck_xp_pro_dp_yh_price.setChecked(xpCountBeans.dy_pro_yh_price);
            ck_xp_total_price.setChecked(xpCountBeans.dy_total_price);
            ck_xp_total_num.setChecked(xpCountBeans.dy_total_num);
            ck_xp_yh_price.setChecked(xpCountBeans.dy_yh_price);
            ck_xp_ss_price.setChecked(xpCountBeans.dy_ss_price);
            ck_xp_pay_way.setChecked(xpCountBeans.dy_pay_way);
            ck_xp_zl_price.setChecked(xpCountBeans.dy_zl_price);
            ck_xp_vip_card_price.setChecked(xpCountBeans.dy_vip_card_price);
            ck_xp_vip_card.setChecked(xpCountBeans.dy_vip_card_id);
            ck_xp_vip_name.setChecked(xpCountBeans.dy_vip_name);
            ck_xp_vip_phone.setChecked(xpCountBeans.dy_vip_phone);
            ck_xp_vip_name_xh.setChecked(xpCountBeans.dy_vip_name_xh);
            ck_xp_vip_jf.setChecked(xpCountBeans.dy_vip_jf);
            ck_xp_vip_jy_jf.setChecked(xpCountBeans.dy_vip_jy);
            ck_xp_pro_unit.setChecked(xpCountBeans.dy_pro_unit);

            // When the saved title is empty, the text field shows the mall_name preference
            // instead. The bean is not written back, so the preview title drawn by
            // setXpCountSuaXin keeps the stored value until the next save copies this field into
            // the bean.
            String mallName = PrefsUtil.getString("mall_name", "");
            if (TextUtils.isEmpty(xpCountBeans.xp_tt)) {
                xpCountBeans.xp_tt = mallName;
            }
            tx_xp_tt.setText("" + xpCountBeans.xp_tt);

            tx_xp_pw.setText("" + xpCountBeans.xp_pw);
        } catch (Exception e) {
            // Unlike initView, failures here are logged with the method name.
            LogUtil.error("错误:setXpCount()" + e);
        }
    }

    //刷新排版
    public final void setXpCountSuaXin() {
        // Rebuilds every preview line from the stored JSON rather than from the checkboxes, so it
        // shows what was last saved; setXpSetting calls it right after writing. Each line is
        // assembled from the flags in a fixed order with fixed literal figures as values. It is
        // then shown, or hidden with GONE, according to whether its text ended up empty.
        try {
            XpCountBean xpCountBeans = new XpCountBean();
            String savedJson = PrefsUtil.getString("xp_count_setting", "");
            if (!TextUtils.isEmpty(savedJson)) {
                Gson gson = new Gson();
                xpCountBeans = gson.fromJson(savedJson, XpCountBean.class);
            }
            if (xpCountBeans == null) {
                xpCountBeans = new XpCountBean();
            }

            tx_xpyl1.setText("" + xpCountBeans.xp_tt);
            // Title size in sp: 20 with xp_tt_size on, else 18; the xp_tt_size_jc flag does not
            // change the preview.
            if (xpCountBeans.xp_tt_size) {
                tx_xpyl1.setTextSize(20);
            } else {
                tx_xpyl1.setTextSize(18);
            }
            // The first part gets the base_syy label when sy_user_name is on, then the literal id
            // when sy_user_id is on. With both on the text is the label followed by 1001, and with
            // only the id on it is 1001 alone.
            String sy_user = "";
            if (xpCountBeans.sy_user_name) {
                sy_user = sy_user + activity.getString(R.string.base_syy);
            }
            if (xpCountBeans.sy_user_id) {
                sy_user = sy_user + "1001";
            }
            // With both flags off the label alone is used, so this part is never empty. The yw
            // part below follows the same rule with the base_yyy label.
            if (TextUtils.isEmpty(sy_user)) {
                sy_user = activity.getString(R.string.base_syy) + sy_user;
            }
            String yw_user = "";
            if (xpCountBeans.yw_user_name) {
                yw_user = yw_user + activity.getString(R.string.base_yyy);
            }
            if (xpCountBeans.yw_user_id) {
                yw_user = yw_user + "1001";
            }
            if (TextUtils.isEmpty(yw_user)) {
                yw_user = activity.getString(R.string.base_yyy) + yw_user;
            }

            // The two parts are joined with no separator into one preview line.
            String sy_user_yw_user = sy_user + yw_user;
            // Visibility is reset to VISIBLE before each conditional GONE because the same views
            // are reused on every refresh. Without the reset, a line hidden once would stay hidden
            // after its flag was turned back on; the same pattern repeats for the lines below.
            tx_xpyl2.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(sy_user_yw_user)) {
                tx_xpyl2.setVisibility(View.GONE);
            }
            tx_xpyl2.setText(sy_user_yw_user);
            // Uses the current time at each refresh and is shown only with dd_data_time on.
            tx_xpyl3.setText(activity.getString(R.string.base_sj_kg) + TimeUtil.getCurrentTime());
            if (xpCountBeans.dd_data_time) {
                tx_xpyl3.setVisibility(View.VISIBLE);
            } else {
                tx_xpyl3.setVisibility(View.GONE);
            }
            // Reuses the base_sj_kg prefix with a fixed digit string and is shown only with dd_dh
            // on.
            tx_xpyl4.setText(activity.getString(R.string.base_sj_kg) + "31789456120220606381574");
            if (xpCountBeans.dd_dh) {
                tx_xpyl4.setVisibility(View.VISIBLE);
            } else {
                tx_xpyl4.setVisibility(View.GONE);
            }

            // Item block: sproName1 is the name row, sproName2 the column header row and sproName3
            // the value row. Columns are appended in the order name, id, price, quantity,
            // subtotal, padded with trailing spaces to line up. Example: with only price and
            // quantity on, the header is the base_dj text plus five spaces and the num text plus
            // ten spaces, and the value row is 100.00 and 10.00, each followed by padding.
            String sproName1 = "";
            String sproName2 = "";
            String sproName3 = "";
            if (xpCountBeans.dy_pro_name) {
                sproName1 = sproName1 + activity.getString(R.string.csSp1);

                sproName2 = sproName2 + activity.getString(R.string.base_pm) + "                  ";
                sproName3 = sproName3 + "";
            } else {
                sproName2 = "";
                sproName3 = "";
            }

            // The id column adds no header text, only a value that falls under the padded name
            // header.
            if (xpCountBeans.dy_pro_id) {
                sproName2 = sproName2 + "";
                sproName3 = sproName3 + "000001            ";
            } else {
                sproName2 = sproName2 + "";
                sproName3 = sproName3 + "";
            }

            if (xpCountBeans.dy_pro_price) {
                sproName2 = sproName2 + activity.getString(R.string.base_dj) + "     ";
                sproName3 = sproName3 + "100.00   ";
            } else {
                sproName2 = sproName2 + "";
                sproName3 = sproName3 + "";
            }

            if (xpCountBeans.dy_pro_num) {
                sproName2 = sproName2 + activity.getString(R.string.num) + "          ";
                sproName3 = sproName3 + "10.00     ";
            } else {
                sproName2 = sproName2 + "";
                sproName3 = sproName3 + "";
            }

            if (xpCountBeans.dy_pro_total_price) {
                sproName2 = sproName2 + activity.getString(R.string.base_xiao_ji);
                sproName3 = sproName3 + "1000.00";
            } else {
                sproName2 = sproName2 + "";
                sproName3 = sproName3 + "";
            }

            // Row four holds only the kwMh text. Row five joins the base_yuan_jia, base_you_hui
            // and base_zhe_kou entries in that order, each with a fixed figure and trailing
            // spaces.
            String sproName4 = "";
            String sproName5 = "";
            if (xpCountBeans.dy_pro_kw) {
                sproName4 = sproName4 + activity.getString(R.string.kwMh);
            }

            if (xpCountBeans.dy_pro_old_price) {
                sproName5 = sproName5 + activity.getString(R.string.base_yuan_jia) + ":" + "1000.00   ";
            }

            if (xpCountBeans.dy_pro_yh_price) {
                sproName5 = sproName5 + activity.getString(R.string.base_you_hui) + ":0.00   ";
            }

            if (xpCountBeans.dy_pro_zk_value) {
                sproName5 = sproName5 + activity.getString(R.string.base_zhe_kou) + ":" + "100%";
            }

            tx_xpyl8.setVisibility(View.VISIBLE);
            tx_xpyl9.setVisibility(View.VISIBLE);
            tx_xpyl13.setVisibility(View.VISIBLE);
            tx_xpyl14.setVisibility(View.VISIBLE);
            // An empty row four or row five is hidden in both item copies at once.
            if (TextUtils.isEmpty(sproName4)) {
                tx_xpyl8.setVisibility(View.GONE);
                tx_xpyl13.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(sproName5)) {
                tx_xpyl9.setVisibility(View.GONE);
                tx_xpyl14.setVisibility(View.GONE);
            }

            // One header row, then the same item rows written twice: tx_xpyl6 to 9 and tx_xpyl11
            // to 14 receive identical text.
            tx_xpyl5.setText("" + sproName2);

            //单独商品列①
            tx_xpyl6.setText("" + sproName1);
            tx_xpyl7.setText("" + sproName3);
            tx_xpyl8.setText(sproName4);
            tx_xpyl9.setText(sproName5);

            tx_xpyl11.setText("" + sproName1);
            tx_xpyl12.setText("" + sproName3);
            tx_xpyl13.setText(sproName4);
            tx_xpyl14.setText(sproName5);

            // The base_zj total and quantity go to tx_xpyl15, and the base_you_hui and
            // base_shi_shou amounts go to tx_xpyl16. Each view is hidden when all of its flags are
            // off.
            String s_tt_sl = "";
            if (xpCountBeans.dy_total_price) {
                s_tt_sl = s_tt_sl + activity.getString(R.string.base_zj) + ":" + "2000.00   ";
            }
            if (xpCountBeans.dy_total_num) {
                s_tt_sl = s_tt_sl + activity.getString(R.string.num) + ":20.00   ";
            }
            String z_tt_sl1 = "";
            if (xpCountBeans.dy_yh_price) {
                z_tt_sl1 = z_tt_sl1 + activity.getString(R.string.base_you_hui) + ":0.00  ";
            }
            if (xpCountBeans.dy_ss_price) {
                z_tt_sl1 = z_tt_sl1 + activity.getString(R.string.base_shi_shou) + ":" + "2000.00  ";
            }

            tx_xpyl15.setVisibility(View.VISIBLE);
            tx_xpyl16.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(s_tt_sl)) {
                tx_xpyl15.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(z_tt_sl1)) {
                tx_xpyl16.setVisibility(View.GONE);
            }
            tx_xpyl15.setText(s_tt_sl);
            tx_xpyl16.setText(z_tt_sl1);

            // Payment and change share tx_xpyl17 as up to two lines. Example: with dy_pay_way and
            // dy_zl_price both on, it shows the base_xian_jin line, a newline, then the base_zl
            // line. With only dy_pay_way on, it shows that single line.
            String z_tt_sl2 = "";
            if (xpCountBeans.dy_pay_way) {
                z_tt_sl2 = z_tt_sl2 + activity.getString(R.string.base_xian_jin) + ":1000.00";
            }
            String z_tt_sl3 = "";
            if (xpCountBeans.dy_zl_price) {
                z_tt_sl3 = z_tt_sl3 + activity.getString(R.string.base_zl) + ":0.00";
            }
            String z_tt_sl4 = z_tt_sl2;
            if (!TextUtils.isEmpty(z_tt_sl3)) {
                z_tt_sl4 = z_tt_sl2 + "\n" + z_tt_sl3;
            }

            tx_xpyl17.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(z_tt_sl4)) {
                tx_xpyl17.setVisibility(View.GONE);
            }
            tx_xpyl17.setText("" + z_tt_sl4);
            // hyh_sl1 collects the plain member text and hyh_sl2 the same fields masked, built in
            // step. Example: with name and card on, the plain form is the base_hyk label, xxx and
            // the full digits, and the masked form is the label, x** and 123***987.
            String hyh_sl1 = "";
            String hyh_sl2 = "";
            if (xpCountBeans.dy_vip_name) {
                hyh_sl1 = hyh_sl1 + activity.getString(R.string.base_hyk) + ": " + "xxx  ";
                hyh_sl2 = hyh_sl2 + activity.getString(R.string.base_hyk) + ": " + "x**  ";
            }
            if (xpCountBeans.dy_vip_card_id) {
                hyh_sl1 = hyh_sl1 + "123456987";
                hyh_sl2 = hyh_sl2 + "123***987";
            }

            // dy_vip_name_xh swaps in the whole masked copy, so it has an effect only when the
            // name or card flag added text.
            if (xpCountBeans.dy_vip_name_xh) {
                hyh_sl1 = hyh_sl2;
            }

            tx_xpyl18.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(hyh_sl1)) {
                tx_xpyl18.setVisibility(View.GONE);
            }
            tx_xpyl18.setText("" + hyh_sl1);


            // The phone line follows the same masking flag; the masked form replaces the text
            // built so far rather than extending it.
            String sjh_sl1 = "";
            if (xpCountBeans.dy_vip_phone) {
                sjh_sl1 = sjh_sl1 + activity.getString(R.string.base_sjh_mh) + "13222220222";

                if (xpCountBeans.dy_vip_name_xh) {
                    sjh_sl1 = activity.getString(R.string.base_sjh_mh) + " 132****0222";
                }
            }
            tx_xpyl19.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(sjh_sl1)) {
                tx_xpyl19.setVisibility(View.GONE);
            }
            tx_xpyl19.setText("" + sjh_sl1);

            // Starts hidden and appears only with dy_vip_card_price. Its text is set only in that
            // case, so a hidden view may keep text from an earlier refresh.
            tx_xpyl20.setVisibility(View.GONE);
            if (xpCountBeans.dy_vip_card_price) {
                tx_xpyl20.setText(activity.getString(R.string.base_kye) + ": 100.00  ");
                tx_xpyl20.setVisibility(View.VISIBLE);
            }

            // With both points flags on, the two entries are joined without a separator.
            String jf = "";
            if (xpCountBeans.dy_vip_jf) {
                jf = jf + activity.getString(R.string.base_bc_jf) + ":0.00";
            }
            if (xpCountBeans.dy_vip_jy) {
                jf = jf + activity.getString(R.string.base_jy_jf) + ":0.00";
            }
            tx_xpyl21.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(jf)) {
                tx_xpyl21.setVisibility(View.GONE);
            }
            tx_xpyl21.setText("" + jf);

            // Shows xp_pw as stored, with no visibility rule.
            tx_xpyl22.setText("" + xpCountBeans.xp_pw);
        } catch (Exception e) {
            LogUtil.error("错误setXpCountSuaXin():" + e);
        }
    }

    //保存修改配置
    public final void setXpSetting() {
        // Persists the current UI state and redraws the preview. Runs on every checkbox click and
        // on both save buttons, so each click saves all fields at once, including any edited text
        // in tx_dy_fs, tx_pw_kh, tx_xp_tt and tx_xp_pw.
        try {
            PrefsUtil.putString("lj_dk_setting", tx_lj_dk.getText().toString());
            // The device name is saved under the key that matches the current selection, mirroring
            // the lookup in initView. For the sunMiNz choice or any other text, no name key is
            // written.
            if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.base_usb_dk))) {
                PrefsUtil.putString("dk_usb_name_setting", tx_dk_name.getText().toString());
            } else if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.base_lan_ya))) {
                PrefsUtil.putString("dk_ly_bt_name_setting", tx_dk_name.getText().toString());
            } else if (tx_dk_name_text.getText().toString().equals(activity.getString(R.string.base_wang_kou))) {
                PrefsUtil.putString("dk_wk_name_setting", tx_dk_name.getText().toString());
            }
            PrefsUtil.putString("xp_lx_setting", tx_xp_lx.getText().toString());
            PrefsUtil.putString("dy_fs_setting", tx_dy_fs.getText().toString());
            PrefsUtil.putString("pw_kh_setting", tx_pw_kh.getText().toString());
            PrefsUtil.putString("xp_dy_fs", tx_dy_ff_type.getText().toString());

            // A fresh bean is filled from every checkbox and replaces the whole stored JSON, so
            // every field of XpCountBean must be copied here.
            XpCountBean xpCountBeans = new XpCountBean();
            xpCountBeans.sy_user_id = ck_sy_user_id.isChecked();
            xpCountBeans.sy_user_name = ck_sy_user_name.isChecked();
            xpCountBeans.yw_user_id = ck_yw_user_id.isChecked();
            xpCountBeans.yw_user_name = ck_yw_user_name.isChecked();
            xpCountBeans.xp_tt_size = ck_tx_xp_tt_size.isChecked();
            xpCountBeans.xp_tt_size_jc = ck_tx_xp_tt_zt_jc.isChecked();

            xpCountBeans.dd_data_time = ck_sy_time.isChecked();
            xpCountBeans.dd_dh = ck_sy_data_id.isChecked();

            xpCountBeans.dy_pro_name = ck_xp_pro_name.isChecked();
            xpCountBeans.dy_pro_num = ck_xp_pro_num.isChecked();
            xpCountBeans.dy_pro_id = ck_xp_pro_id.isChecked();
            xpCountBeans.dy_pro_price = ck_xp_pro_price.isChecked();
            xpCountBeans.dy_pro_total_price = ck_xp_pro_total_price.isChecked();
            xpCountBeans.dy_pro_kw = ck_xp_pro_kw.isChecked();

            xpCountBeans.dy_pro_old_price = ck_xp_pro_old_price.isChecked();
            xpCountBeans.dy_pro_zk_value = ck_xp_pro_zk_value.isChecked();
            xpCountBeans.dy_pro_yh_price = ck_xp_pro_dp_yh_price.isChecked();

            xpCountBeans.dy_total_price = ck_xp_total_price.isChecked();
            xpCountBeans.dy_total_num = ck_xp_total_num.isChecked();
            xpCountBeans.dy_yh_price = ck_xp_yh_price.isChecked();
            xpCountBeans.dy_ss_price = ck_xp_ss_price.isChecked();
            xpCountBeans.dy_pay_way = ck_xp_pay_way.isChecked();
            xpCountBeans.dy_zl_price = ck_xp_zl_price.isChecked();

            xpCountBeans.dy_vip_card_price = ck_xp_vip_card_price.isChecked();
            xpCountBeans.dy_vip_card_id = ck_xp_vip_card.isChecked();
            xpCountBeans.dy_vip_name = ck_xp_vip_name.isChecked();
            xpCountBeans.dy_vip_phone = ck_xp_vip_phone.isChecked();
            xpCountBeans.dy_vip_name_xh = ck_xp_vip_name_xh.isChecked();
            xpCountBeans.dy_vip_jf = ck_xp_vip_jf.isChecked();
            // The _en fields receive the same text as the title and xp_pw fields.
            xpCountBeans.xp_tt = tx_xp_tt.getText().toString();
            xpCountBeans.xp_tt_en = tx_xp_tt.getText().toString();
            xpCountBeans.xp_pw = tx_xp_pw.getText().toString();
            xpCountBeans.xp_pw_en = tx_xp_pw.getText().toString();
            xpCountBeans.dy_vip_jy = ck_xp_vip_jy_jf.isChecked();

            xpCountBeans.dy_pro_unit = ck_xp_pro_unit.isChecked();
            // dy_tax_price has no checkbox here: it keeps the value saved elsewhere.
            XpCountBean savedBean = new Gson().fromJson(PrefsUtil.getString("xp_count_setting", ""), XpCountBean.class);
            xpCountBeans.dy_tax_price = savedBean != null && savedBean.dy_tax_price;

            PrefsUtil.putString("xp_count_setting", "" + new Gson().toJson(xpCountBeans));
            // Set to true on every save, whatever changed.
            PrefsUtil.putBoolean("is_print_lj", true);

            // Re-reads the JSON just written, so the preview matches the checkboxes.
            setXpCountSuaXin();
        } catch (Exception e) {
            LogUtil.error("错误setXpSetting():" + e);
        }
    }

    // Selector texts only forward the click. Save buttons persist first and then forward, so the
    // listener sees stored values. Cancel and close call release without saving, and every
    // checkbox saves immediately. Because checkbox clicks have already persisted, closing does not
    // undo them.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_lj_dk:
            case R.id.tx_dk_name:
            case R.id.tx_xp_lx:
            case R.id.tx_dy_ff_type:

                if (listener != null) {
                    listener.onViewClick(v);
                }
                break;
            // The two title checkboxes save but do not forward the click.
            case R.id.tx_xp_tt_size:
            case R.id.tx_xp_tt_zt_jc:
                setXpSetting();
                break;
            case R.id.tx_bc_cs:
            case R.id.tx_bao_cun:
                setXpSetting();
                if (listener != null) {
                    listener.onViewClick(v);
                }
                break;
            case R.id.tx_qu_xiao:
            // Closing goes through release, which also clears rootView and both context fields.
            case R.id.img_finish:
                release();
                break;
            case R.id.ck_sy_user_id:
            case R.id.ck_sy_user_name:
            case R.id.ck_yw_user_id:
            case R.id.ck_yw_user_name:
            case R.id.ck_sy_time:
            case R.id.ck_sy_data_id:
            case R.id.ck_xp_pro_name:
            case R.id.ck_xp_pro_num:
            case R.id.ck_xp_pro_id:
            case R.id.ck_xp_pro_price:
            case R.id.ck_xp_pro_total_price:
            case R.id.ck_xp_pro_kw:
            case R.id.ck_xp_pro_unit:
            case R.id.ck_xp_pro_zk_value:
            case R.id.ck_xp_pro_dp_yh_price:
            case R.id.ck_xp_pro_old_price:
            case R.id.ck_xp_total_price:
            case R.id.ck_xp_total_num:
            case R.id.ck_xp_yh_price:
            case R.id.ck_xp_ss_price:
            case R.id.ck_xp_pay_way:
            case R.id.ck_xp_zl_price:
            case R.id.ck_xp_vip_card_price:
            case R.id.ck_xp_vip_name:
            case R.id.ck_xp_vip_card:
            case R.id.ck_xp_vip_jf:
            case R.id.ck_xp_vip_jy_jf:
            case R.id.ck_xp_vip_name_xh:
            case R.id.ck_xp_vip_phone:
                setXpSetting();
                break;
        }
    }

    // Runs when the dialog is created: window settings first, then views and saved values.
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow(); // 初始化窗口参数
        initView(); // 初始化界面控件
    }

    // When AutoSize consults this object, sizing is based on screen width, and a size of 0 leaves
    // the library to use its configured design width.
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
