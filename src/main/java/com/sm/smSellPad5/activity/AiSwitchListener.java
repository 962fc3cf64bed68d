/*
 * Persists the AI switch state when it is toggled. Both branches store the same camera_id_setting
 * string and the new checked value. Turning the switch on then calls invokeReset on the activity.
 * Turning it off clears the activity's fresh manager if one is set.
 */
package com.sm.smSellPad5.activity;

import android.widget.CompoundButton;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

public class AiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomizeRetailDialogBody body;

    public AiSwitchListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PrefsUtil.putString("camera_id_setting", body.activity.getString(R.string.base_wsx_t));
            PrefsUtil.putBoolean("ai_sb_kq_setting", isChecked);
            CustomizeRetailActivity.invokeReset(body.activity);
        } else {
            PrefsUtil.putString("camera_id_setting", body.activity.getString(R.string.base_wsx_t));
            PrefsUtil.putBoolean("ai_sb_kq_setting", isChecked);
            // The null check skips the setter when no fresh manager exists, so switching off twice
            // does nothing extra.
            if (CustomizeRetailActivity.getFreshManager(body.activity) != null) {
                CustomizeRetailActivity.setFreshManager(body.activity, null);
            }
        }
    }
}
