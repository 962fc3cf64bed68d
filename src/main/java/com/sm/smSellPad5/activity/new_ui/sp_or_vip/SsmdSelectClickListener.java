/*
 * Lets the user pick the member's home store from stores saved on the device. The chosen store's
 * name and id go into the edit dialog, the same as SsmdClickListener.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;
import android.app.AlertDialog;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.Mall_Info;

import java.util.List;

/**
 * 所属门店选择 (本机保存的门店)
 */
class SsmdSelectClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    SsmdSelectClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        List<Mall_Info> malls = BaseApp.getInstance().getDaoSession().getMall_InfoDao().loadAll();
        // Array order mirrors malls, so which indexes both lists. An empty store table yields an
        // empty picker.
        String[] names = new String[malls.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = malls.get(i).mall_name;
        }
        new AlertDialog.Builder(dialog.activity).setItems(names, (d, which) -> {
            dialog.ssmdText.setText(malls.get(which).mall_name);
            // The name is shown to the user while the id text holds the value that is posted.
            dialog.ssmdIdText.setText(malls.get(which).mall_id);
        }).show();
    }
}
