/*
 * Lets the user pick one of three cashier screens after login. Each button maps to an activity.
 * The choice and the button's label are stored in preferences, the activity starts, and this one
 * finishes so Back does not return here.
 */
package com.sm.smSellPad5.activity.login;

import android.content.Intent;
import android.view.View;

import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.CustomizeRetailUIActivity;
import com.sm.smSellPad5.activity.new_ui.CustomizeRetailYouthActivity;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/**
 * 登录后选择收银界面: 保存选择后进入对应界面, 以后登录直接进入
 */
public class CollectMoneySelectUiActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_money_select_ui;
    }

    @Override
    public void getData() {
    }

    @Override
    public void getViewsClick() {
        findViewById(R.id.tx_jd_jm).setOnClickListener(this);
        findViewById(R.id.tx_dgwc_jm).setOnClickListener(this);
        findViewById(R.id.tx_qc_jm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Class<?> page;
        // tx_jd_jm and tx_dgwc_jm have their own screens; any other clicked id, including
        // tx_qc_jm, opens the youth screen.
        switch (view.getId()) {
            case R.id.tx_jd_jm:
                page = CustomizeRetailActivity.class;
                break;
            case R.id.tx_dgwc_jm:
                page = CustomizeRetailUIActivity.class;
                break;
            default:
                page = CustomizeRetailYouthActivity.class;
                break;
        }
        // Both preferences are written before startActivity, so the next screen can already read
        // them.
        PrefsUtil.putInt("set_ui_setting", 1);
        // The cast requires every registered view to be a TextView; its visible label is what gets
        // stored.
        PrefsUtil.putString("interface_type_string", ((android.widget.TextView) view).getText().toString());
        startActivity(new Intent(this, page));
        finish();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
