package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPd.R;

/**
 * Click handler for the category field of the product edit body. It has the same logic as
 * ClsChooseClick.
 */
public class CustomizeRetailYouthActivity$ProEditBody$ClsPickClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$ProEditBody this$1;

    public CustomizeRetailYouthActivity$ProEditBody$ClsPickClick(CustomizeRetailYouthActivity$ProEditBody body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        try {
            // The picker opens only after the category list has loaded. Before that, the user gets
            // a toast instead.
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
