/*
 * On click, opens the activity's popSetting chooser for the WsCl field, passing the text from
 * getWsClText, the dataMLFsList string array and 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class MlFsPopupListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody body;

    public MlFsPopupListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.activity.popSetting(CustomizeRetailDialogBody.getWsClText(body),
                body.activity.getResources().getStringArray(R.array.dataMLFsList), 1);
    }
}
