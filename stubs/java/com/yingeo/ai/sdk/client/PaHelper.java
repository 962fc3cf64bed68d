// Stand-in for the Yingeo AI SDK's client helper (the cashier's link to the AI recognition client).
// openSetting shows the client's settings page; here a plain dialog naming the page stands for it.
package com.yingeo.ai.sdk.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.yingeo.ai.sdk.client.commons.enums.AiSettingType;

public class PaHelper {
    private final Context context;
    private AiSettingType openedSetting;

    public PaHelper(Context context) {
        this.context = context;
    }

    public void openSetting(AiSettingType type, Object extra) {
        openedSetting = type;
        if (context instanceof Activity) {
            new AlertDialog.Builder(context).setTitle("AI " + type.name()).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /** The settings page last opened. */
    public AiSettingType getOpenedSetting() {
        return openedSetting;
    }
}
