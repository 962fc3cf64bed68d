/*
 * On a click, calls the activity's popSetting with the dialog body's getTtsPlayerText view, the
 * dataTTsPlayerList string array resource and the argument 0, where the other pickers pass 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class TtsPlayerClick implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public TtsPlayerClick(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(CustomizeRetailDialogBody.getTtsPlayerText(dialogBody), dialogBody.activity.getResources().getStringArray(R.array.dataTTsPlayerList), 0);
    }
}
