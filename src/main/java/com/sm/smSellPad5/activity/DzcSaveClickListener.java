/*
 * Saves the Dzc and kx sections of the retail settings dialog in one click. It copies four Dzc
 * text fields, then four kx and tts fields, from the dialog body into PrefsUtil as strings. It
 * acts on two special values along the way and ends with the base_bc_cg toast. The Dzc type is
 * read twice: once to save it and once to decide whether to close the Dzc.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.util.dzc.DzcCountUtil;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

import helper.KxPrintHelper;

/**
 * 电子秤及 kx 设置保存按钮监听器
 */
public class DzcSaveClickListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public DzcSaveClickListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        // 保存电子秤设置
        PrefsUtil.putString("dzc_type_setting", "" + CustomizeRetailDialogBody.getDzcNameText(dialogBody).getText().toString());
        PrefsUtil.putString("dzc_Lj_dk_setting", "" + CustomizeRetailDialogBody.getDzcLjDkText(dialogBody).getText().toString());
        PrefsUtil.putString("dzc_btl_setting", "" + CustomizeRetailDialogBody.getDzcBtlText(dialogBody).getText().toString());
        PrefsUtil.putString("dzc_dq_pl", "" + CustomizeRetailDialogBody.getDzcDqSdText(dialogBody).getText().toString());

        // 处理电子秤关闭逻辑
        if (CustomizeRetailDialogBody.getDzcNameText(dialogBody).getText().toString()
                .equals(dialogBody.activity.getString(R.string.base_wjj_c))) {
            // For the base_wjj_c type, the linDzcZlCount view is hidden before DzcCountUtil
            // closes. An exception from either call is swallowed, so the kx settings below are
            // still saved.
            try {
                dialogBody.activity.linDzcZlCount.setVisibility(View.GONE);
                DzcCountUtil.getInstance().closeDzc();
            } catch (Exception e) {
                // Ignore
            }
        }

        // 保存 kx 设置
        PrefsUtil.putString("kx_type_setting", "" + CustomizeRetailDialogBody.getKxTypeText(dialogBody).getText().toString());
        PrefsUtil.putString("kx_Lj_dk_setting", "" + CustomizeRetailDialogBody.getKxLjDkText(dialogBody).getText().toString());
        PrefsUtil.putString("kx_btl_setting", "" + CustomizeRetailDialogBody.getKxBtlText(dialogBody).getText().toString());
        PrefsUtil.putString("tts_bf_pro_total_price", "" + CustomizeRetailDialogBody.getTtsPlayerText(dialogBody).getText().toString());

        // 选择 base_wkx 时重新加载
        if (CustomizeRetailDialogBody.getKxTypeText(dialogBody).getText().toString()
                .equals(dialogBody.activity.getString(R.string.base_wkx))) {
            // Only a kx type equal to base_wkx triggers a reload. Any failure here is swallowed,
            // so the toast still shows.
            try {
                KxPrintHelper.reload();
            } catch (Exception e) {
                // Ignore
            }
        }

        dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.base_bc_cg));
    }
}
