/*
 * Clears AI recognition data on confirm. It deactivates the recognition device and drops the
 * activity's manager reference, then removes the saved camera_view_point area. Finally it closes
 * the confirm dialog and shows a toast.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.shifang.recognition.SFAiFreshManager;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/** 确定清除AI识别数据: 解除识别激活, 清掉识别区域 */
public class ConfirmOkClick implements View.OnClickListener {
    public final ConfirmDialogBody confirmBody;

    public ConfirmOkClick(ConfirmDialogBody confirmBody) {
        this.confirmBody = confirmBody;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailActivity activity = confirmBody.dialogBody.activity;
        SFAiFreshManager.getInstance(activity).deactivateDevice();
        CustomizeRetailActivity.setFreshManager(activity, null);
        // Once this key is gone, getCropPoints has no saved area to read until a new one is
        // stored.
        PrefsUtil.remove("camera_view_point");
        CustomizeRetailActivity.getRechargeDialog(activity).dialogDismiss();
        CustomizeRetailActivity.setRechargeDialog(activity, null);
        activity.showTostView(activity.getString(R.string.base_qc_al_sb));
    }
}
