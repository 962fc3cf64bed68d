/*
 * On click, opens the activity's popSetting chooser for the MlSz field, passing the text from
 * getMlSzText, the dataMlList string array and 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class MlListPopupListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody body;

    public MlListPopupListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.activity.popSetting(CustomizeRetailDialogBody.getMlSzText(body),
                body.activity.getResources().getStringArray(R.array.dataMlList), 1);
    }
}
