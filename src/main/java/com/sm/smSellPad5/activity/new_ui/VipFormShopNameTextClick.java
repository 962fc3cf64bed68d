/*
 * Builds a store picker from the local store table when the shop name text is tapped, writing the
 * chosen name and id into the shop views.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.Mall_Info;

import java.util.List;

import app.util.PrefsUtil;

/**
 * 选择所属门店: 本地门店表, 为空时为登录门店
 */
public class VipFormShopNameTextClick implements View.OnClickListener {
    public final VipFormBody body;

    public VipFormShopNameTextClick(VipFormBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        List<Mall_Info> malls = BaseApp.getInstance().getDaoSession().getMall_InfoDao().loadAll();
        // The arrays have at least one slot. With an empty table, the single entry is the login
        // store from preferences. With three stores, the arrays have three slots and the loop
        // overwrites slot 0, so the login store is not listed.
        String[] names = new String[Math.max(malls.size(), 1)];
        String[] ids = new String[names.length];
        names[0] = PrefsUtil.getString("mall_name", "");
        ids[0] = PrefsUtil.getString("mall_id", "");
        for (int i = 0; i < malls.size(); i++) {
            names[i] = malls.get(i).getMall_name();
            ids[i] = malls.get(i).getMall_id();
        }
        body.activity.popSetting(VipFormBody.getShopNameText(body), VipFormBody.getShopIdText(body), names, ids);
    }
}
