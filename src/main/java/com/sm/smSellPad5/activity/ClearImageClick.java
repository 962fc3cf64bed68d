package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

import n0.b_2;

public class ClearImageClick implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public ClearImageClick(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        // Clears the stored shop name, hides the barcode view, then puts the add-image placeholder
        // back into the left image.
        CustomizeRetailActivity.setLastShopName(dialogBody.activity, "");
        CustomizeRetailActivity.barcode(dialogBody.activity).setVisibility(View.GONE);
        b_2.v(dialogBody.activity).j(R.mipmap.ic_fp_add_img)
                .s0(CustomizeRetailActivity.getLeftImage(dialogBody.activity));
    }
}
