/*
 * Three guards run in a fixed order, and each failure shows a toast and returns. Only after all of
 * them pass are the four dzc text values written to prefs and the scale restarted through
 * DzcCountUtil and the activity.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPad5.util.dzc.DzcCountUtil;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/**
 * Validates the dzc fields, saves them to prefs, and then runs closeDzc followed by
 * openScale.
 */
public class DzcSubmitListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody body;

    public DzcSubmitListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // The name check runs first: a name that still equals the base_wjj_c string is rejected
        // before any other field is read.
        if (CustomizeRetailDialogBody.getDzcNameText(body).getText().toString().equals(body.activity.getString(R.string.base_wjj_c))) {
            body.activity.showTostView(body.activity.getString(R.string.base_xz_jj_c));
            return;
        }
        // The LjDk text must be non-empty and differ from base_wdk. Otherwise the else branch
        // shows base_xz_lj_dk, so Btl is checked only when LjDk passes.
        if (!TextUtils.isEmpty(CustomizeRetailDialogBody.getDzcLjDkText(body).getText().toString())
                && !CustomizeRetailDialogBody.getDzcLjDkText(body).getText().toString().equals(body.activity.getString(R.string.base_wdk))) {
            if (TextUtils.isEmpty(CustomizeRetailDialogBody.getDzcBtlText(body).getText().toString())) {
                body.activity.showTostView(body.activity.getString(R.string.base_qxz_bl));
                return;
            }
            // No pref is written until every check passes, so a rejected submit leaves the stored
            // dzc values as they were.
            PrefsUtil.setString("dzc_dq_pl", CustomizeRetailDialogBody.getDzcDqSdText(body).getText().toString() + "");
            PrefsUtil.setString("dzc_type_setting", CustomizeRetailDialogBody.getDzcNameText(body).getText().toString() + "");
            PrefsUtil.setString("dzc_Lj_dk_setting", CustomizeRetailDialogBody.getDzcLjDkText(body).getText().toString() + "");
            PrefsUtil.setString("dzc_btl_setting", CustomizeRetailDialogBody.getDzcBtlText(body).getText().toString() + "");
            // closeDzc runs before openScale, and both run after the prefs writes, so openScale
            // starts only once the new values are stored.
            DzcCountUtil.getInstance().closeDzc();
            CustomizeRetailActivity.openScale(body.activity);
        } else {
            body.activity.showTostView(body.activity.getString(R.string.base_xz_lj_dk));
        }
    }
}
