/*
 * Keeps the printer device name in step with the chosen port type. On each text change it copies
 * ljDkText into dkNameTextView. It then fills dkNameText with the name saved for that type, or a
 * default when none is saved. Only onTextChanged does any work; the other two callbacks are empty.
 */
package com.sm.smSellPad5.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/**
 * 打印端口类型变化时更新端口名称
 */
public class PrintTypeTextWatcher implements TextWatcher {
    public final CustomizeRetailDialogBody dialogBody;

    public PrintTypeTextWatcher(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check reads ljDkText, not the s argument. When ljDkText is empty, both views keep
        // their text.
        if (!TextUtils.isEmpty(CustomizeRetailDialogBody.getLjDkText(dialogBody).getText().toString())) {
            CustomizeRetailDialogBody.getDkNameTextView(dialogBody).setText("" + CustomizeRetailDialogBody.getLjDkText(dialogBody).getText().toString());

            if (CustomizeRetailDialogBody.getDkNameTextView(dialogBody).getText().toString()
                    .equals(dialogBody.activity.getString(R.string.base_usb_dk))) {
                // USB and Bluetooth fall back to base_wdk when no name is saved under their key.
                CustomizeRetailDialogBody.getDkNameText(dialogBody).setText(
                        PrefsUtil.getString("dk_usb_name_setting", dialogBody.activity.getString(R.string.base_wdk))
                );
            } else if (CustomizeRetailDialogBody.getDkNameTextView(dialogBody).getText().toString()
                    .equals(dialogBody.activity.getString(R.string.base_lan_ya))) {
                CustomizeRetailDialogBody.getDkNameText(dialogBody).setText(
                        PrefsUtil.getString("dk_ly_bt_name_setting", dialogBody.activity.getString(R.string.base_wdk))
                );
            } else if (CustomizeRetailDialogBody.getDkNameTextView(dialogBody).getText().toString()
                    .equals(dialogBody.activity.getString(R.string.base_wang_kou))) {
                // The network type falls back to an empty name instead.
                CustomizeRetailDialogBody.getDkNameText(dialogBody).setText(
                        PrefsUtil.getString("dk_wk_name_setting", "")
                );
            } else if (CustomizeRetailDialogBody.getDkNameTextView(dialogBody).getText().toString()
                    .equals(dialogBody.activity.getString(R.string.sunMiNz))) {
                // For sunMiNz no saved name is read; the type text itself becomes the device name.
                CustomizeRetailDialogBody.getDkNameText(dialogBody).setText("" + dialogBody.activity.getString(R.string.sunMiNz));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
