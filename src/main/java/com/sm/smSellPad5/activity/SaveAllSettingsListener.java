package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPd.R;

import util.SpUtil;

/**
 * 保存所有设置按钮监听器
 */
public class SaveAllSettingsListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public SaveAllSettingsListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    /**
     * Saves every field exactly as shown, with no checks, then reloads data and starts or stops
     * the kitchen thread.
     */
    @Override
    public void onClick(View v) {
        SpUtil.putString("ml_setting", "" + CustomizeRetailDialogBody.getMlSzText(dialogBody).getText().toString());
        SpUtil.putString("ws_cl_setting", "" + CustomizeRetailDialogBody.getWsClText(dialogBody).getText().toString());
        SpUtil.putString("ws_ml_setting", "" + CustomizeRetailDialogBody.getWsMlText(dialogBody).getText().toString());

        SpUtil.putString("sp_lj_setting", "" + CustomizeRetailDialogBody.getSpLjText(dialogBody).getText().toString());
        SpUtil.putString("tmc_qz_setting", "" + CustomizeRetailDialogBody.getTmQzText(dialogBody).getText().toString());

        SpUtil.putString("xx_dd_tx_setting", "" + CustomizeRetailDialogBody.getXxDdTxText(dialogBody).getText().toString());
        SpUtil.putString("kq_cd_setting", "" + CustomizeRetailDialogBody.getKqCdText(dialogBody).getText().toString());
        SpUtil.putString("sy_ms_setting", "" + CustomizeRetailDialogBody.getSyMsText(dialogBody).getText().toString());
        SpUtil.putBoolean("qd_mr_tx_setting", CustomizeRetailDialogBody.getQdMrTcCheck(dialogBody).isChecked());

        // 保存开关项
        SpUtil.putBoolean("jr_sy_jm_zd_gx_sj_setting", CustomizeRetailDialogBody.getZdGxCheck(dialogBody).isChecked());
        SpUtil.putBoolean("yy_bb_sk_je_setting", CustomizeRetailDialogBody.getYyBbCheck(dialogBody).isChecked());
        SpUtil.putBoolean("qy_kj_zf_setting", CustomizeRetailDialogBody.getKjzfCheck(dialogBody).isChecked());
        SpUtil.putBoolean("cz_cz_fan_byx_xg_cz_zs_je_setting", CustomizeRetailDialogBody.getCzfaCzCheck(dialogBody).isChecked());
        SpUtil.putBoolean("qy_lq_bao_setting", CustomizeRetailDialogBody.getLqbCheck(dialogBody).isChecked());
        SpUtil.putBoolean("gj_bx_lr_gj_bz_setting", CustomizeRetailDialogBody.getGjLrCheck(dialogBody).isChecked());
        SpUtil.putBoolean("cz_jf_dh_sp_bx_xg_jf_setting", CustomizeRetailDialogBody.getCzjfDzspCheck(dialogBody).isChecked());
        SpUtil.putBoolean("gb_zl_100_xz_setting", CustomizeRetailDialogBody.getGbZlCheck(dialogBody).isChecked());
        SpUtil.putBoolean("kdq_tc_user", CustomizeRetailDialogBody.getKdQtcCheck(dialogBody).isChecked());
        // Stores the take-out switch as TakeOutToggleListener left it. That listener forces it off
        // when wm_ex_type is empty or stop_day is not positive.
        SpUtil.putBoolean("qy_wm", CustomizeRetailDialogBody.getQyWmCheck(dialogBody).isChecked());
        SpUtil.putBoolean("xj_jz_tc_box", CustomizeRetailDialogBody.getXjJzTcBox(dialogBody).isChecked());
        SpUtil.putBoolean("zd_qz_kq_jr_gwc", CustomizeRetailDialogBody.getZdQzKqCheck(dialogBody).isChecked());
        SpUtil.putBoolean("gj_z_sj", CustomizeRetailDialogBody.getGjZSjCheck(dialogBody).isChecked());
        SpUtil.putBoolean("init_tts_qd", CustomizeRetailDialogBody.getTtsCheck(dialogBody).isChecked());
        SpUtil.putBoolean("init_tts_qd_xz_sp", CustomizeRetailDialogBody.getXzSpTcBbCheck(dialogBody).isChecked());
        SpUtil.putBoolean("dz_kx_xs_dj", CustomizeRetailDialogBody.getDzkxCheck(dialogBody).isChecked());
        SpUtil.putBoolean("sm_ddw_tan_chuang", CustomizeRetailDialogBody.getSmDdwCheck(dialogBody).isChecked());
        SpUtil.putBoolean("gd_lr_bz", CustomizeRetailDialogBody.getGdLrBzCheck(dialogBody).isChecked());
        SpUtil.putBoolean("iot_vip_face_yn", CustomizeRetailDialogBody.getIotVipFaceCheck(dialogBody).isChecked());
        SpUtil.putBoolean("gwc_shop_desc_px", CustomizeRetailDialogBody.getGwcDxPlCheck(dialogBody).isChecked());
        SpUtil.putBoolean("add_shop_gwc", CustomizeRetailDialogBody.getXzJrGwcCheck(dialogBody).isChecked());
        SpUtil.putBoolean("start_many_goods_code", CustomizeRetailDialogBody.getSmYpDmCheck(dialogBody).isChecked());
        SpUtil.putBoolean("ybz_dy_jr_gwc", CustomizeRetailDialogBody.getYbzdyCheck(dialogBody).isChecked());

        // The same checkbox is saved to gj_z_sj and also set in memory on BaseApp. Both must be
        // updated together or they will disagree.
        BaseApp.smKgToJin = CustomizeRetailDialogBody.getGjZSjCheck(dialogBody).isChecked();

        dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.saveSucess));
        // Data is reloaded only after every value above has been written.
        CustomizeRetailActivity.invokeLoadData(dialogBody.activity);

        // The kitchen thread starts only when kq_cd reads exactly R.string.yes. Any other text,
        // including empty, releases resources instead.
        if (CustomizeRetailDialogBody.getKqCdText(dialogBody).getText().toString().equals(dialogBody.activity.getString(R.string.yes))) {
            dialogBody.activity.startKitchenThread();
        } else {
            dialogBody.activity.releaseResources();
        }
    }
}
