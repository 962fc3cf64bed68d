/*
 * Lets the user pick the card-issuing staff member from users saved on the device. The name and id
 * go into the edit dialog, the same as UserClickListener.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;
import android.app.AlertDialog;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.User_Info;

import java.util.List;

/**
 * 办卡人选择 (本机保存的人员)
 */
class UserSelectClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    UserSelectClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        List<User_Info> users = BaseApp.getInstance().getDaoSession().getUser_InfoDao().loadAll();
        // names follows users one to one, so which maps straight back to the chosen user. No saved
        // users means an empty list.
        String[] names = new String[users.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = users.get(i).user_name;
        }
        new AlertDialog.Builder(dialog.activity).setItems(names, (d, which) -> {
            dialog.userText.setText(users.get(which).user_name);
            // Name for display, id for posting, kept in separate views of the dialog.
            dialog.userIdText.setText(users.get(which).user_id);
        }).show();
    }
}
