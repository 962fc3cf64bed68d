/*
 * On click, opens the activity's popSetting chooser for the WsMl field, passing the text from
 * getWsMlText, the dataMlZxist string array and 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class MlZxPopupListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody body;

    public MlZxPopupListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.activity.popSetting(CustomizeRetailDialogBody.getWsMlText(body),
                body.activity.getResources().getStringArray(R.array.dataMlZxist), 1);
    }
}
