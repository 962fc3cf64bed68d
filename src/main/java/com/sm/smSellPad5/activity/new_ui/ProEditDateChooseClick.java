/*
 * Opens the activity's date picker on the editor's expiry date view, which ProEditSaveClick reads
 * as the product's start date.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

public class ProEditDateChooseClick implements View.OnClickListener {
    public final ProEditBody body;

    public ProEditDateChooseClick(ProEditBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        body.activity.selDateDialog(ProEditBody.getExpiryDateText(body));
    }
}
