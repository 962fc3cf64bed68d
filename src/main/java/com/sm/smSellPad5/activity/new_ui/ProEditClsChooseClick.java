/*
 * Category field click in the product editor: with a loaded category list it opens the activity's
 * category picker, bound to the editor's category id and name views; with an empty list it shows a
 * no-category toast instead.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPd.R;

public class ProEditClsChooseClick implements View.OnClickListener {
    public final ProEditBody body;

    public ProEditClsChooseClick(ProEditBody body) {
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
