/*
 * Shows the locally stored staff in a pick dialog and fills the salesperson name field and its ID
 * view from the tapped row.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.app.AlertDialog;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.User_Info;

import java.util.List;

/**
 * 业务人员选择 (本机保存的人员)
 */
public class VipJcSelUserListener implements View.OnClickListener {
    private final VipJcBody body;

    public VipJcSelUserListener(VipJcBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        List<User_Info> users = BaseApp.getInstance().getDaoSession().getUser_InfoDao().loadAll();
        // Names keep load order, so the dialog's which index also indexes users; an empty table
        // shows no rows.
        String[] names = new String[users.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = users.get(i).user_name;
        }
        new AlertDialog.Builder(body.vipActivity).setItems(names, (d, which) -> {
            body.ywUserEdit.setText(users.get(which).user_name);
            body.ywUserIdView.setText(users.get(which).user_id);
        }).show();
    }
}
