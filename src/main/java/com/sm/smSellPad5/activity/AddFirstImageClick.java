/*
 * Opens the gallery picker for the first secondary-screen banner slot; the request code
 * REQUEST_BANNER + 1 tells the activity's result handling which slot the chosen image fills.
 */
package com.sm.smSellPad5.activity;

import android.content.Intent;
import android.view.View;

/** 副屏轮播图 1: 从相册选图 (结果在 CustomizeRetailActivity.onActivityResult) */
public class AddFirstImageClick implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public AddFirstImageClick(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), CustomizeRetailActivity.REQUEST_BANNER + 1);
    }
}
