/*
 * Builds a salesperson picker from the local operator table and shows it, writing the chosen name
 * and id into the user views.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.User_Info;

import java.util.List;

import app.util.PrefsUtil;

/**
 * 选择业务员: 本地操作员表, 为空时为登录操作员
 */
public class VipFormSelectUserClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormSelectUserClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        List<User_Info> users = BaseApp.getInstance().getDaoSession().getUser_InfoDao().loadAll();
        // The arrays have at least one slot. With an empty table, the single entry is the login
        // operator from preferences. With two operators, the arrays have two slots and the loop
        // overwrites slot 0, so the login operator is not listed.
        String[] names = new String[Math.max(users.size(), 1)];
        String[] ids = new String[names.length];
        names[0] = PrefsUtil.getString("user_name", "");
        ids[0] = PrefsUtil.getString("user_id", "");
        for (int i = 0; i < users.size(); i++) {
            names[i] = users.get(i).getUser_name();
            ids[i] = users.get(i).getUser_id();
        }
        body.activity.popSetting(VipFormBody.getUserNameText(body), VipFormBody.getUserIdText(body), names, ids);
    }
}
