/*
 * On a click, calls the activity's popSetting with the dialog body's getKxTypeText view, the
 * dataKXList string array resource and the argument 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class KxPickerClick implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public KxPickerClick(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        dialogBody.activity.popSetting(CustomizeRetailDialogBody.getKxTypeText(dialogBody), dialogBody.activity.getResources().getStringArray(R.array.dataKXList), 1);
    }
}
