/*
 * Empties the activity's lastTag, hides its top image and shows the ic_fp_add_img placeholder in
 * its right image through Glide.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import com.bumptech.glide.Glide;

/**
 * 清空第三张图片监听器
 */
public class FpImageClearListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public FpImageClearListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        // With lastTag empty, the next FpSaveClickListener save writes an empty fp_banner_img3.
        CustomizeRetailActivity.setLastTag(dialogBody.activity, "");
        CustomizeRetailActivity.getTopImage(dialogBody.activity).setVisibility(View.GONE);
        Glide.with(dialogBody.activity)
                .load(R.mipmap.ic_fp_add_img)
                .into(CustomizeRetailActivity.getRightImage(dialogBody.activity));
    }
}
