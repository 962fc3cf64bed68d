/*
 * On click, opens the activity's shared popSetting chooser for the AI sb field, passing the text
 * returned by getAiSbSdText, the aiSbDataList string array and 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class AiSbPopupListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody body;

    public AiSbPopupListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.activity.popSetting(CustomizeRetailDialogBody.getAiSbSdText(body),
                body.activity.getResources().getStringArray(R.array.aiSbDataList), 1);
    }
}
