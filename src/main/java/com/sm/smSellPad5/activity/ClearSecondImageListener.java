package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import com.bumptech.glide.Glide;

/**
 * Clears the banner 5 image path, hides the crop image, and restores the add-image placeholder in
 * the thumb image.
 */
public class ClearSecondImageListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody body;

    public ClearSecondImageListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailActivity.setBannerImage5(body.activity, "");
        CustomizeRetailActivity.getCropImage(body.activity).setVisibility(View.GONE);
        Glide.with(body.activity).load(R.mipmap.ic_fp_add_img).into(CustomizeRetailActivity.getThumbImage(body.activity));
    }
}
