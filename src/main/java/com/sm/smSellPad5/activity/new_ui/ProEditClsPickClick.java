/*
 * Category picker click in the product editor, with the same logic as the other category click: a
 * non-empty clsList opens selClsDloagShow on the id and name views, otherwise a toast is shown.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPd.R;

public class ProEditClsPickClick implements View.OnClickListener {
    public final ProEditBody body;

    public ProEditClsPickClick(ProEditBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        try {
            if (body.clsList.size() > 0) {
                body.activity.selClsDloagShow(body.clsList, ProEditBody.getClsIdText(body),
                        ProEditBody.getClsNameText(body));
            } else {
                CustomizeRetailYouthActivity activity = body.activity;
                activity.showTostView(activity.getString(R.string.base_wcx_d_fl));
            }
        } catch (Exception ignored) {
        }
    }
}
