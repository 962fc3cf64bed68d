/*
 * Builds and drives the body of a retail settings dialog. When the CircleDialog library inflates
 * the body, onCreateBodyView binds the views, fills them from PrefsUtil preferences and account
 * values, and attaches listener objects that each receive this body. Those listeners reach the
 * views through the static getters at the end of the file. Banner images and several shared views
 * are kept on the activity through its static setters, so the activity and this body share that
 * state. Receipt settings move in a loop: setXpCount loads the stored XpCountBean JSON into the
 * controls, setXpSetting writes the controls back, and setXpCountSuaXin renders a sample receipt
 * from the stored JSON. Every view field stays null until onCreateBodyView has run, so the other
 * methods must be called after it.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.shifang.cameralibrary.bean.SFCameraCropPoint;
import com.shifang.cameralibrary.bean.SFPoint;
import com.shifang.cameralibrary.camera.view.SFCameraPointCropView;
import com.shifang.recognition.bean.CropPoints;
import com.sm.smSellPd.R;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.XpCountBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.network.RetrofitUtils;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import com.bumptech.glide.Glide;

import app.util.PrefsUtil;
import app.util.TimeUtil;
import app.util.LogUtil;

import com.mylhyl.circledialog.CircleDialog;

/**
 * Implements the CircleDialog body callback. The view fields are public, and most of them are also
 * exposed through static getters that take this body as their first argument, so the separate
 * listener classes can read and change the dialog.
 */
public class CustomizeRetailDialogBody implements OnCreateBodyViewListener {
    /**
     * The host screen. It supplies strings, the fragment manager, the toast helper and the static
     * holders for images and dialogs that this body shares with it.
     */
    public final CustomizeRetailActivity activity;
    public ImageView finishImage;
    public CheckBox zdGxCheck;
    public CheckBox yyBbCheck;
    public CheckBox kjzfCheck;
    public CheckBox czfaCzCheck;
    public CheckBox lqbCheck;
    public CheckBox gjLrCheck;
    public CheckBox czjfDzspCheck;
    public CheckBox gbZlCheck;
    public CheckBox kdQtcCheck;
    public CheckBox qyWmCheck;
    public CheckBox qdMrTcCheck;
    public CheckBox zdQzKqCheck;
    public CheckBox xjJzTcBox;
    public CheckBox gjZSjCheck;
    public CheckBox ttsCheck;
    public CheckBox dzkxCheck;
    public CheckBox smDdwCheck;
    public CheckBox iotVipFaceCheck;
    public CheckBox gwcDxPlCheck;
    public CheckBox xzJrGwcCheck;
    public CheckBox smYpDmCheck;
    public CheckBox ybzdyCheck;
    public CheckBox gdLrBzCheck;
    public CheckBox aiSbCheck;
    public TextView aiSbSaveText;
    public TextView aiSbCfText;
    public ConstraintLayout aiSbLayout;
    public LinearLayout sysSzLayout;
    public LinearLayout jmSzLayout;
    public LinearLayout yjSzLayout;
    public LinearLayout xpSzLayout;
    public LinearLayout zfzhLayout;
    public LinearLayout zfbFpLayout;
    public TextView mlSzText;
    public TextView wsClText;
    public TextView wsMlText;
    public TextView spLjText;
    public TextView tmQzText;
    public TextView xxDdTxText;
    public TextView kqCdText;
    public TextView syMsText;
    public TextView aiSbSdText;
    public TextView ttsPlayerText;
    public TextView sxtIdText;
    public TextView saveSettingText;
    public TextView dzcNameText;
    public TextView dzcLjDkText;
    public TextView dzcBtlText;
    public TextView dzcDqSdText;
    public TextView kxTypeText;
    public TextView kxLjDkText;
    public TextView kxBtlText;
    public TextView kxFsCsText;
    public TextView yjSaveText;
    public SFCameraCropPoint cropPoint;
    public SFCameraPointCropView cropPointView;
    public TextView dkNameText;
    public CheckBox xzSpTcBbCheck;
    public CheckBox syUserIdCheck;
    public CheckBox ywUserIdCheck;
    public CheckBox gdGwQdCheck;
    public CheckBox fpKqCheck;
    public CheckBox zfbFpCheck;
    public TextView fpQdWithText;
    public TextView fpZtSizeText;

    public TextView fpSaveText;

    public CheckBox syTimeCheck;
    public CheckBox proNameCheck;
    public CheckBox proIdCheck;
    public CheckBox proNumCheck;
    public CheckBox proPriceCheck;
    public CheckBox proTotalPriceCheck;
    public CheckBox proKwCheck;
    public CheckBox proOldPriceCheck;
    public CheckBox proZkValueCheck;
    public CheckBox proDpYhPriceCheck;
    public CheckBox totalPriceCheck;
    public CheckBox totalNumCheck;
    public CheckBox yhPriceCheck;
    public CheckBox ssPriceCheck;
    public CheckBox payWayCheck;
    public CheckBox zlPriceCheck;
    public CheckBox vipCardPriceCheck;
    public CheckBox vipNameCheck;
    public CheckBox vipPhoneCheck;
    public CheckBox vipNameXhCheck;
    public CheckBox vipCardCheck;
    public CheckBox vipJfCheck;
    public CheckBox vipJyJfCheck;
    public CheckBox proUnitCheck;

    public CheckBox ywUserNameCheck;
    public CheckBox syUserNameCheck;
    public CheckBox syDataIdCheck;

    public TextView xpPrintCountText;
    public TextView xpSzText;
    public TextView refreshText;
    public TextView ljDkText;
    public TextView dkNameTextView;
    public TextView lxDhText2;
    public TextView dzcFsCsText;
    public EditText dyFsEdit;
    public EditText pwKhEdit;
    public EditText xpTtEdit;
    public EditText xpPwEdit;

    /**
     * Sample value that the listeners read and replace through getSampleValue and setSampleValue.
     * Nothing else in this file reads it.
     */
    public String sampleValue = "12.34";

    /**
     * Switches between the settings sections. The SettingModeChangeListener attached in
     * onCreateBodyView reacts to it.
     */
    public RadioGroup modeRadioGroup;

    public TextView xpLine1Text;
    public TextView xpLine2Text;
    public TextView xpLine3Text;
    public TextView xpLine4Text;
    public TextView xpLine5Text;
    public TextView xpLine6Text;
    public TextView xpLine7Text;
    public TextView xpLine8Text;
    public TextView xpLine9Text;
    public TextView xpLine11Text;
    public TextView xpLine12Text;
    public TextView xpLine13Text;
    public TextView xpLine14Text;
    public TextView xpLine15Text;
    public TextView xpLine16Text;
    public TextView xpLine17Text;
    public TextView xpLine18Text;
    public TextView xpLine19Text;
    public TextView xpLine20Text;
    public TextView xpLine21Text;
    public TextView xpLine22Text;
    public TextView xpLxText;
    public TextView mdBmText;
    public TextView shZcText;
    public TextView zhMcText;
    public TextView lxDhText;
    public TextView zhNameText;
    public TextView csSjWText;
    public TextView printFfTypeText;

    public CheckBox xpTtSizeCheck;
    public CheckBox xpTtZtJcCheck;

    /**
     * Only stores the activity. No view is looked up here, so every view field is null until
     * onCreateBodyView runs.
     */
    public CustomizeRetailDialogBody(CustomizeRetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once when the dialog body is inflated. It has four phases: look up every view by id,
     * fill each one from its saved preference, load the five banner slots, then attach the
     * listeners. One try block covers all four phases. If any step throws, for example because an
     * id is missing from the layout, the exception is only logged, so later fields stay null and
     * later listeners are never attached.
     */
    @Override
    public void onCreateBodyView(View view) {
        try {
            // Hands the activity's pick dialog to the activity's bjDloag before any view is bound.
            activity.bjDloag(CustomizeRetailActivity.getPickDialog(activity));
            qyWmCheck = view.findViewById(R.id.ck_qy_wm);
            finishImage = view.findViewById(R.id.img_finish);
            ImageView zfbImage = view.findViewById(R.id.img_ewm_zf);
            modeRadioGroup = view.findViewById(R.id.rad_group);
            RadioButton sysRadioButton = view.findViewById(R.id.rad_sysz);
            RadioButton jmSzRadio = view.findViewById(R.id.rad_jmsz);
            RadioButton yjSzRadio = view.findViewById(R.id.rad_yinjian);
            RadioButton xpSzRadio = view.findViewById(R.id.rad_xiaopsz);
            RadioButton zfzhRadio = view.findViewById(R.id.rad_zfzh);
            sysSzLayout = view.findViewById(R.id.lin_sysz);
            aiSbLayout = view.findViewById(R.id.lin_ai_sb);
            LinearLayout jgjsLayout = view.findViewById(R.id.lin_jg_js);
            mlSzText = view.findViewById(R.id.tx_ml_sz);
            wsClText = view.findViewById(R.id.tx_ws_cl);
            wsMlText = view.findViewById(R.id.tx_ws_ml);
            spLjText = view.findViewById(R.id.tx_sp_lj);
            CheckBox rwmsText = view.findViewById(R.id.tx_rw_ms);
            tmQzText = view.findViewById(R.id.tx_tm_qz);
            xxDdTxText = view.findViewById(R.id.tx_xx_dd_tx);
            gjZSjCheck = view.findViewById(R.id.tx_gj_z_sj);
            xjJzTcBox = view.findViewById(R.id.tx_zy_xj_jz_tc_box);
            kqCdText = view.findViewById(R.id.tx_kq_cd);
            syMsText = view.findViewById(R.id.tx_sy_ms);
            qdMrTcCheck = view.findViewById(R.id.tx_qdmrtc);
            zdGxCheck = view.findViewById(R.id.tx_zdgx);
            yyBbCheck = view.findViewById(R.id.tx_yybb);
            gwcDxPlCheck = view.findViewById(R.id.tx_gwc_sp_dx_pl);
            xzJrGwcCheck = view.findViewById(R.id.tx_xz_sp_jr_gwc);
            iotVipFaceCheck = view.findViewById(R.id.tx_iot_vip_face);
            kjzfCheck = view.findViewById(R.id.tx_kjzf);
            czfaCzCheck = view.findViewById(R.id.tx_czfa_cz);
            lqbCheck = view.findViewById(R.id.tx_lqb);
            gjLrCheck = view.findViewById(R.id.tx_gj_lr_gjbz);
            ttsCheck = view.findViewById(R.id.tx_qy_yy_tts);
            smYpDmCheck = view.findViewById(R.id.tx_qy_sm_yp_dm);
            gdLrBzCheck = view.findViewById(R.id.tx_qy_gd_lr_bz);
            czjfDzspCheck = view.findViewById(R.id.tx_czjf_dzsp);
            zdQzKqCheck = view.findViewById(R.id.tx_zd_qz_kq_jr_gwc);
            gbZlCheck = view.findViewById(R.id.tx_gb_zl_yby);
            kdQtcCheck = view.findViewById(R.id.tx_kd_qtc_yyw_sel);
            CheckBox sptcCheck = view.findViewById(R.id.tx_sp_no_tc_ck);
            aiSbSdText = view.findViewById(R.id.tx_ai_sb_sd_bdr);
            dzkxCheck = view.findViewById(R.id.tx_dzkx_xs_dj);
            smDdwCheck = view.findViewById(R.id.tx_sm_ddw_jr_gwc);
            ttsPlayerText = view.findViewById(R.id.tx_sp_tts_player);
            ybzdyCheck = view.findViewById(R.id.tx_ybzdy_bjrgwc);
            saveSettingText = view.findViewById(R.id.tx_sy_bcsz);
            jmSzLayout = view.findViewById(R.id.lin_jm_sz);
            fpKqCheck = view.findViewById(R.id.ck_fp_kq);
            fpQdWithText = view.findViewById(R.id.tx_fp_qd_with);
            fpZtSizeText = view.findViewById(R.id.tx_fp_zt_size);
            // The following views are stored on the activity, not in this body. The slots pair up
            // as follows: img_banner1 and img_delete1 become LeftImage and LeftClearImage; banner2
            // and delete2 become FaceImage and LeftImage2; banner3 and delete3 become RightImage
            // and TopImage; banner4 and delete4 become BottomImage and ResultImage; banner5 and
            // delete5 become ThumbImage and CropImage.
            CustomizeRetailActivity.setAiSettingText(activity, view.findViewById(R.id.tx_qc_ai_sb_sj));
            CustomizeRetailActivity.setLeftImage(activity, view.findViewById(R.id.img_banner1));
            CustomizeRetailActivity.setLeftClearImage(activity, view.findViewById(R.id.img_delete1));
            CustomizeRetailActivity.setFaceImage(activity, view.findViewById(R.id.img_banner2));
            CustomizeRetailActivity.setLeftImage2(activity, view.findViewById(R.id.img_delete2));
            CustomizeRetailActivity.setRightImage(activity, view.findViewById(R.id.img_banner3));
            CustomizeRetailActivity.setTopImage(activity, view.findViewById(R.id.img_delete3));
            CustomizeRetailActivity.setBottomImage(activity, view.findViewById(R.id.img_banner4));
            CustomizeRetailActivity.setResultImage(activity, view.findViewById(R.id.img_delete4));
            CustomizeRetailActivity.setThumbImage(activity, view.findViewById(R.id.img_banner5));
            CustomizeRetailActivity.setCropImage(activity, view.findViewById(R.id.img_delete5));
            fpSaveText = view.findViewById(R.id.tx_fp_bcsz);
            yjSzLayout = view.findViewById(R.id.lin_yj_sz);
            dzcNameText = view.findViewById(R.id.tx_dzc_name);
            dzcLjDkText = view.findViewById(R.id.tx_dzc_lj_dk);
            dzcBtlText = view.findViewById(R.id.tx_dzc_btl);
            // The view behind this id is also kept on the activity, so activity code can update it
            // directly.
            CustomizeRetailActivity.setSubtotalView(activity, view.findViewById(R.id.tx_dzc_fh_value_dlow));
            dzcFsCsText = view.findViewById(R.id.tx_dzc_fs_cs);
            kxTypeText = view.findViewById(R.id.tx_kx_type);
            kxLjDkText = view.findViewById(R.id.tx_kx_lj_dk);
            kxBtlText = view.findViewById(R.id.tx_kx_btl);
            kxFsCsText = view.findViewById(R.id.tx_kx_fs_cs);
            yjSaveText = view.findViewById(R.id.tx_yj_bcsz);
            xpSzLayout = view.findViewById(R.id.lin_xpsz);
            ljDkText = view.findViewById(R.id.tx_lj_dk);
            dkNameTextView = view.findViewById(R.id.tx_dk_name_text);
            dkNameText = view.findViewById(R.id.tx_dk_name);
            xpLxText = view.findViewById(R.id.tx_xp_lx);
            dyFsEdit = view.findViewById(R.id.tx_dy_fs);
            xzSpTcBbCheck = view.findViewById(R.id.tx_xz_sp_tc_bb);
            pwKhEdit = view.findViewById(R.id.tx_pw_kh);
            xpTtEdit = view.findViewById(R.id.tx_xp_tt);
            xpTtSizeCheck = view.findViewById(R.id.tx_xp_tt_size);
            xpTtZtJcCheck = view.findViewById(R.id.tx_xp_tt_zt_jc);
            xpPwEdit = view.findViewById(R.id.tx_xp_pw);
            syUserIdCheck = view.findViewById(R.id.ck_sy_user_id);
            syUserNameCheck = view.findViewById(R.id.ck_sy_user_name);
            ywUserIdCheck = view.findViewById(R.id.ck_yw_user_id);
            gdGwQdCheck = view.findViewById(R.id.ck_gd_gw_qd);
            ywUserNameCheck = view.findViewById(R.id.ck_yw_user_name);

            syTimeCheck = view.findViewById(R.id.ck_sy_time);
            syDataIdCheck = view.findViewById(R.id.ck_sy_data_id);
            proNameCheck = view.findViewById(R.id.ck_xp_pro_name);
            proIdCheck = view.findViewById(R.id.ck_xp_pro_id);
            proNumCheck = view.findViewById(R.id.ck_xp_pro_num);
            proPriceCheck = view.findViewById(R.id.ck_xp_pro_price);
            proTotalPriceCheck = view.findViewById(R.id.ck_xp_pro_total_price);
            proKwCheck = view.findViewById(R.id.ck_xp_pro_kw);
            proZkValueCheck = view.findViewById(R.id.ck_xp_pro_zk_value);
            proDpYhPriceCheck = view.findViewById(R.id.ck_xp_pro_dp_yh_price);
            proOldPriceCheck = view.findViewById(R.id.ck_xp_pro_old_price);
            taxPriceCheck = view.findViewById(R.id.ck_xp_tax_price);
            totalPriceCheck = view.findViewById(R.id.ck_xp_total_price);
            totalNumCheck = view.findViewById(R.id.ck_xp_total_num);
            yhPriceCheck = view.findViewById(R.id.ck_xp_yh_price);
            ssPriceCheck = view.findViewById(R.id.ck_xp_ss_price);
            payWayCheck = view.findViewById(R.id.ck_xp_pay_way);
            zlPriceCheck = view.findViewById(R.id.ck_xp_zl_price);
            vipCardPriceCheck = view.findViewById(R.id.ck_xp_vip_card_price);
            vipNameCheck = view.findViewById(R.id.ck_xp_vip_name);
            vipPhoneCheck = view.findViewById(R.id.ck_xp_vip_phone);
            vipNameXhCheck = view.findViewById(R.id.ck_xp_vip_name_xh);
            vipCardCheck = view.findViewById(R.id.ck_xp_vip_card);
            vipJfCheck = view.findViewById(R.id.ck_xp_vip_jf);
            vipJyJfCheck = view.findViewById(R.id.ck_xp_vip_jy_jf);
            proUnitCheck = view.findViewById(R.id.ck_xp_pro_unit);

            xpPrintCountText = view.findViewById(R.id.tx_sy_xp_dycs);
            xpSzText = view.findViewById(R.id.tx_sy_xp_sz);
            xpLine1Text = view.findViewById(R.id.tx_xpyl1);
            xpLine2Text = view.findViewById(R.id.tx_xpyl2);
            xpLine3Text = view.findViewById(R.id.tx_xpyl3);
            xpLine4Text = view.findViewById(R.id.tx_xpyl4);
            xpLine5Text = view.findViewById(R.id.tx_xpyl5);
            xpLine6Text = view.findViewById(R.id.tx_xpyl6);
            xpLine7Text = view.findViewById(R.id.tx_xpyl7);
            xpLine8Text = view.findViewById(R.id.tx_xpyl8);
            xpLine9Text = view.findViewById(R.id.tx_xpyl9);
            xpLine11Text = view.findViewById(R.id.tx_xpyl11);
            xpLine12Text = view.findViewById(R.id.tx_xpyl12);
            xpLine13Text = view.findViewById(R.id.tx_xpyl13);
            xpLine14Text = view.findViewById(R.id.tx_xpyl14);
            xpLine15Text = view.findViewById(R.id.tx_xpyl15);
            xpLine16Text = view.findViewById(R.id.tx_xpyl16);
            xpLine17Text = view.findViewById(R.id.tx_xpyl17);
            xpLine18Text = view.findViewById(R.id.tx_xpyl18);
            xpLine19Text = view.findViewById(R.id.tx_xpyl19);
            xpLine20Text = view.findViewById(R.id.tx_xpyl20);
            xpLine21Text = view.findViewById(R.id.tx_xpyl21);
            xpLine22Text = view.findViewById(R.id.tx_xpyl22);

            zfzhLayout = view.findViewById(R.id.lin_zfzh);
            zhNameText = view.findViewById(R.id.tx_zh_name);
            mdBmText = view.findViewById(R.id.tx_md_bm);
            zhMcText = view.findViewById(R.id.tx_zh_mc);
            lxDhText2 = view.findViewById(R.id.tx_lx_dh);
            shZcText = view.findViewById(R.id.tx_sh_zc);
            lxDhText = view.findViewById(R.id.tx_lx_dh2);
            csSjWText = view.findViewById(R.id.tx_cs_sj_w);
            refreshText = view.findViewById(R.id.tx_shua_xin);

            aiSbCheck = view.findViewById(R.id.ck_kq_ai_sb);
            zfbFpCheck = view.findViewById(R.id.ck_zfb_fp);
            dzcDqSdText = view.findViewById(R.id.tx_dzc_dq_sd);
            zfbFpLayout = view.findViewById(R.id.lin_zfb_fp);
            LinearLayout zdyFpLayout = view.findViewById(R.id.lin_zdy_fp);
            RadioButton aiSzRadio = view.findViewById(R.id.rad_ai_sz);
            sxtIdText = view.findViewById(R.id.tx_sxt_id);
            aiSbSaveText = view.findViewById(R.id.tx_ai_sb_bc);
            CustomizeRetailActivity.setPreviewImage(activity, view.findViewById(R.id.img_ai_tx));
            cropPointView = view.findViewById(R.id.ar_civ_view);
            aiSbCfText = view.findViewById(R.id.tx_ai_sb_cf);
            printFfTypeText = view.findViewById(R.id.tx_dy_ff_type);
            // The title of the AI settings entry depends on BaseApp.aiType. "sf" gets
            // base_qc_al_sb, while "yg" and "yy" share base_al_sb_sz. Any other value leaves the
            // text from the layout, because the switch has no default branch.
            switch (BaseApp.aiType) {
                case "sf":
                    CustomizeRetailActivity.getAiSettingText(activity).setText(activity.getString(R.string.base_qc_al_sb));
                    break;
                case "yg":
                    CustomizeRetailActivity.getAiSettingText(activity).setText(activity.getString(R.string.base_al_sb_sz));
                    break;
                case "yy":
                    CustomizeRetailActivity.getAiSettingText(activity).setText(activity.getString(R.string.base_al_sb_sz));
                    break;
            }
            // String settings. Each preference key has a default taken from a localized resource,
            // except tmc_qz_setting, whose default is the literal "20". The stored strings are
            // shown exactly as saved, so a saved value is displayed in whatever language it was
            // written in.
            mlSzText.setText(PrefsUtil.getString("ml_setting", activity.getString(R.string.base_bml)));
            wsClText.setText(PrefsUtil.getString("ws_cl_setting", activity.getString(R.string.base_bcl)));
            wsMlText.setText(PrefsUtil.getString("ws_ml_setting", activity.getString(R.string.base_jjz_zx)));
            spLjText.setText(PrefsUtil.getString("sp_lj_setting", activity.getString(R.string.base_shi)));
            tmQzText.setText(PrefsUtil.getString("tmc_qz_setting", "20"));
            xxDdTxText.setText(PrefsUtil.getString("xx_dd_tx_setting", activity.getString(R.string.base_fou)));
            kqCdText.setText(PrefsUtil.getString("kq_cd_setting", activity.getString(R.string.base_fou)));
            syMsText.setText(PrefsUtil.getString("sy_ms_setting", activity.getString(R.string.base_dj_ms)));
            aiSbSdText.setText(PrefsUtil.getString("ai_sb_sd", activity.getString(R.string.base_wd)));
            // Boolean settings. Their preference keys do not always match the field names; for
            // example qdMrTcCheck reads qd_mr_tx_setting. In this block only three keys default to
            // true: jr_sy_jm_zd_gx_sj_setting, qy_kj_zf_setting and init_tts_qd_xz_sp. The others
            // default to false.
            qdMrTcCheck.setChecked(PrefsUtil.getBoolean("qd_mr_tx_setting", false));
            zdQzKqCheck.setChecked(PrefsUtil.getBoolean("zd_qz_kq_jr_gwc",false));
            zdGxCheck.setChecked(PrefsUtil.getBoolean("jr_sy_jm_zd_gx_sj_setting", true));
            yyBbCheck.setChecked(PrefsUtil.getBoolean("yy_bb_sk_je_setting", false));
            kjzfCheck.setChecked(PrefsUtil.getBoolean("qy_kj_zf_setting", true));
            czfaCzCheck.setChecked(PrefsUtil.getBoolean("cz_cz_fan_byx_xg_cz_zs_je_setting", false));
            lqbCheck.setChecked(PrefsUtil.getBoolean("qy_lq_bao_setting", false));
            gjLrCheck.setChecked(PrefsUtil.getBoolean("gj_bx_lr_gj_bz_setting", false));
            czjfDzspCheck.setChecked(PrefsUtil.getBoolean("cz_jf_dh_sp_bx_xg_jf_setting", false));
            gbZlCheck.setChecked(PrefsUtil.getBoolean("gb_zl_100_xz_setting", false));
            kdQtcCheck.setChecked(PrefsUtil.getBoolean("kdq_tc_user", false));
            qyWmCheck.setChecked(PrefsUtil.getBoolean("qy_wm", false));
            xjJzTcBox.setChecked(PrefsUtil.getBoolean("xj_jz_tc_box", false));
            gjZSjCheck.setChecked(PrefsUtil.getBoolean("gj_z_sj", false));
            ttsCheck.setChecked(PrefsUtil.getBoolean("init_tts_qd", false));
            xzSpTcBbCheck.setChecked(PrefsUtil.getBoolean("init_tts_qd_xz_sp", true));
            dzkxCheck.setChecked(PrefsUtil.getBoolean("dz_kx_xs_dj", false));
            smDdwCheck.setChecked(PrefsUtil.getBoolean("sm_ddw_tan_chuang", false));
            iotVipFaceCheck.setChecked(PrefsUtil.getBoolean("iot_vip_face_yn", false));
            gwcDxPlCheck.setChecked(PrefsUtil.getBoolean("gwc_shop_desc_px", false));
            xzJrGwcCheck.setChecked(PrefsUtil.getBoolean("add_shop_gwc", false));
            smYpDmCheck.setChecked(PrefsUtil.getBoolean("start_many_goods_code", false));
            ybzdyCheck.setChecked(PrefsUtil.getBoolean("ybz_dy_jr_gwc", false));
            gdLrBzCheck.setChecked(PrefsUtil.getBoolean("gd_lr_bz", false));
            // A click listener, not a checked-change listener. The programmatic setChecked above
            // therefore does not trigger it; only user taps do.
            qyWmCheck.setOnClickListener(new TakeOutToggleListener(this));

            fpKqCheck.setChecked(PrefsUtil.getBoolean("jm_fp_kq_setting", false));
            zfbFpCheck.setChecked(PrefsUtil.getBoolean("jm_fp_kq_zfb_setting", false));
            gdGwQdCheck.setChecked(PrefsUtil.getBoolean("gd_gw_qd_setting", false));
            fpQdWithText.setText(PrefsUtil.getString("jm_fp_qd_with_setting", "300"));
            // The font size is stored as an int, 15 by default. It is turned into a string for
            // display, so a listener that saves it back has to parse the text.
            fpZtSizeText.setText("" + PrefsUtil.getInt("jm_fp_zt_size_setting", 15));

            // Paths for the five banner images, read from fp_banner_img1 to fp_banner_img5. An
            // empty string means the slot has no image. The values go to the activity under the
            // setters LastShopName, LastCode, LastTag, BannerImage4 and BannerImage5, in that slot
            // order.
            CustomizeRetailActivity.setLastShopName(activity, PrefsUtil.getString("fp_banner_img1", ""));
            CustomizeRetailActivity.setLastCode(activity, PrefsUtil.getString("fp_banner_img2", ""));
            CustomizeRetailActivity.setLastTag(activity, PrefsUtil.getString("fp_banner_img3", ""));
            CustomizeRetailActivity.setBannerImage4(activity, PrefsUtil.getString("fp_banner_img4", ""));
            CustomizeRetailActivity.setBannerImage5(activity, PrefsUtil.getString("fp_banner_img5", ""));
            //清除照片
            CustomizeRetailActivity.getLeftClearImage(activity).setVisibility(View.VISIBLE);
            CustomizeRetailActivity.getLeftImage2(activity).setVisibility(View.VISIBLE);
            CustomizeRetailActivity.getTopImage(activity).setVisibility(View.VISIBLE);
            CustomizeRetailActivity.getResultImage(activity).setVisibility(View.VISIBLE);
            CustomizeRetailActivity.getCropImage(activity).setVisibility(View.VISIBLE);
            // For each slot, a non-empty path shows the delete button and lets Glide load that
            // path into the banner. An empty path hides the delete button and loads the
            // ic_fp_add_img placeholder. Example: if fp_banner_img2 is "", FaceImage shows the
            // placeholder and LeftImage2 becomes GONE.
            if (!TextUtils.isEmpty(CustomizeRetailActivity.getLastShopName(activity))) {
                CustomizeRetailActivity.getLeftClearImage(activity).setVisibility(View.VISIBLE);
                Glide.with(activity).load(CustomizeRetailActivity.getLastShopName(activity)).into(CustomizeRetailActivity.getLeftImage(activity));
            } else {
                CustomizeRetailActivity.getLeftClearImage(activity).setVisibility(View.GONE);
                Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(CustomizeRetailActivity.getLeftImage(activity));
            }
            if (!TextUtils.isEmpty(CustomizeRetailActivity.getLastCode(activity))) {
                CustomizeRetailActivity.getLeftImage2(activity).setVisibility(View.VISIBLE);
                Glide.with(activity).load(CustomizeRetailActivity.getLastCode(activity)).into(CustomizeRetailActivity.getFaceImage(activity));
            } else {
                CustomizeRetailActivity.getLeftImage2(activity).setVisibility(View.GONE);
                Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(CustomizeRetailActivity.getFaceImage(activity));
            }
            if (!TextUtils.isEmpty(CustomizeRetailActivity.getLastTag(activity))) {
                CustomizeRetailActivity.getTopImage(activity).setVisibility(View.VISIBLE);
                Glide.with(activity).load(CustomizeRetailActivity.getLastTag(activity)).into(CustomizeRetailActivity.getRightImage(activity));
            } else {
                CustomizeRetailActivity.getTopImage(activity).setVisibility(View.GONE);
                Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(CustomizeRetailActivity.getRightImage(activity));
            }
            if (!TextUtils.isEmpty(CustomizeRetailActivity.getBannerImage4(activity))) {
                CustomizeRetailActivity.getResultImage(activity).setVisibility(View.VISIBLE);
                Glide.with(activity).load(CustomizeRetailActivity.getBannerImage4(activity)).into(CustomizeRetailActivity.getBottomImage(activity));
            } else {
                CustomizeRetailActivity.getResultImage(activity).setVisibility(View.GONE);
                Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(CustomizeRetailActivity.getBottomImage(activity));
            }
            if (!TextUtils.isEmpty(CustomizeRetailActivity.getBannerImage5(activity))) {
                CustomizeRetailActivity.getCropImage(activity).setVisibility(View.VISIBLE);
                Glide.with(activity).load(CustomizeRetailActivity.getBannerImage5(activity)).into(CustomizeRetailActivity.getThumbImage(activity));
            } else {
                CustomizeRetailActivity.getCropImage(activity).setVisibility(View.GONE);
                Glide.with(activity).load(R.mipmap.ic_fp_add_img).into(CustomizeRetailActivity.getThumbImage(activity));
            }
            // The layout for this option starts hidden here, whatever value zfbFpCheck holds.
            zfbFpLayout.setVisibility(View.GONE);

            // Delete-button listeners. Their class names do not follow slot order: slot 1 gets
            // ClearImageClick, slot 2 gets ClearThirdImageListener, slot 3 gets
            // FpImageClearListener, slot 4 gets ClearFirstImageListener and slot 5 gets
            // ClearSecondImageListener. Check which slot a listener clears in its own class before
            // you rename or reuse it.
            CustomizeRetailActivity.getLeftClearImage(activity).setOnClickListener(new ClearImageClick(this));
            CustomizeRetailActivity.getLeftImage2(activity).setOnClickListener(new ClearThirdImageListener(this));
            CustomizeRetailActivity.getTopImage(activity).setOnClickListener(new FpImageClearListener(this));
            CustomizeRetailActivity.getResultImage(activity).setOnClickListener(new ClearFirstImageListener(this));
            CustomizeRetailActivity.getCropImage(activity).setOnClickListener(new ClearSecondImageListener(this));

            // Add-image listeners, one per banner. Here the class names do match slot order, one
            // to five.
            CustomizeRetailActivity.getLeftImage(activity).setOnClickListener(new AddFirstImageClick(this));
            CustomizeRetailActivity.getFaceImage(activity).setOnClickListener(new AddSecondImageClick(this));
            CustomizeRetailActivity.getRightImage(activity).setOnClickListener(new AddThirdImageClick(this));
            CustomizeRetailActivity.getBottomImage(activity).setOnClickListener(new AddFourthImageClick(this));
            CustomizeRetailActivity.getThumbImage(activity).setOnClickListener(new AddFifthImageClick(this));

            // Settings for the two serial devices. The type and port default to resource strings.
            // The rates are plain strings, with defaults "9600" and "2400", and are displayed
            // without parsing.
            dzcNameText.setText(PrefsUtil.getString("dzc_type_setting", activity.getString(R.string.base_wjjc)));
            dzcLjDkText.setText(PrefsUtil.getString("dzc_Lj_dk_setting", activity.getString(R.string.base_wdk)));
            dzcBtlText.setText(PrefsUtil.getString("dzc_btl_setting", "9600"));
            kxTypeText.setText(PrefsUtil.getString("kx_type_setting", activity.getString(R.string.base_wkx)));
            kxLjDkText.setText(PrefsUtil.getString("kx_Lj_dk_setting", activity.getString(R.string.base_wdk)));
            kxBtlText.setText(PrefsUtil.getString("kx_btl_setting", "2400"));
            dzcDqSdText.setText(PrefsUtil.getString("dzc_dq_pl", activity.getString(R.string.base_zc)));
            // The AI switch is filled before AiSwitchListener is attached further down, so loading
            // the saved value does not fire that listener.
            aiSbCheck.setChecked(PrefsUtil.getBoolean("ai_sb_kq_setting", false));
            ttsPlayerText.setText(PrefsUtil.getString("tts_bf_pro_total_price", activity.getString(R.string.base_bb_sp_mc)));
            // The camera id is a string with default "0"; initCameraCrop reads it again. The
            // threshold below is an int, 30 by default, shown as text.
            sxtIdText.setText(PrefsUtil.getString("camera_id_setting", "0"));
            aiSbCfText.setText("" + PrefsUtil.getInt("ai_sb_cf", 30));

            printFfTypeText.setText(PrefsUtil.getString("xp_dy_fs", activity.getString(R.string.zcDy)));
            printFfTypeText.setOnClickListener(new DyFsPopupListener(this));
            aiSbCfText.setOnClickListener(new AiSbCfPopupListener(this));

            // These values come from getAccountString, not getString, so they are read from the
            // account-scoped store. Every one except zh_name defaults to an empty string.
            zhNameText.setText(PrefsUtil.getAccountString("zh_name", activity.getString(R.string.base_wkt_sm_zf)));
            mdBmText.setText(PrefsUtil.getAccountString("app_mall_id", ""));
            zhMcText.setText(PrefsUtil.getAccountString("zh_user_name", ""));
            lxDhText2.setText(PrefsUtil.getAccountString("zh_user_phone", ""));
            shZcText.setText(PrefsUtil.getAccountString("chg_person", ""));
            lxDhText.setText(PrefsUtil.getAccountString("chg_person_phone", ""));

            // Both views start from the same lj_dk_setting value. dkNameTextView is the one
            // compared below to choose the device-name key.
            ljDkText.setText(PrefsUtil.getString("lj_dk_setting", activity.getString(R.string.base_usb_dk)));
            dkNameTextView.setText(PrefsUtil.getString("lj_dk_setting", activity.getString(R.string.base_usb_dk)));
            // Chooses which saved device name to show, based on the connection type text. The USB
            // label reads dk_usb_name_setting, base_lan_ya reads dk_ly_bt_name_setting, and
            // base_wang_kou reads dk_wk_name_setting (default ""). For any text not listed,
            // dkNameText keeps its layout text.
            if (dkNameTextView.getText().toString().equals(activity.getString(R.string.base_usb_dk))) {
                dkNameText.setText(PrefsUtil.getString("dk_usb_name_setting", activity.getString(R.string.base_wdk)));
            } else if (dkNameTextView.getText().toString().equals(activity.getString(R.string.base_lan_ya))) {
                dkNameText.setText(PrefsUtil.getString("dk_ly_bt_name_setting", activity.getString(R.string.base_wdk)));
            } else if (dkNameTextView.getText().toString().equals(activity.getString(R.string.base_wang_kou))) {
                dkNameText.setText(PrefsUtil.getString("dk_wk_name_setting", ""));
            } else if (dkNameTextView.getText().toString().equals(activity.getString(R.string.sunMiNz))) {
                // For the sunMiNz type no preference is read: the device name is the label itself.
                // setXpSetting has no branch for this type either, so no name is stored for it.
                dkNameText.setText(activity.getString(R.string.sunMiNz)+"");
            }
            // Printer width, copies and the blank-line count. All three are kept as strings;
            // copies defaults to "1" and the blank-line count to "5".
            xpLxText.setText(PrefsUtil.getString("xp_lx_setting", activity.getString(R.string.base_58_xp)));
            dyFsEdit.setText(PrefsUtil.getString("dy_fs_setting", "1"));
            pwKhEdit.setText(PrefsUtil.getString("pw_kh_setting", "5"));
            // Fills the receipt checkboxes and edit fields from the stored bean first. The preview
            // is then drawn from the same stored JSON; it does not read the controls filled here.
            setXpCount();
            setXpCountSuaXin();
            // Below this point, listeners are attached only after every value has been loaded, so
            // none of them fires for the initial fill.
            modeRadioGroup.setOnCheckedChangeListener(new SettingModeChangeListener(this));
            finishImage.setOnClickListener(new SettingFinishClickListener(this));
            mlSzText.setOnClickListener(new MlListPopupListener(this));
            wsClText.setOnClickListener(new MlFsPopupListener(this));
            wsMlText.setOnClickListener(new MlZxPopupListener(this));
            aiSbSdText.setOnClickListener(new AiSbPopupListener(this));
            sxtIdText.setOnClickListener(new SxtIdPopListener(this));
            spLjText.setOnClickListener(new ZdYSistPopListener(this));
            xxDdTxText.setOnClickListener(new SyYSistPopListener(this));
            kqCdText.setOnClickListener(new QdYSistPopListener(this));
            syMsText.setOnClickListener(new SyMsgPopListener(this));
            dzcNameText.setOnClickListener(new DzcListPopListener(this));
            dzcLjDkText.setOnClickListener(new DzcLjDkPopListener(this));
            dzcBtlText.setOnClickListener(new DzcBtlPopListener(this));
            ttsPlayerText.setOnClickListener(new TtsPlayerClick(this));
            dzcDqSdText.setOnClickListener(new DzcDqClick(this));
            kxTypeText.setOnClickListener(new KxPickerClick(this));
            kxLjDkText.setOnClickListener(new KxLjDkPopListener(this));
            kxBtlText.setOnClickListener(new KxBtlPopListener(this));
            CustomizeRetailActivity.getAiSettingText(activity).setOnClickListener(new AiSettingClick(this));
            aiSbCheck.setOnCheckedChangeListener(new AiSwitchListener(this));
            ttsCheck.setOnCheckedChangeListener(new TtsCheckedListener(this));
            xzSpTcBbCheck.setOnCheckedChangeListener(new XzSpTtsCheckedListener(this));

            fpQdWithText.setOnClickListener(new FpQdWithPopListener(this));
            fpZtSizeText.setOnClickListener(new FpZtSizePopListener(this));
            // A click listener, like the one on qyWmCheck, so it reacts to user taps only.
            fpKqCheck.setOnClickListener(new OverlayPermissionListener(this));
            zfbFpCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });

            // The two test buttons and the save button for the serial devices each get their own
            // listener. yjSaveText is the save button for that section.
            dzcFsCsText.setOnClickListener(new DzcSubmitListener(this));
            kxFsCsText.setOnClickListener(new KxSettingClickListener(this));
            yjSaveText.setOnClickListener(new DzcSaveClickListener(this));
            fpSaveText.setOnClickListener(new FpSaveClickListener(this));
            ljDkText.setOnClickListener(new XpDkPopListener(this));
            xpLxText.setOnClickListener(new XpLxPopListener(this));

            // The watcher is added after ljDkText got its saved text, so the initial load does
            // not fire it. Every later text change does.
            ljDkText.addTextChangedListener(new PrintTypeTextWatcher(this));
            // Tapping the device name opens a device choice. The choice depends on the connection
            // type that ljDkText shows.
            dkNameText.setOnClickListener(new PrintDeviceChoiceListener(this));
            iotVipFaceCheck.setOnCheckedChangeListener(new EnableFaceCallback(this));
            // The save button for the general section. Receipt settings are saved separately,
            // through setXpSetting.
            saveSettingText.setOnClickListener(new SaveAllSettingsListener(this));
            xpPrintCountText.setOnClickListener(new XpPrintCountPopListener(this));
            xpSzText.setOnClickListener(new XpSzPopListener(this));
            // The refresh button redraws the receipt preview.
            refreshText.setOnClickListener(new XpRefreshClickListener(this));
            aiSbSaveText.setOnClickListener(new SaveSettingClick(this));
        } catch (Exception e) {
            // Any failure while building the dialog ends up here as a debug log entry only, and
            // the dialog still shows, partly wired.
            LogUtil.debug("错误dloagSetting():" + e);
        }
    }

    public final void showEditDialog() {
        // Shows the edit confirmation dialog unless it is already visible. The dialog is stored on
        // the activity through setRechargeDialog, so a second call while it is visible returns at
        // once instead of stacking a second copy.
        try {
            if (CustomizeRetailActivity.getRechargeDialog(activity)!=null) {
                if (CustomizeRetailActivity.getRechargeDialog(activity).isVisible()) {
                    return;
                }
            }
            CircleDialog.Builder builder = new CircleDialog.Builder();
            // The dialog cannot be cancelled by a tap or the back button, so ConfirmDialogBody
            // must dismiss it.
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_tost_edit, new ConfirmDialogBody(this));
            CustomizeRetailActivity.setRechargeDialog(activity, builder.show(activity.getSupportFragmentManager()));
        } catch (Exception e) {
            LogUtil.error("错误:"+e);
        }

    }

    /**
     * Declared here but bound in onCreateBodyView together with the other receipt checkboxes, and
     * read and written through dy_tax_price in setXpCount and setXpSetting.
     */
    public CheckBox taxPriceCheck;

    public final void initCameraCrop() {
        // Prepares the four-corner crop view used for AI recognition. The camera id text is
        // refreshed first. The view is tied to the preference key "camera_view" and enabled. With
        // no saved "camera_view_point" it resets to its default corners; otherwise it takes the
        // activity's CropPoints in the order left-top, left-bottom, right-top, right-bottom and
        // then restores from preferences. Last, a location listener is attached and the activity's
        // AI flag is set to paused. Exceptions are caught without logging, so a failure before the
        // last line leaves the AI flag unset.
        try {
            sxtIdText.setText(PrefsUtil.getString("camera_id_setting", "0"));
            cropPointView.attachSharedPreferenceKey("camera_view");
            cropPointView.setEnable(true);
            if (TextUtils.isEmpty(PrefsUtil.getString("camera_view_point", ""))) {
                cropPointView.resetCropPoint();
            } else {
                CropPoints cropPoints = CustomizeRetailActivity.getCropPoints(activity);
                // The argument order must match setInitPoints: both left corners come before both
                // right corners, and top comes before bottom within each side.
                cropPointView.setInitPoints(new SFPoint(cropPoints.leftTopPoint.x, cropPoints.leftTopPoint.y)
                        , new SFPoint(cropPoints.leftBottomPoint.x, cropPoints.leftBottomPoint.y)
                        , new SFPoint(cropPoints.rightTopPoint.x, cropPoints.rightTopPoint.y)
                        , new SFPoint(cropPoints.rightBottomPoint.x, cropPoints.rightBottomPoint.y)
                );
                cropPointView.restoreFromSp();
            }
            cropPointView.setOnLocationListener(new CropLocationListener(this));
            // This runs after the listener is attached, so the activity stays paused for as long
            // as the crop editor is in use. Some other code has to clear the flag.
            CustomizeRetailActivity.setAiPaused(activity, true);
        } catch (Exception e) {
        }
    }

    public final void getTemplateId(boolean isLoad) {
        // Asks the server for a template id. The request body is a SetPostShop with oper
        // GET_TEMPLATE_ID, mch_id from the user_phone preference and mall_id from the account
        // store, serialized to JSON by Gson. RetrofitUtils sends it with the "CARD_MANGER" tag and
        // passes isLoad through. TemplateIdCallback handles the reply with the same Gson instance.
        // If building the request throws, the error text is shown as a toast and logged.
        try {

            Gson gson = new Gson();
            SetPostShop shop = new SetPostShop();
            shop.oper = "GET_TEMPLATE_ID";
            shop.mch_id = PrefsUtil.getString("user_phone", "") + "";
            shop.mall_id = PrefsUtil.getAccountString("mall_id","");
            RetrofitUtils.setPostMainIotVipSrv("http://203.0.113.10:5837/api/alipayApi", "CARD_MANGER", gson.toJson(shop), activity, isLoad, new TemplateIdCallback(this,gson));
        } catch (Exception e) {
            activity.showTostView(""+e);
            LogUtil.error(""+e.toString());
        }
    }
    //小票自助设置
    public final void setXpCount() {
        // Copies the stored receipt options into the checkboxes and edit fields. An empty
        // xp_count_setting gives a default XpCountBean. Gson returns null when the stored JSON is
        // the literal null, so the second guard below falls back to a default bean in that case
        // too.
        try {
            XpCountBean xpCountBean = new XpCountBean();
            String settingJson = PrefsUtil.getString("xp_count_setting", "");
            if (!TextUtils.isEmpty(settingJson)) {
                Gson gson = new Gson();
                xpCountBean = gson.fromJson(settingJson, XpCountBean.class);
            }
            // Gson.fromJson returns null for JSON that is the literal null, so without this guard
            // every later line would throw and be logged.
            if (xpCountBean == null) xpCountBean = new XpCountBean();

            syUserIdCheck.setChecked(xpCountBean.sy_user_id);
            syUserNameCheck.setChecked(xpCountBean.sy_user_name);
            ywUserIdCheck.setChecked(xpCountBean.yw_user_id);
            ywUserNameCheck.setChecked(xpCountBean.yw_user_name);
            xpTtSizeCheck.setChecked(xpCountBean.xp_tt_size);
            xpTtZtJcCheck.setChecked(xpCountBean.xp_tt_size_jc);
            syTimeCheck.setChecked(xpCountBean.dd_data_time);
            syDataIdCheck.setChecked(xpCountBean.dd_dh);
            proNameCheck.setChecked(xpCountBean.dy_pro_name);
            proNumCheck.setChecked(xpCountBean.dy_pro_num);
            proIdCheck.setChecked(xpCountBean.dy_pro_id);
            proPriceCheck.setChecked(xpCountBean.dy_pro_price);
            proTotalPriceCheck.setChecked(xpCountBean.dy_pro_total_price);
            proKwCheck.setChecked(xpCountBean.dy_pro_kw);

            proOldPriceCheck.setChecked(xpCountBean.dy_pro_old_price);
            proZkValueCheck.setChecked(xpCountBean.dy_pro_zk_value);
            proDpYhPriceCheck.setChecked(xpCountBean.dy_pro_yh_price);

            totalPriceCheck.setChecked(xpCountBean.dy_total_price);
            totalNumCheck.setChecked(xpCountBean.dy_total_num);
            yhPriceCheck.setChecked(xpCountBean.dy_yh_price);
            ssPriceCheck.setChecked(xpCountBean.dy_ss_price);
            payWayCheck.setChecked(xpCountBean.dy_pay_way);
            zlPriceCheck.setChecked(xpCountBean.dy_zl_price);

            vipCardPriceCheck.setChecked(xpCountBean.dy_vip_card_price);
            vipCardCheck.setChecked(xpCountBean.dy_vip_card_id);
            vipNameCheck.setChecked(xpCountBean.dy_vip_name);
            vipPhoneCheck.setChecked(xpCountBean.dy_vip_phone);
            vipNameXhCheck.setChecked(xpCountBean.dy_vip_name_xh);
            vipJfCheck.setChecked(xpCountBean.dy_vip_jf);
            vipJyJfCheck.setChecked(xpCountBean.dy_vip_jy);
            proUnitCheck.setChecked(xpCountBean.dy_pro_unit);

            taxPriceCheck.setChecked(xpCountBean.dy_tax_price);

            // When no receipt header has been saved, the edit field shows the mall_name preference
            // instead. The stored bean changes only when setXpSetting saves it.
            String title = PrefsUtil.getString("mall_name", "");
            if (TextUtils.isEmpty(xpCountBean.xp_tt)) xpCountBean.xp_tt = title;
            xpTtEdit.setText("" + xpCountBean.xp_tt);
            xpPwEdit.setText("" + xpCountBean.xp_pw);
        } catch (Exception e) {
            // A corrupt JSON string makes fromJson throw. It is logged here, and the controls
            // after the failing step keep their layout defaults.
            LogUtil.error("错误:setXpCount()" + e);
        }
    }
    //刷新预览小票
    public final void setXpCountSuaXin() {
        try {
            XpCountBean xpCountBean = new XpCountBean();
            String settingJson = PrefsUtil.getString("xp_count_setting", "");
            if (!TextUtils.isEmpty(settingJson)) {
                Gson gson = new Gson();
                xpCountBean = gson.fromJson(settingJson, XpCountBean.class);
            }
            if (xpCountBean == null) xpCountBean = new XpCountBean();

            // The header line shows xp_tt as stored. The mall_name fallback used in setXpCount is
            // not applied to it. A larger-size flag draws it at 20 instead of 18.
            xpLine1Text.setText("" + xpCountBean.xp_tt);
            if (xpCountBean.xp_tt_size) {
                xpLine1Text.setTextSize(20);
            } else {
                xpLine1Text.setTextSize(18);
            }
            String syr = "";
            if (xpCountBean.sy_user_name) syr += activity.getString(R.string.base_syy);
            if (xpCountBean.sy_user_id) syr += "1001";
            if (TextUtils.isEmpty(syr)) syr = activity.getString(R.string.base_syy) + syr;

            String ywy = "";
            if (xpCountBean.yw_user_name) ywy += activity.getString(R.string.base_yyy);
            if (xpCountBean.yw_user_id) ywy += "1001";
            if (TextUtils.isEmpty(ywy)) ywy = activity.getString(R.string.base_yyy) + ywy;

            syr = syr + ywy;

            xpLine2Text.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(syr)) {
                xpLine2Text.setVisibility(View.GONE);
            }
            xpLine2Text.setText(syr);

            xpLine3Text.setText(activity.getString(R.string.base_sj_kg) + TimeUtil.getNowTime());
            if (xpCountBean.dd_data_time) {
                xpLine3Text.setVisibility(View.VISIBLE);
            } else {
                xpLine3Text.setVisibility(View.GONE);
            }

            // The order-number line reuses the base_sj_kg prefix and adds a fixed sample number.
            // Its visibility follows dd_dh.
            xpLine4Text.setText(activity.getString(R.string.base_sj_kg) + "" + "31789456120220606381574");
            if (xpCountBean.dd_dh) {
                xpLine4Text.setVisibility(View.VISIBLE);
            } else {
                xpLine4Text.setVisibility(View.GONE);
            }

            // The item block builds three strings. line1 is the sample product name and is cleared
            // when dy_pro_name is off. line2 holds the column titles, padded with spaces.
            // valueLine holds the sample values. Example with name, price and subtotal on: line2
            // is base_pm plus spaces, base_dj plus spaces, then base_xiao_ji; valueLine is "100.00
            // 1000.00". dy_pro_id adds a value but no title.
            String line1 = "";
            line1 += activity.getString(R.string.csSp1);
            // line2 holds the column titles, valueLine the sample values below them
            String line2 = "";
            String valueLine = "";
            if (xpCountBean.dy_pro_name) {//商品名
                line2 += (activity.getString(R.string.base_pm) + "                                   ");
            } else {
                line1 = "";
            }
            if (xpCountBean.dy_pro_id) {//商品ID
                valueLine += ("" + "000001                          ");
            }
            if (xpCountBean.dy_pro_price) {//单价
                line2 += (activity.getString(R.string.base_dj)+"               ");
                valueLine += (""+"100.00      ");
            }
            if (xpCountBean.dy_pro_num) {//数量
                line2 += (activity.getString(R.string.num)+"              ");
                valueLine += (""+"10.00            ");
            }
            if (xpCountBean.dy_pro_total_price) {//小计
                line2 += (activity.getString(R.string.base_xiao_ji));
                valueLine += ("1000.00");
            }

            // line3 is the extra line for each item. line4 joins original price, item discount and
            // discount rate, each with a sample number; for example, with price and rate on it is
            // "<yuan_jia>:1000.00   <zhe_kou>:100%".
            String line3 = "";
            if (xpCountBean.dy_pro_kw) {//商品kw
                line3 += ("" + activity.getString(R.string.kwMh));
            }
            String line4 = "";
            if (xpCountBean.dy_pro_old_price) {//原价
                line4 += activity.getString(R.string.base_yuan_jia) + ":1000.00   ";
            }

            if (xpCountBean.dy_pro_yh_price) {//优惠
                line4 += (activity.getString(R.string.base_you_hui) + ":0.00   ");
            }
            if (xpCountBean.dy_pro_zk_value) {//折扣
                line4 += (activity.getString(R.string.base_zhe_kou) + ":100%");
            }
            xpLine8Text.setVisibility(View.VISIBLE);
            xpLine9Text.setVisibility(View.VISIBLE);
            xpLine13Text.setVisibility(View.VISIBLE);
            xpLine14Text.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(line3)) {
                xpLine8Text.setVisibility(View.GONE);
                xpLine13Text.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(line4)) {
                xpLine9Text.setVisibility(View.GONE);
                xpLine14Text.setVisibility(View.GONE);
            }
            xpLine5Text.setText("" + line2);
            xpLine6Text.setText("" + line1);
            xpLine7Text.setText("" + valueLine);
            xpLine8Text.setText(line3);
            xpLine9Text.setText(line4);

            xpLine11Text.setText("" + line1);
            xpLine12Text.setText("" + valueLine);
            xpLine13Text.setText(line3);
            xpLine14Text.setText(line4);

            // line1 and line2 are reused for the totals block. line1 joins total price ":2000.00"
            // and total quantity ":20.00". line2 joins discount ":0.00" and amount received
            // ":2000.00". Each empty string hides its own line, 15 or 16.
            line1 = "";
            if (xpCountBean.dy_total_price) {//总价
                line1 += activity.getString(R.string.base_zj) + ":2000.00   ";
            }
            if (xpCountBean.dy_total_num) {//总数
                line1 += activity.getString(R.string.num) + ":20.00   ";
            }

            line2 = "";
            if (xpCountBean.dy_yh_price) {//优惠
                line2 += activity.getString(R.string.base_you_hui) + ":0.00  ";
            }
            if (xpCountBean.dy_ss_price) {//实收
                line2 += activity.getString(R.string.base_shi_shou) + ":2000.00  ";
            }

            xpLine15Text.setVisibility(View.VISIBLE);
            xpLine16Text.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(line1)){
                xpLine15Text.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(line2)){
                xpLine16Text.setVisibility(View.GONE);
            }

            xpLine15Text.setText(line1);
            xpLine16Text.setText(line2);
            line3 = "";
            if (xpCountBean.dy_pay_way) {
                line3 += activity.getString(R.string.base_xian_jin) + ":1000.00";
            }
            if (xpCountBean.dy_zl_price) {
                line3 += ("\n" + activity.getString(R.string.base_zl) + ":0.00");
            }
            xpLine17Text.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(line3)){
                xpLine17Text.setVisibility(View.GONE);
            }
            xpLine17Text.setText("" + line3);

            xpLine18Text.setVisibility(View.VISIBLE);
            line2 = line3 = "";
            if (xpCountBean.dy_vip_name) {
                line2 += activity.getString(R.string.base_hyk) + ": xxx  ";
                line3 += activity.getString(R.string.base_hyk) + ": x**  ";
            }
            if (xpCountBean.dy_vip_card_id) {
                line2 += "123456987";
                line3 += "123***987";
            }
            if (xpCountBean.dy_vip_name_xh) {
                line2 = line3;
            }
            if (TextUtils.isEmpty(line2)){
                xpLine18Text.setVisibility(View.GONE);
            }
            xpLine18Text.setText("" + line2);

            line2 = "";
            xpLine19Text.setVisibility(View.VISIBLE);
            // The phone line shows the sample number only when dy_vip_phone is set. With masking
            // on, the whole text is replaced by the masked form, so masking alone, with the phone
            // flag off, shows nothing.
            if (xpCountBean.dy_vip_phone) {
                line2 += activity.getString(R.string.base_sjh_mh) + "13222220222";
                if (xpCountBean.dy_vip_name_xh) {
                    line2 = activity.getString(R.string.base_sjh_mh) + " 132****0222";
                }
            }
            if (TextUtils.isEmpty(line2)){
                xpLine19Text.setVisibility(View.GONE);
            }
            xpLine19Text.setText("" + line2);

            // The balance line is hidden by default and shown only when its flag is set, the
            // reverse of the visible-then-hide pattern used above.
            xpLine20Text.setVisibility(View.GONE);
            if (xpCountBean.dy_vip_card_price) {//余额
                xpLine20Text.setText(activity.getString(R.string.base_kye) + ": 100.00  ");
                xpLine20Text.setVisibility(View.VISIBLE);
            }

            line2 = "";
            if (xpCountBean.dy_vip_jf) {
                line2 += activity.getString(R.string.base_bc_jf) + ":0.00";
            }
            if (xpCountBean.dy_vip_jy) {
                line2 += activity.getString(R.string.base_jy_jf) + ":0.00";
            }
            xpLine21Text.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(line2)){
                xpLine21Text.setVisibility(View.GONE);
            }
            xpLine21Text.setText("" + line2);

            // The footer shows xp_pw as stored. It is never hidden, even when empty.
            xpLine22Text.setText("" + xpCountBean.xp_pw);
        } catch (Exception e) {
            LogUtil.error("错误setXpCountSuaXin():" + e);
        }
    }
    //保存小票自助设置
    public final void setXpSetting() {
        // Saves the receipt options and then redraws the preview, so the preview matches what was
        // just stored. Printer fields go under their own keys first. The device name is saved
        // under the key chosen by dkNameTextView's text (USB, base_lan_ya or base_wang_kou); any
        // other type saves no name. The checkboxes are then copied into a fresh XpCountBean and
        // stored as JSON under xp_count_setting.
        try {
            // The type saved here comes from ljDkText, but the key choice below compares
            // dkNameTextView. onCreateBodyView loads both views from the same value, so any
            // listener that changes one of them must keep the other in step, or the name is filed
            // under the wrong type.
            PrefsUtil.putString("lj_dk_setting", ljDkText.getText().toString());
            if (dkNameTextView.getText().toString().equals(activity.getString(R.string.base_usb_dk))) {
                PrefsUtil.putString("dk_usb_name_setting", dkNameText.getText().toString());
            } else if (dkNameTextView.getText().toString().equals(activity.getString(R.string.base_lan_ya))) {
                PrefsUtil.putString("dk_ly_bt_name_setting", dkNameText.getText().toString());
            } else if (dkNameTextView.getText().toString().equals(activity.getString(R.string.base_wang_kou))) {
                PrefsUtil.putString("dk_wk_name_setting", dkNameText.getText().toString());
            }
            PrefsUtil.putString("xp_lx_setting", xpLxText.getText().toString());
            PrefsUtil.putString("dy_fs_setting", dyFsEdit.getText().toString());
            // The header is stored twice: as the plain xp_tt_setting string here and as xp_tt
            // inside the bean below.
            PrefsUtil.putString("xp_tt_setting", xpTtEdit.getText().toString());
            PrefsUtil.putString("pw_kh_setting", pwKhEdit.getText().toString());
            PrefsUtil.putString("xp_dy_fs", printFfTypeText.getText().toString());

            // A new bean, not one loaded from storage. Any bean field not set below is saved with
            // its default value.
            XpCountBean xpCountBean = new XpCountBean();
            xpCountBean.sy_user_id = syUserIdCheck.isChecked();
            xpCountBean.sy_user_name = syUserNameCheck.isChecked();
            xpCountBean.yw_user_id = ywUserIdCheck.isChecked();
            xpCountBean.yw_user_name = ywUserNameCheck.isChecked();
            xpCountBean.xp_tt_size = xpTtSizeCheck.isChecked();
            xpCountBean.xp_tt_size_jc = xpTtZtJcCheck.isChecked();
            xpCountBean.dd_data_time = syTimeCheck.isChecked();
            xpCountBean.dd_dh = syDataIdCheck.isChecked();
            xpCountBean.dy_pro_name = proNameCheck.isChecked();
            xpCountBean.dy_pro_num = proNumCheck.isChecked();
            xpCountBean.dy_pro_id = proIdCheck.isChecked();
            xpCountBean.dy_pro_price = proPriceCheck.isChecked();
            xpCountBean.dy_pro_total_price = proTotalPriceCheck.isChecked();
            xpCountBean.dy_pro_kw = proKwCheck.isChecked();

            xpCountBean.dy_pro_old_price = proOldPriceCheck.isChecked();
            xpCountBean.dy_pro_zk_value = proZkValueCheck.isChecked();
            xpCountBean.dy_pro_yh_price = proDpYhPriceCheck.isChecked();

            xpCountBean.dy_total_price = totalPriceCheck.isChecked();
            xpCountBean.dy_total_num = totalNumCheck.isChecked();
            xpCountBean.dy_yh_price = yhPriceCheck.isChecked();
            xpCountBean.dy_ss_price = ssPriceCheck.isChecked();
            xpCountBean.dy_pay_way = payWayCheck.isChecked();
            xpCountBean.dy_zl_price = zlPriceCheck.isChecked();

            xpCountBean.dy_vip_card_price = vipCardPriceCheck.isChecked();
            xpCountBean.dy_vip_card_id = vipCardCheck.isChecked();
            xpCountBean.dy_vip_name = vipNameCheck.isChecked();
            xpCountBean.dy_vip_phone = vipPhoneCheck.isChecked();
            xpCountBean.dy_vip_name_xh = vipNameXhCheck.isChecked();
            xpCountBean.dy_vip_jf = vipJfCheck.isChecked();
            // The _en copies of the header and footer get the same text as the main fields; the
            // dialog has no separate input for them.
            xpCountBean.xp_tt = xpTtEdit.getText().toString();
            xpCountBean.xp_tt_en = xpTtEdit.getText().toString();
            xpCountBean.xp_pw = xpPwEdit.getText().toString();
            xpCountBean.xp_pw_en = xpPwEdit.getText().toString();
            xpCountBean.dy_vip_jy = vipJyJfCheck.isChecked();

            xpCountBean.dy_pro_unit = proUnitCheck.isChecked();
            xpCountBean.dy_tax_price = taxPriceCheck.isChecked();

            Gson gson = new Gson();
            // Stored as JSON so that setXpCount and setXpCountSuaXin can read it back with the
            // same XpCountBean class. Renaming a bean field breaks the reading of values saved
            // earlier.
            PrefsUtil.putString("xp_count_setting", "" + gson.toJson(xpCountBean));

            // Sets is_print_lj to true on every successful save, then shows the success toast.
            PrefsUtil.putBoolean("is_print_lj", true);
            activity.showTostView(activity.getString(R.string.base_bc_cg));
            // Reads back the JSON just written, so the preview reflects the saved state and not
            // the raw controls.
            setXpCountSuaXin();
        } catch (Exception e) {
            LogUtil.error("错误setXpSetting():" + e);
        }
    }

    // 监听类用的访问方法 (静态, 第一个参数为本弹窗)

    public static TextView getAiSbCfText(CustomizeRetailDialogBody body) {
        // The static getters below return the fields as they are, including null before
        // onCreateBodyView has run. A listener that calls one too early receives null.
        return body.aiSbCfText;
    }

    public static CheckBox getAiSbCheck(CustomizeRetailDialogBody body) {
        // The AI switch is read here by listeners such as AiSwitchListener.
        return body.aiSbCheck;
    }

    public static ConstraintLayout getAiSbLayout(CustomizeRetailDialogBody body) {
        return body.aiSbLayout;
    }

    public static TextView getAiSbSdText(CustomizeRetailDialogBody body) {
        return body.aiSbSdText;
    }

    public static SFCameraCropPoint getCropPoint(CustomizeRetailDialogBody body) {
        // Returns whatever is in cropPoint, which may be null.
        return body.cropPoint;
    }

    public static TextView getCsSjWText(CustomizeRetailDialogBody body) {
        return body.csSjWText;
    }

    public static CheckBox getCzfaCzCheck(CustomizeRetailDialogBody body) {
        return body.czfaCzCheck;
    }

    public static CheckBox getCzjfDzspCheck(CustomizeRetailDialogBody body) {
        return body.czjfDzspCheck;
    }

    public static TextView getDkNameText(CustomizeRetailDialogBody body) {
        // The listeners for device choice and printer type use this getter together with
        // getDkNameTextView and getLjDkText; the three views must stay consistent for setXpSetting
        // to pick the right key.
        return body.dkNameText;
    }

    public static TextView getDkNameTextView(CustomizeRetailDialogBody body) {
        return body.dkNameTextView;
    }

    public static TextView getDzcBtlText(CustomizeRetailDialogBody body) {
        return body.dzcBtlText;
    }

    public static TextView getDzcDqSdText(CustomizeRetailDialogBody body) {
        return body.dzcDqSdText;
    }

    public static TextView getDzcLjDkText(CustomizeRetailDialogBody body) {
        return body.dzcLjDkText;
    }

    public static TextView getDzcNameText(CustomizeRetailDialogBody body) {
        return body.dzcNameText;
    }

    public static CheckBox getDzkxCheck(CustomizeRetailDialogBody body) {
        return body.dzkxCheck;
    }

    public static CheckBox getFpKqCheck(CustomizeRetailDialogBody body) {
        return body.fpKqCheck;
    }

    public static TextView getFpQdWithText(CustomizeRetailDialogBody body) {
        return body.fpQdWithText;
    }

    public static TextView getFpZtSizeText(CustomizeRetailDialogBody body) {
        return body.fpZtSizeText;
    }

    public static CheckBox getGbZlCheck(CustomizeRetailDialogBody body) {
        return body.gbZlCheck;
    }

    public static CheckBox getGdGwQdCheck(CustomizeRetailDialogBody body) {
        return body.gdGwQdCheck;
    }

    public static CheckBox getGdLrBzCheck(CustomizeRetailDialogBody body) {
        return body.gdLrBzCheck;
    }

    public static CheckBox getGjLrCheck(CustomizeRetailDialogBody body) {
        return body.gjLrCheck;
    }

    public static CheckBox getGjZSjCheck(CustomizeRetailDialogBody body) {
        return body.gjZSjCheck;
    }

    public static CheckBox getGwcDxPlCheck(CustomizeRetailDialogBody body) {
        return body.gwcDxPlCheck;
    }

    public static CheckBox getIotVipFaceCheck(CustomizeRetailDialogBody body) {
        return body.iotVipFaceCheck;
    }

    public static LinearLayout getJmSzLayout(CustomizeRetailDialogBody body) {
        return body.jmSzLayout;
    }

    public static CheckBox getKdQtcCheck(CustomizeRetailDialogBody body) {
        return body.kdQtcCheck;
    }

    public static CheckBox getKjzfCheck(CustomizeRetailDialogBody body) {
        return body.kjzfCheck;
    }

    public static TextView getKqCdText(CustomizeRetailDialogBody body) {
        return body.kqCdText;
    }

    public static TextView getKxBtlText(CustomizeRetailDialogBody body) {
        return body.kxBtlText;
    }

    public static TextView getKxLjDkText(CustomizeRetailDialogBody body) {
        return body.kxLjDkText;
    }

    public static TextView getKxTypeText(CustomizeRetailDialogBody body) {
        return body.kxTypeText;
    }

    public static TextView getLjDkText(CustomizeRetailDialogBody body) {
        // The PrintTypeTextWatcher attached in onCreateBodyView watches this view for text
        // changes.
        return body.ljDkText;
    }

    public static CheckBox getLqbCheck(CustomizeRetailDialogBody body) {
        return body.lqbCheck;
    }

    public static TextView getMlSzText(CustomizeRetailDialogBody body) {
        return body.mlSzText;
    }

    public static TextView getPrintFfTypeText(CustomizeRetailDialogBody body) {
        // The print-method text is saved by setXpSetting under xp_dy_fs.
        return body.printFfTypeText;
    }

    public static CheckBox getQdMrTcCheck(CustomizeRetailDialogBody body) {
        return body.qdMrTcCheck;
    }

    public static CheckBox getQyWmCheck(CustomizeRetailDialogBody body) {
        return body.qyWmCheck;
    }

    public static String getSampleValue(CustomizeRetailDialogBody body) {
        // Gives listeners the sample value held in this body, "12.34" until setSampleValue changes
        // it.
        return body.sampleValue;
    }

    public static CheckBox getSmDdwCheck(CustomizeRetailDialogBody body) {
        return body.smDdwCheck;
    }

    public static CheckBox getSmYpDmCheck(CustomizeRetailDialogBody body) {
        return body.smYpDmCheck;
    }

    public static TextView getSpLjText(CustomizeRetailDialogBody body) {
        return body.spLjText;
    }

    public static TextView getSyMsText(CustomizeRetailDialogBody body) {
        return body.syMsText;
    }

    public static LinearLayout getSysSzLayout(CustomizeRetailDialogBody body) {
        return body.sysSzLayout;
    }

    public static TextView getTmQzText(CustomizeRetailDialogBody body) {
        return body.tmQzText;
    }

    public static CheckBox getTtsCheck(CustomizeRetailDialogBody body) {
        return body.ttsCheck;
    }

    public static TextView getTtsPlayerText(CustomizeRetailDialogBody body) {
        return body.ttsPlayerText;
    }

    public static TextView getWsClText(CustomizeRetailDialogBody body) {
        return body.wsClText;
    }

    public static TextView getWsMlText(CustomizeRetailDialogBody body) {
        return body.wsMlText;
    }

    public static CheckBox getXjJzTcBox(CustomizeRetailDialogBody body) {
        return body.xjJzTcBox;
    }

    public static TextView getXpLxText(CustomizeRetailDialogBody body) {
        return body.xpLxText;
    }

    public static LinearLayout getXpSzLayout(CustomizeRetailDialogBody body) {
        return body.xpSzLayout;
    }

    public static TextView getXxDdTxText(CustomizeRetailDialogBody body) {
        return body.xxDdTxText;
    }

    public static CheckBox getXzJrGwcCheck(CustomizeRetailDialogBody body) {
        return body.xzJrGwcCheck;
    }

    public static CheckBox getXzSpTcBbCheck(CustomizeRetailDialogBody body) {
        return body.xzSpTcBbCheck;
    }

    public static CheckBox getYbzdyCheck(CustomizeRetailDialogBody body) {
        return body.ybzdyCheck;
    }

    public static LinearLayout getYjSzLayout(CustomizeRetailDialogBody body) {
        return body.yjSzLayout;
    }

    public static CheckBox getYyBbCheck(CustomizeRetailDialogBody body) {
        return body.yyBbCheck;
    }

    public static CheckBox getZdGxCheck(CustomizeRetailDialogBody body) {
        return body.zdGxCheck;
    }

    public static CheckBox getZdQzKqCheck(CustomizeRetailDialogBody body) {
        return body.zdQzKqCheck;
    }

    public static CheckBox getZfbFpCheck(CustomizeRetailDialogBody body) {
        return body.zfbFpCheck;
    }

    public static LinearLayout getZfzhLayout(CustomizeRetailDialogBody body) {
        return body.zfzhLayout;
    }

    public static void setSampleValue(CustomizeRetailDialogBody body, String value) {
        // Lets listeners replace the sample value; nothing in this file validates the new string.
        body.sampleValue = value;
    }

    public static void triggerInitCameraCrop(CustomizeRetailDialogBody body) {
        // Static entry point so listener classes can open the crop editor. It has the same effect
        // as calling initCameraCrop, including pausing the activity's AI flag.
        body.initCameraCrop();
    }

    public static void triggerShowEditDialog(CustomizeRetailDialogBody body) {
        // Static entry point for the confirmation dialog. Thanks to the visibility check in
        // showEditDialog, a second call while the dialog is showing does nothing.
        body.showEditDialog();
    }

    /** 摄像头编号 */
    public static TextView getSxtIdText(CustomizeRetailDialogBody body) {
        // initCameraCrop refreshes this text from camera_id_setting, and SxtIdPopListener is
        // attached to it in onCreateBodyView.
        return body.sxtIdText;
    }
}
