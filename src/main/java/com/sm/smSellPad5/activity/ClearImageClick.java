package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import com.bumptech.glide.Glide;

public class ClearImageClick implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public ClearImageClick(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        // Clears the stored shop name, hides the getLeftClearImage view, then puts the add-image placeholder
        // back into the left image.
        CustomizeRetailActivity.setLastShopName(dialogBody.activity, "");
        CustomizeRetailActivity.getLeftClearImage(dialogBody.activity).setVisibility(View.GONE);
        Glide.with(dialogBody.activity).load(R.mipmap.ic_fp_add_img)
                .into(CustomizeRetailActivity.getLeftImage(dialogBody.activity));
    }
}
