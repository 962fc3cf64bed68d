/*
 * Saves the general section of the retail settings dialog in one click. Eight text fields and one
 * check box go first, then twenty-three check boxes, each to its own boolean pref key. Every pref
 * is written before any follow-up call. The gj_z_sj value is then copied into BaseApp.smKgToJin, a
 * toast is shown and the activity reloads its data. Last, the kq_cd choice either starts the
 * kitchen thread or releases resources.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/**
 * 保存所有设置按钮监听器
 */
public class SaveAllSettingsListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public SaveAllSettingsListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        PrefsUtil.putString("ml_setting", "" + CustomizeRetailDialogBody.getMlSzText(dialogBody).getText().toString());
        PrefsUtil.putString("ws_cl_setting", "" + CustomizeRetailDialogBody.getWsClText(dialogBody).getText().toString());
        PrefsUtil.putString("ws_ml_setting", "" + CustomizeRetailDialogBody.getWsMlText(dialogBody).getText().toString());

        // sp_lj, xx_dd_tx, kq_cd and sy_ms hold the text of the views that ZdYSistPopListener,
        // SyYSistPopListener, QdYSistPopListener and SyMsgPopListener pass to popSetting.
        PrefsUtil.putString("sp_lj_setting", "" + CustomizeRetailDialogBody.getSpLjText(dialogBody).getText().toString());
        PrefsUtil.putString("tmc_qz_setting", "" + CustomizeRetailDialogBody.getTmQzText(dialogBody).getText().toString());

        PrefsUtil.putString("xx_dd_tx_setting", "" + CustomizeRetailDialogBody.getXxDdTxText(dialogBody).getText().toString());
        PrefsUtil.putString("kq_cd_setting", "" + CustomizeRetailDialogBody.getKqCdText(dialogBody).getText().toString());
        PrefsUtil.putString("sy_ms_setting", "" + CustomizeRetailDialogBody.getSyMsText(dialogBody).getText().toString());
        // Unlike the text settings around it, qd_mr_tx_setting is stored as a boolean.
        PrefsUtil.putBoolean("qd_mr_tx_setting", CustomizeRetailDialogBody.getQdMrTcCheck(dialogBody).isChecked());

        // 保存开关项
        PrefsUtil.putBoolean("jr_sy_jm_zd_gx_sj_setting", CustomizeRetailDialogBody.getZdGxCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("yy_bb_sk_je_setting", CustomizeRetailDialogBody.getYyBbCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("qy_kj_zf_setting", CustomizeRetailDialogBody.getKjzfCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("cz_cz_fan_byx_xg_cz_zs_je_setting", CustomizeRetailDialogBody.getCzfaCzCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("qy_lq_bao_setting", CustomizeRetailDialogBody.getLqbCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("gj_bx_lr_gj_bz_setting", CustomizeRetailDialogBody.getGjLrCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("cz_jf_dh_sp_bx_xg_jf_setting", CustomizeRetailDialogBody.getCzjfDzspCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("gb_zl_100_xz_setting", CustomizeRetailDialogBody.getGbZlCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("kdq_tc_user", CustomizeRetailDialogBody.getKdQtcCheck(dialogBody).isChecked());
        // qy_wm stores the box as TakeOutToggleListener left it, which may be unchecked even after
        // the user ticked it.
        PrefsUtil.putBoolean("qy_wm", CustomizeRetailDialogBody.getQyWmCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("xj_jz_tc_box", CustomizeRetailDialogBody.getXjJzTcBox(dialogBody).isChecked());
        PrefsUtil.putBoolean("zd_qz_kq_jr_gwc", CustomizeRetailDialogBody.getZdQzKqCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("gj_z_sj", CustomizeRetailDialogBody.getGjZSjCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("init_tts_qd", CustomizeRetailDialogBody.getTtsCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("init_tts_qd_xz_sp", CustomizeRetailDialogBody.getXzSpTcBbCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("dz_kx_xs_dj", CustomizeRetailDialogBody.getDzkxCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("sm_ddw_tan_chuang", CustomizeRetailDialogBody.getSmDdwCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("gd_lr_bz", CustomizeRetailDialogBody.getGdLrBzCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("iot_vip_face_yn", CustomizeRetailDialogBody.getIotVipFaceCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("gwc_shop_desc_px", CustomizeRetailDialogBody.getGwcDxPlCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("add_shop_gwc", CustomizeRetailDialogBody.getXzJrGwcCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("start_many_goods_code", CustomizeRetailDialogBody.getSmYpDmCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("ybz_dy_jr_gwc", CustomizeRetailDialogBody.getYbzdyCheck(dialogBody).isChecked());

        // The same box that feeds gj_z_sj feeds this static flag, so the stored value and
        // BaseApp.smKgToJin match after a save.
        BaseApp.smKgToJin = CustomizeRetailDialogBody.getGjZSjCheck(dialogBody).isChecked();

        dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.saveSucess));
        // The data reload happens after all prefs are written and after the toast call.
        CustomizeRetailActivity.invokeLoadData(dialogBody.activity);

        // Only an exact match with R.string.yes starts the kitchen thread. Any other text,
        // including empty, calls releaseResources, so every save ends in one of the two calls.
        if (CustomizeRetailDialogBody.getKqCdText(dialogBody).getText().toString().equals(dialogBody.activity.getString(R.string.yes))) {
            dialogBody.activity.startKitchenThread();
        } else {
            dialogBody.activity.releaseResources();
        }
    }
}
