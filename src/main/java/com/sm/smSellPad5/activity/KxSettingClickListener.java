/*
 * Checks the kx type, port and baud fields in that order. The first failure shows its toast and
 * returns without saving anything. When all three pass, the values are stored and KxPrintHelper is
 * reloaded. A sample amount that alternates between two values is then shown in the dialog and
 * sent through KxPrintHelper.showAmount.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

import helper.KxPrintHelper;

/**
 * kx 设置：校验并保存后发送测试金额
 */
public class KxSettingClickListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public KxSettingClickListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        String kxType = CustomizeRetailDialogBody.getKxTypeText(dialogBody).getText().toString();

        // 校验类型
        if (kxType.equals(dialogBody.activity.getString(R.string.base_wdz_kx))) {
            dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.base_xz_jjc));
            return;
        }

        // 校验连接端口
        String kxLjDk = CustomizeRetailDialogBody.getKxLjDkText(dialogBody).getText().toString();
        // The port fails both when it is empty and when it still reads base_wdk.
        if (TextUtils.isEmpty(kxLjDk) || kxLjDk.equals(dialogBody.activity.getString(R.string.base_wdk))) {
            dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.base_qxz_lj_dk));
            return;
        }

        // 校验波特率
        String kxBtl = CustomizeRetailDialogBody.getKxBtlText(dialogBody).getText().toString();
        if (TextUtils.isEmpty(kxBtl)) {
            dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.base_qxz_btl));
            return;
        }

        // 保存设置
        PrefsUtil.putString("kx_type_setting", "" + kxType);
        PrefsUtil.putString("kx_Lj_dk_setting", "" + kxLjDk);
        PrefsUtil.putString("kx_btl_setting", "" + kxBtl);

        // The reload comes after the three puts and before showAmount sends the sample.
        KxPrintHelper.reload();

        // 切换测试金额
        String sampleValue = CustomizeRetailDialogBody.getSampleValue(dialogBody);
        // Each press flips the amount: 12.34 becomes 66.66, and 66.66 or any other value becomes
        // 12.34. Two presses in a row therefore send different amounts.
        if (sampleValue.equals("12.34")) {
            CustomizeRetailDialogBody.setSampleValue(dialogBody,"66.66");
        } else {
            CustomizeRetailDialogBody.setSampleValue(dialogBody,"12.34");
        }

        // 更新测试金额显示
        CustomizeRetailDialogBody.getCsSjWText(dialogBody).setText(
                dialogBody.activity.getString(R.string.base_bc_cs_fs_sj) + 
                CustomizeRetailDialogBody.getSampleValue(dialogBody) + 
                dialogBody.activity.getString(R.string.base_ck_kx_sf_dy));
        
        KxPrintHelper.showAmount(dialogBody.activity, "" + CustomizeRetailDialogBody.getSampleValue(dialogBody), "总价");
    }
}
