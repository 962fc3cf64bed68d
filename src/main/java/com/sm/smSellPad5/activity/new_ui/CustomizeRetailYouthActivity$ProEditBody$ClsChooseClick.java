package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * Click handler for the category choose button. It mirrors ClsPickClick, so a change to one should
 * be made to both.
 */
public class CustomizeRetailYouthActivity$ProEditBody$ClsChooseClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$ProEditBody this$1;

    public CustomizeRetailYouthActivity$ProEditBody$ClsChooseClick(CustomizeRetailYouthActivity$ProEditBody body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        try {
            // An empty list means the categories are not loaded yet. In that case a toast replaces
            // the dialog.
            if (this$1.clsList.size() > 0) {
                this$1.this$0.selClsDloagShow(this$1.clsList, CustomizeRetailYouthActivity$ProEditBody.getClsIdText(this$1),
                        CustomizeRetailYouthActivity$ProEditBody.getClsNameText(this$1));
            } else {
                CustomizeRetailYouthActivity activity = this$1.this$0;
                activity.showTostView(activity.getString(R.string.base_wcx_d_fl));
            }
        } catch (Exception ignored) {
        }
    }
}
