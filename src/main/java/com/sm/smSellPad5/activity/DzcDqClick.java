/*
 * On a click, calls the activity's popSetting with the dialog body's getDzcDqSdText view, the
 * dataDzcDqList string array resource and the argument 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class DzcDqClick implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public DzcDqClick(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(CustomizeRetailDialogBody.getDzcDqSdText(dialogBody), dialogBody.activity.getResources().getStringArray(R.array.dataDzcDqList), 1);
    }
}
