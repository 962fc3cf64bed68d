package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import com.bumptech.glide.Glide;

/**
 * Clears the banner 4 image path, hides the result image, and restores the add-image placeholder in
 * the bottom image.
 */
public class ClearFirstImageListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody body;

    public ClearFirstImageListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailActivity.setBannerImage4(body.activity, "");
        CustomizeRetailActivity.getResultImage(body.activity).setVisibility(View.GONE);
        Glide.with(body.activity).load(R.mipmap.ic_fp_add_img).into(CustomizeRetailActivity.getBottomImage(body.activity));
    }
}
