/*
 * Checks a tick on the qyWm switch against stored prefs and unticks it when they don't allow it.
 * With no wm_ex_type, it calls relayWaitTip with partner_phone, which defaults to takeOut.
 * Otherwise wm_stop_day decides.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;

import app.util.NumberUtils;
import app.util.PrefsUtil;

/**
 * 外卖开关监听器
 */
public class TakeOutToggleListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public TakeOutToggleListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        // Clicks that leave the box unchecked are not checked further, so turning it off never
        // meets a test.
        if (CustomizeRetailDialogBody.getQyWmCheck(dialogBody).isChecked()) {

            if (TextUtils.isEmpty(PrefsUtil.getString("wm_ex_type",""))) {
                CustomizeRetailDialogBody.getQyWmCheck(dialogBody).setChecked(false);
                CustomizeRetailActivity.relayWaitTip(dialogBody.activity, ""+PrefsUtil.getString("partner_phone", "takeOut"));
            }else {
                // A wm_stop_day that parses to zero or less keeps the switch off. Only a positive
                // count leaves it on.
                int stopday = NumberUtils.parseIntTruncate(PrefsUtil.getString("wm_stop_day", "0"));

                // For example, wm_stop_day "5" keeps the tick. A missing key parses the default
                // "0", unticks the box and passes "0" to relayStatus.
                if(stopday <=0){
                    CustomizeRetailDialogBody.getQyWmCheck(dialogBody).setChecked(false);
                    CustomizeRetailActivity.relayStatus(dialogBody.activity, ""+stopday);
                }else {
                    CustomizeRetailDialogBody.getQyWmCheck(dialogBody).setChecked(true);
                }
            }
        }
    }
}
