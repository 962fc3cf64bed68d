/*
 * On click, opens the activity's popSetting chooser for the print type field, passing the text
 * from getPrintFfTypeText, the dataDyFs string array and 1.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPd.R;

public class DyFsPopupListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody body;

    public DyFsPopupListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.activity.popSetting(CustomizeRetailDialogBody.getPrintFfTypeText(body),
                body.activity.getResources().getStringArray(R.array.dataDyFs), 1);
    }
}
