/*
 * Shows the locally stored malls in a pick dialog and fills the mall name and ID views; submit
 * sends that ID as mall_id and vip_mall_id.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.app.AlertDialog;

import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.Mall_Info;

import java.util.List;

/**
 * 所属门店选择 (本机保存的门店)
 */
public class VipEditMallListener implements View.OnClickListener {
    private final VipEditBody body;

    public VipEditMallListener(VipEditBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        List<Mall_Info> malls = BaseApp.getInstance().getDaoSession().getMall_InfoDao().loadAll();
        // Names keep load order, so the dialog's which index also indexes malls; an empty table
        // shows no rows.
        String[] names = new String[malls.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = malls.get(i).mall_name;
        }
        new AlertDialog.Builder(body.vipActivity).setItems(names, (d, which) -> {
            body.mallNameView.setText(malls.get(which).mall_name);
            body.mallIdView.setText(malls.get(which).mall_id);
        }).show();
    }
}
