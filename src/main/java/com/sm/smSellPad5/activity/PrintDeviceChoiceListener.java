/*
 * Picks a printer device according to the port type shown in dkNameTextView. USB offers device
 * names from PrintUtils, Bluetooth offers bonded devices, and the network type opens an IP edit
 * dialog. Each branch hands dkNameText to the activity; PrintTypeTextWatcher fills that same view
 * from saved prefs whenever the type changes. Any other port type does nothing.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.util.print.PrintUtils;
import com.sm.smSellPd.R;

import java.util.List;

/**
 * 按端口类型选择打印设备
 */
public class PrintDeviceChoiceListener implements View.OnClickListener {
    public final CustomizeRetailDialogBody dialogBody;

    public PrintDeviceChoiceListener(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onClick(View v) {
        // The type is compared with localized strings, so it must match base_usb_dk, base_lan_ya
        // or base_wang_kou exactly.
        if (CustomizeRetailDialogBody.getDkNameTextView(dialogBody).getText().toString()
                .equals(dialogBody.activity.getString(R.string.base_usb_dk))) {
            // USB打印机
            dialogBody.activity.popSetting(
                    CustomizeRetailDialogBody.getDkNameText(dialogBody),
                    PrintUtils.getUsbDeviceNames(dialogBody.activity),
                    1
            );
        } else if (CustomizeRetailDialogBody.getDkNameTextView(dialogBody).getText().toString()
                .equals(dialogBody.activity.getString(R.string.base_lan_ya))) {
            // 蓝牙打印机
            List<String> bondList = new PrintUtils(true, dialogBody.activity, dialogBody.activity).getBondedDeviceNames();
            // A new PrintUtils is built on each Bluetooth click to read the bonded names. With
            // none bonded, the noCeonectedBluethooth toast is shown instead of calling popSetting.
            if (bondList.size() > 0) {
                dialogBody.activity.popSetting(
                        CustomizeRetailDialogBody.getDkNameText(dialogBody),
                        bondList,
                        1
                );
            } else {
                dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.noCeonectedBluethooth));
            }
        } else if (CustomizeRetailDialogBody.getDkNameTextView(dialogBody).getText().toString()
                .equals(dialogBody.activity.getString(R.string.base_wang_kou))) {
            // 网口打印机
            dialogBody.activity.ipEditDialog(CustomizeRetailDialogBody.getDkNameText(dialogBody));
        }
    }
}
