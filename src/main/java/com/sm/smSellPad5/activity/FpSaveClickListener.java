/*
 * Saves the fp section of the settings dialog. Three check boxes go to boolean prefs, the qd width
 * as a string and the font size as an int. Five banner slots, taken from fields on the activity,
 * are stored next. Those five fields are emptied afterwards, and the click ends with a toast and
 * the BaseApp calls for the fp window and the shop image list.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPd.R;

import app.util.NumberUtils;
import app.util.PrefsUtil;

/**
 * fp 设置保存按钮监听器
 */
public class FpSaveClickListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public FpSaveClickListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        // 保存 fp 设置
        PrefsUtil.putBoolean("jm_fp_kq_setting", CustomizeRetailDialogBody.getFpKqCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("jm_fp_kq_zfb_setting", CustomizeRetailDialogBody.getZfbFpCheck(dialogBody).isChecked());
        PrefsUtil.putBoolean("gd_gw_qd_setting", CustomizeRetailDialogBody.getGdGwQdCheck(dialogBody).isChecked());
        PrefsUtil.putString("jm_fp_qd_with_setting", "" + CustomizeRetailDialogBody.getFpQdWithText(dialogBody).getText().toString());
        // The font size text is turned into an int by NumberUtils.parseIntTruncate before storing,
        // so this key holds an int rather than the typed text.
        PrefsUtil.putInt("jm_fp_zt_size_setting", NumberUtils.parseIntTruncate(CustomizeRetailDialogBody.getFpZtSizeText(dialogBody).getText().toString()));

        // 保存轮播图片
        if (!TextUtils.isEmpty(CustomizeRetailActivity.getLastShopName(dialogBody.activity))) {
            // Each slot is always written, so a slot with no selection overwrites the saved banner
            // with an empty string. Slots 1 to 3 come from lastShopName, lastCode and lastTag.
            PrefsUtil.putString("fp_banner_img1", "" + CustomizeRetailActivity.getLastShopName(dialogBody.activity));
        } else {
            PrefsUtil.putString("fp_banner_img1", "");
        }

        if (!TextUtils.isEmpty(CustomizeRetailActivity.getLastCode(dialogBody.activity))) {
            PrefsUtil.putString("fp_banner_img2", "" + CustomizeRetailActivity.getLastCode(dialogBody.activity));
        } else {
            PrefsUtil.putString("fp_banner_img2", "");
        }

        if (!TextUtils.isEmpty(CustomizeRetailActivity.getLastTag(dialogBody.activity))) {
            PrefsUtil.putString("fp_banner_img3", "" + CustomizeRetailActivity.getLastTag(dialogBody.activity));
        } else {
            PrefsUtil.putString("fp_banner_img3", "");
        }

        // Slots 4 and 5 follow the same rule but read bannerImage4 and bannerImage5.
        if (!TextUtils.isEmpty(CustomizeRetailActivity.getBannerImage4(dialogBody.activity))) {
            PrefsUtil.putString("fp_banner_img4", "" + CustomizeRetailActivity.getBannerImage4(dialogBody.activity));
        } else {
            PrefsUtil.putString("fp_banner_img4", "");
        }

        if (!TextUtils.isEmpty(CustomizeRetailActivity.getBannerImage5(dialogBody.activity))) {
            PrefsUtil.putString("fp_banner_img5", "" + CustomizeRetailActivity.getBannerImage5(dialogBody.activity));
        } else {
            PrefsUtil.putString("fp_banner_img5", "");
        }

        // 清空已选图片
        CustomizeRetailActivity.setLastShopName(dialogBody.activity, "");
        CustomizeRetailActivity.setLastCode(dialogBody.activity, "");
        CustomizeRetailActivity.setLastTag(dialogBody.activity, "");
        CustomizeRetailActivity.setBannerImage4(dialogBody.activity, "");
        CustomizeRetailActivity.setBannerImage5(dialogBody.activity, "");

        dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.base_bc_cg));
        // These run only after every pref above is written and the picks are cleared.
        BaseApp.fpShowWindow();
        BaseApp.setShopImgList();
    }
}
