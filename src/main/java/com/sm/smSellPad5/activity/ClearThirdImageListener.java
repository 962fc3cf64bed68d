package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import com.bumptech.glide.Glide;

/**
 * Clears the last code, hides left image 2, and restores the add-image placeholder in the face
 * image.
 */
public class ClearThirdImageListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody body;

    public ClearThirdImageListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailActivity.setLastCode(body.activity, "");
        CustomizeRetailActivity.getLeftImage2(body.activity).setVisibility(View.GONE);
        Glide.with(body.activity).load(R.mipmap.ic_fp_add_img).into(CustomizeRetailActivity.getFaceImage(body.activity));
    }
}
