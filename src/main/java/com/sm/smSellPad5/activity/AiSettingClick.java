/*
 * Handles a click on the AI setting entry. When the dialog body's getAiSbCheck switch is off, it
 * only shows a toast; otherwise it opens the setting screen chosen by BaseApp.aiType. Each click
 * reads the dialog body and its activity, both held from construction.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPd.R;
import com.yingeo.ai.sdk.client.commons.enums.AiSettingType;

public class AiSettingClick implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public AiSettingClick(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        if (!CustomizeRetailDialogBody.getAiSbCheck(dialogBody).isChecked()) {
            CustomizeRetailActivity.showToast(dialogBody.activity, dialogBody.activity.getString(R.string.base_ai_sb_wdl));
        } else {
            // The switch matches the string value: "sf" opens the dialog body's edit dialog and
            // "yg" opens the helper's SETTING page, while any other value does nothing.
            switch (BaseApp.aiType) {
                case "sf":
                    CustomizeRetailDialogBody.triggerShowEditDialog(dialogBody);
                    break;
                case "yg":
                    if (CustomizeRetailActivity.getPaHelper(dialogBody.activity) != null) {
                        CustomizeRetailActivity.getPaHelper(dialogBody.activity).openSetting(AiSettingType.SETTING, null);
                    }
                    break;
                case "yy":
            }
        }
    }
}
